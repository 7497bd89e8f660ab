/*
 * Wraps one GoodsDto under goodsDetailInfo and returns that same reference.
 */
package com.melbelia.wantong.dto;

public class SalesGoodsDto {
    private GoodsDto goodsDetailInfo;

    public GoodsDto getGoodsDetailInfo() {
        return goodsDetailInfo;
    }
}
