/*
 * Read-only view of one order: its numbers and codes, receiver contact data, amounts, a list of
 * goods lines, payment and shipping times, and several int state fields. Only getters are exposed.
 * Nothing here computes or checks totals, so any link between goodsAmount, the deductions and
 * orderAmount is up to the callers.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class OrderDetailDto {
    private String orderSn;
    private String shippingCode;
    private String expressCode;
    private String paySn;
    private String chatAccount;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    /**
     * All five amount fields are plain doubles that default to 0.0 when unset. Reading a zero
     * therefore cannot tell "no deduction" apart from a missing value.
     */
    private double goodsAmount;
    private double pointPayAmount;
    private double couponPrice;
    private double giftCouponPayAmount;
    private double orderAmount;
    /**
     * The goods lines are returned as the stored list itself. It may be null, so callers should
     * check it before iterating.
     */
    private List<OrderGoodsListBean> orderGoodsList;
    private String paymentCode;
    /**
     * The three time fields are Strings, held as given with no parsing or format check.
     */
    private String createTime;
    private String paymentTime;
    private String shippingTime;
    /**
     * isCrowdOrder, state, evaluateState and crowdStatus are int codes whose meanings are not
     * defined in this class. An unset field reads as 0.
     */
    private int isCrowdOrder;
    private int state;
    /**
     * Stored as a long, unlike the other int codes, so it can hold values beyond the int range.
     */
    private long feedback;
    private int evaluateState;
    private String crowdMsg;
    private int crowdStatus;

    public String getOrderSn() {
        return orderSn;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getPaySn() {
        return paySn;
    }

    public String getChatAccount() {
        return chatAccount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public double getPointPayAmount() {
        return pointPayAmount;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public double getGiftCouponPayAmount() {
        return giftCouponPayAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public int getIsCrowdOrder() {
        return isCrowdOrder;
    }

    public int getState() {
        return state;
    }

    public long getFeedback() {
        return feedback;
    }

    public int getEvaluateState() {
        return evaluateState;
    }

    public String getCrowdMsg() {
        return crowdMsg;
    }

    public int getCrowdStatus() {
        return crowdStatus;
    }

    /**
     * One goods line of the order. It is static, so it can be created without an OrderDetailDto
     * instance.
     */
    public static class OrderGoodsListBean {
        private String defaultImage;
        private String goodsName;
        private double goodsStorePrice;
        private String specInfo;
        private double goodsMarketPrice;
        /**
         * quantity is an int count. This class does not multiply it by goodsStorePrice; line
         * totals are left to callers.
         */
        private int quantity;
        /**
         * The activity, spec and goods ids are Strings, so they are compared as text, not as
         * numbers.
         */
        private String activityType;
        private String activityId;
        private String specId;
        private String goodsId;

        public String getDefaultImage() {
            return defaultImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public double getGoodsMarketPrice() {
            return goodsMarketPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getSpecId() {
            return specId;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }
}
