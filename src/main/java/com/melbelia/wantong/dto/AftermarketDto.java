/*
 * After-sales view of one order: its order number, a long time value and its goods lines as
 * ItemListBean items. Only the nested line class is Serializable, so a single line can be passed
 * in an Intent extra while the outer object cannot.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;
import java.util.List;

public class AftermarketDto {
    private String orderSn;
    private long time;
    private List<ItemListBean> itemList;

    public String getOrderSn() {
        return orderSn;
    }

    public long getTime() {
        return time;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Each line carries its own orderState and quantity, so two lines of one order can be in
     * different states.
     */
    public static class ItemListBean implements Serializable {
        private String goodsName;
        private double goodsStorePrice;
        private String specInfo;
        private String defaultImage;
        private int isMakerGoods;
        private int quantity;
        private int orderState;
        private String orderGoodsId;

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public int getIsMakerGoods() {
            return isMakerGoods;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getOrderGoodsId() {
            return orderGoodsId;
        }
    }
}
