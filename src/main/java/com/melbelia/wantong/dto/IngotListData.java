/*
 * Wraps a list of nested read-only log entries.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class IngotListData {
    private List<IngotListBean> userIngotLogListResult;

    /**
     * Returns the stored list itself, so a caller's changes show through this object; it is null
     * if never set.
     */
    public List<IngotListBean> getUserIngotLogListResult() {
        return userIngotLogListResult;
    }

    public static class IngotListBean {
        private String bizInfo;
        /**
         * Time kept as a String, so sorting by it is lexical rather than chronological unless the
         * format happens to sort naturally.
         */
        private String createTime;
        /**
         * opType is a raw int and amount a double; the class attaches no sign convention or
         * meaning to either.
         */
        private int opType;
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
