/*
 * Holds a count and a list of ItemListBean entries, each naming goods by id, name and image along
 * with an int evaluation state. Accessors only read or write fields, so nothing here derives one
 * value from another.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class MyNotEvaluateDto {

    /**
     * Stored apart from itemList, and nothing ties it to itemList.size(), so the two can differ,
     * for example itemCount 5 with a two-element list.
     */
    private int itemCount;
    private List<ItemListBean> itemList;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Static nested, so entries can be built without a MyNotEvaluateDto instance.
     */
    public static class ItemListBean {

        private String evalGoodsId;
        /**
         * Plain int with no checked range, 0 until set.
         */
        private int evaluateState;
        private String goodsName;
        private String orderGoodsId;
        private String showImage;

        public String getEvalGoodsId() {
            return evalGoodsId;
        }

        public void setEvalGoodsId(String evalGoodsId) {
            this.evalGoodsId = evalGoodsId;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        public void setEvaluateState(int evaluateState) {
            this.evaluateState = evaluateState;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getOrderGoodsId() {
            return orderGoodsId;
        }

        public void setOrderGoodsId(String orderGoodsId) {
            this.orderGoodsId = orderGoodsId;
        }

        public String getShowImage() {
            return showImage;
        }

        public void setShowImage(String showImage) {
            this.showImage = showImage;
        }
    }
}
