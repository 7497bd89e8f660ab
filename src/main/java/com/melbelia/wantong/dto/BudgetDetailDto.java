/*
 * Page of ledger entries, each with a long creation time, a description and an int gift coupon
 * amount.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class BudgetDetailDto {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * A long time value, unlike the String times in the wallet log entries.
         */
        private long createTime;
        private String glDesc;
        private int glGiftCoupons;

        public long getCreateTime() {
            return createTime;
        }

        public String getGlDesc() {
            return glDesc;
        }

        public int getGlGiftCoupons() {
            return glGiftCoupons;
        }
    }
}
