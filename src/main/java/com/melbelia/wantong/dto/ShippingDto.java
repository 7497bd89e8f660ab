/*
 * Shipping query result: an express value, an order number and a detail block. The detail block
 * holds a message and a list of tracking entries.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class ShippingDto {
    private String express;
    private String orderSn;
    private DetailBean detail;

    public String getExpress() {
        return express;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String message;
        /**
         * The stored list is returned as is; it may be null when there are no entries.
         */
        private List<DataBean> data;

        public String getMessage() {
            return message;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One tracking entry with a time string and a context text. Unlike the outer classes it
         * has setters, so entries can be changed after they are built.
         */
        public static class DataBean {
            private String ftime;
            private String context;

            public String getFtime() {
                return ftime;
            }

            public void setFtime(String ftime) {
                this.ftime = ftime;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
