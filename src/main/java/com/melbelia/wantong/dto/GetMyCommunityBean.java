/*
 * Pairs one MyInfoBean summary with a list of MyCommunityBean entries. Both nested types are
 * static, so they can be created without an outer instance, for example by a JSON mapper. Totals
 * are BigDecimal values that are never computed here, so the summary is not checked against the
 * entries.
 */
package com.melbelia.wantong.dto;

import java.math.BigDecimal;
import java.util.List;

public class GetMyCommunityBean {

    private MyInfoBean myInfo;
    /**
     * The setter keeps the caller's list and the getter returns that same list, so edits to it
     * change this bean; it is null until set.
     */
    private List<MyCommunityBean> myCommunity;

    public MyInfoBean getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(MyInfoBean myInfo) {
        this.myInfo = myInfo;
    }

    public List<MyCommunityBean> getMyCommunity() {
        return myCommunity;
    }

    public void setMyCommunity(List<MyCommunityBean> myCommunity) {
        this.myCommunity = myCommunity;
    }

    /**
     * Holds two BigDecimal totals for the summary, with no name field.
     */
    public static class MyInfoBean {

        private BigDecimal totalConsumption;
        /**
         * Compare BigDecimal totals with compareTo, because equals also checks scale: 1.0 and 1.00
         * are not equal but compare as 0.
         */
        private BigDecimal totalNumber;

        public BigDecimal getTotalConsumption() {
            return totalConsumption;
        }

        public void setTotalConsumption(BigDecimal totalConsumption) {
            this.totalConsumption = totalConsumption;
        }

        public BigDecimal getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(BigDecimal totalNumber) {
            this.totalNumber = totalNumber;
        }
    }

    /**
     * One list entry with a userName and its own two totals; summing the entries does not update
     * myInfo.
     */
    public static class MyCommunityBean {

        private String userName;
        private BigDecimal totalConsumption;
        private BigDecimal totalNumber;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public BigDecimal getTotalConsumption() {
            return totalConsumption;
        }

        public void setTotalConsumption(BigDecimal totalConsumption) {
            this.totalConsumption = totalConsumption;
        }

        public BigDecimal getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(BigDecimal totalNumber) {
            this.totalNumber = totalNumber;
        }
    }
}
