/*
 * Carries a balance string and a list of PointsListBean log entries. Each entry has an id, user
 * id, creation time, description, points, remainder and two int type codes. Only accessors exist,
 * so no entry is checked against the balance or against the other entries.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class PointsListData {

    /**
     * A String, while each entry's remainder is a double, so comparing the two needs parsing
     * first.
     */
    private String balance;
    private List<PointsListBean> userPointLogListResult;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<PointsListBean> getUserPointLogListResult() {
        return userPointLogListResult;
    }

    public void setUserPointLogListResult(List<PointsListBean> userPointLogListResult) {
        this.userPointLogListResult = userPointLogListResult;
    }

    /**
     * Inner, not static, so each PointsListBean belongs to an enclosing PointsListData instance.
     * Outside that class it is built as data.new PointsListBean().
     */
    public class PointsListBean {

        private int bizType;//积分业务类型
        /**
         * The time is kept as an unparsed String, and no format is enforced here.
         */
        private String createTime;
        private String id;
        private String plDesc;
        /**
         * plPoints is text while remainder is a double, and nothing checks that remainder follows
         * from plPoints.
         */
        private String plPoints;
        private int plType;//积分类型
        private double remainder;
        private String userId;

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlDesc() {
            return plDesc;
        }

        public void setPlDesc(String plDesc) {
            this.plDesc = plDesc;
        }

        public String getPlPoints() {
            return plPoints;
        }

        public void setPlPoints(String plPoints) {
            this.plPoints = plPoints;
        }

        public int getPlType() {
            return plType;
        }

        public void setPlType(int plType) {
            this.plType = plType;
        }

        public double getRemainder() {
            return remainder;
        }

        public void setRemainder(double remainder) {
            this.remainder = remainder;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
