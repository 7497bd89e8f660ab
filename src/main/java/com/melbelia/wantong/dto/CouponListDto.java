/*
 * Serializable coupon entry in which check and status can be changed through setters while every
 * other field is read-only. A list of these can therefore record selection and an updated status
 * on the same objects without rebuilding them.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the computed one.
 */
public class CouponListDto implements Serializable {
    /**
     * Defaults to false; only this flag and status are writable after the object exists.
     */
    private boolean check;
    private String id;
    private int type;
    private int ruleType;
    /**
     * minus is a String while full is a double, so any rule comparing the two must parse minus
     * first.
     */
    private String minus;
    private String name;
    private double full;
    /**
     * beginDate and endDate are raw longs; nothing here checks that begin precedes end.
     */
    private long beginDate;
    private long endDate;
    private String storeId;
    private int status;
    private String activityId;
    private String storeName;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getRuleType() {
        return ruleType;
    }

    public String getMinus() {
        return minus;
    }

    public String getName() {
        return name;
    }

    public double getFull() {
        return full;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores any int given; the class does not restrict status to particular values.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getStoreName() {
        return storeName;
    }
}
