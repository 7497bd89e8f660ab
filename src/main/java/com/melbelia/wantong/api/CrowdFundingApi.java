/*
 * Declares two Retrofit endpoints for crowdfunding goods: one returns a paged list of goods
 * filtered by crowdStatus, and the other places an order for a crowdfunding item. Both return
 * their payload inside JsonResult.
 */
package com.melbelia.wantong.api;

import com.melbelia.wantong.activity.CrowdFunding.bean.CrowdFundingBean;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.http.JsonResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CrowdFundingApi {


    /**
     * 众筹商品列表
     * @param pageNumber
     * @param pageSize
     * @param crowdStatus
     * @return
     */
    @FormUrlEncoded
    @POST("api/index/crowd-goods-list")
    Observable<JsonResult<List<CrowdFundingBean>>> getCrowdGoodsList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("crowdStatus") int crowdStatus
    );


    /**
     * Orders count units of one goodsId, with isDelivery sent as an int flag. It returns the same
     * SumbmitDto type as the cart submit call, so both order paths can be handled alike.
     */
    @FormUrlEncoded
    @POST("api/order/crowd-submit")
    Observable<JsonResult<SumbmitDto>> buyCrowdGoods(
            @Field("goodsId") long goodsId,
            @Field("count") int count,
            @Field("isDelivery") int isDelivery
    );
}
