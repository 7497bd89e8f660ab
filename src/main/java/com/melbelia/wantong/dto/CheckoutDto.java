/*
 * Order confirmation snapshot: the payable total, the money breakdown (goods total, freight,
 * coupon, points, gift coupon), receiver details and the cart ids being checked out. Goods are
 * grouped per store in StoreGoodsContainersBean, with each store's lines in GoodsListBean. The
 * whole tree is Serializable, so it can be passed between screens in one piece; only the store
 * list and each store's message can change after parsing.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;
import java.util.List;

public class CheckoutDto implements Serializable {
    /**
     * Money is held as double and the class does no arithmetic, so a total rebuilt from the parts
     * can differ from needToPay by rounding.
     */
    private double needToPay;
    private List<StoreGoodsContainersBean> storeGoodsContainers;
    private String addressId;
    private double rewardPointAmount;
    /**
     * Whether a receiver address is present, as an int rather than a boolean; the receive fields
     * below go with it.
     */
    private int hadReceiveAddr;
    private String receiveName;
    private String receiveAddrInfo;
    private String receivePhone;
    private int totalQuantity;
    private double couponAmount;
    private double rewardGiftCouponPrice;
    private double freight;
    private double preRewardPoint;
    private double rewardPoint;
    private double goodsTotalAmount;
    /**
     * Ids of the cart lines this checkout covers.
     */
    private List<String> cartIds;

    public double getNeedToPay() {
        return needToPay;
    }

    public List<StoreGoodsContainersBean> getStoreGoodsContainers() {
        return storeGoodsContainers;
    }

    /**
     * Replaces the store list; the reference is stored as given, so later changes to that list
     * show through here.
     */
    public void setStoreGoodsContainers(List<StoreGoodsContainersBean> storeGoodsContainers) {
        this.storeGoodsContainers = storeGoodsContainers;
    }

    public String getAddressId() {
        return addressId;
    }

    public double getRewardPointAmount() {
        return rewardPointAmount;
    }

    public int getHadReceiveAddr() {
        return hadReceiveAddr;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveAddrInfo() {
        return receiveAddrInfo;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getRewardGiftCouponPrice() {
        return rewardGiftCouponPrice;
    }

    public double getFreight() {
        return freight;
    }

    public double getPreRewardPoint() {
        return preRewardPoint;
    }

    public double getRewardPoint() {
        return rewardPoint;
    }

    public double getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public List<String> getCartIds() {
        return cartIds;
    }

    public static class StoreGoodsContainersBean implements Serializable {
        /**
         * Per-store message with a setter, so text for a store can be written onto the object
         * after parsing.
         */
        private String message;
        private String storeId;
        private List<StoreGoodsContainersBean.GoodsListBean> goodsList;
        private String storeName;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getStoreId() {
            return storeId;
        }

        public List<StoreGoodsContainersBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public String getStoreName() {
            return storeName;
        }

        public static class GoodsListBean implements Serializable {
            private String defaultImage;
            private String goodsName;
            private String specInfo;
            private int quantity;
            private double goodsStorePrice;
            /**
             * Points per line as a double, kept apart from the store price.
             */
            private double points;

            public String getDefaultImage() {
                return defaultImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSpecInfo() {
                return specInfo;
            }

            public int getQuantity() {
                return quantity;
            }

            public double getGoodsStorePrice() {
                return goodsStorePrice;
            }

            public double getPoints() {
                return points;
            }
        }
    }
}
