/*
 * Maps an activity type code string to an enum constant that also carries an integer status
 * constant, with ORDINARY as the fallback for any code that has no match.
 */
package com.melbelia.wantong.enums;

public enum ActivityStatusEnum {
    SALES("1", 1),   //抢购
    GROUP("50", 50),   //团购
    SECKILL("60", 60),    //秒杀
    /**
     * ORDINARY pairs type "90" with status 0, so its two values differ, unlike the other three
     * constants.
     */
    ORDINARY("90", 0);    //普通商品=90

    private String activityType;
    private int statusConst;

    ActivityStatusEnum(String activityType, int statusConst) {
        this.activityType = activityType;
        this.statusConst = statusConst;
    }

    public String getActivityType() {
        return activityType;
    }

    public int getStatusConst() {
        return statusConst;
    }

    /**
     * This is a linear scan using equals on the stored code, so a null argument matches nothing
     * and returns ORDINARY. For example, "50" gives GROUP and "70" gives ORDINARY.
     */
    public static ActivityStatusEnum getEnumByActivityType(String activityType) {
        for (ActivityStatusEnum ase : ActivityStatusEnum.values()) {
            if (ase.activityType.equals(activityType)) {
                return ase;
            }
        }
        return ORDINARY;
    }
}
