/*
 * Pairs one LiveRoomInfoDto with a list of nested goods records, all read-only; both outer fields
 * stay null until set reflectively.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class CommonLiveItemDto {
    private LiveRoomInfoDto roomInfo;
    /**
     * Nothing here initializes the list, so it may be null rather than empty, and the getter hands
     * back the stored list itself.
     */
    private List<GoodsBean> goods;

    public LiveRoomInfoDto getRoomInfo() {
        return roomInfo;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Static nested, so an instance needs no enclosing CommonLiveItemDto; price is a double and
     * reads 0.0 when unset.
     */
    public static class GoodsBean {
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private double price;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public double getPrice() {
            return price;
        }
    }
}
