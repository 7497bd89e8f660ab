/*
 * Wallet history page: a list of log entries, each with a description, a String creation time, an
 * int operation type and a double amount.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class BalanceListDto {
    private List<UserWalletLogListResultBean> userWalletLogListResult;

    public List<UserWalletLogListResultBean> getUserWalletLogListResult() {
        return userWalletLogListResult;
    }

    public static class UserWalletLogListResultBean {
        private String bizInfo;
        private String createTime;
        private int opType;
        /**
         * A double, so summing many entries can pick up rounding error.
         */
        private double amount;

        public String getBizInfo() {
            return bizInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getOpType() {
            return opType;
        }

        public double getAmount() {
            return amount;
        }
    }
}
