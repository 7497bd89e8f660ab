package com.melbelia.wantong.api;

import com.melbelia.wantong.dto.CartListDto;
import com.melbelia.wantong.dto.CheckoutDto;
import com.melbelia.wantong.dto.CouponListDto;
import com.melbelia.wantong.dto.PayDto;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.http.JsonResult;
import com.library.dto.EmptyDto;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 购物车相关的api
 */

public interface CartApi {

    /**
     * 列表
     * @return
     */
    @POST("api/cart/list.json")
    Observable<JsonResult<List<CartListDto>>> list();

    /**
     * 购物车中商品的数量
     * @return
     */
    @POST("api/cart/count.json")
    Observable<JsonResult<Integer>> count();

    /**
     * 添加到购物车
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/cart/add.json")
    Observable<JsonResult<EmptyDto>> add(
            @FieldMap Map<String,String> map
    );

    /**
     * 从购物车中移除商品
     * @param cartIds
     * @return
     */
    @FormUrlEncoded
    @POST("api/cart/remove.json")
    Observable<JsonResult<EmptyDto>> remove(
            @Field("cartIds") String cartIds
    );

    /**
     * 更新购物车
     * @param cartIds
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("api/cart/update.json")
    Observable<JsonResult<EmptyDto>> update(
            @Field("cartId") String cartIds,
            @Field("num") int num
    );

    /**
     * 结算
     * @param cartIds
     * @return
     */
    @FormUrlEncoded
    @POST("api/cart/checkout.json")
    Observable<JsonResult<CheckoutDto>> checkout(
            @Field("cartIds") String cartIds
    );

    /**
     * 结算
     * @param cartIds
     * @return
     */
    @FormUrlEncoded
    @POST("api/cart/checkout.json")
    Observable<JsonResult<CheckoutDto>> checkout(
            @Field("cartIds") String cartIds,
            @Field("couponIds") String couponIds
    );

    /**
     * 提交 选中商家  获取该商家的 优惠券
     */
    @FormUrlEncoded
    @POST("api/cart/getCoupons.json")
    Observable<JsonResult<List<CouponListDto>>> getCoupons(
            @Field("cartIds") String cartIds
    );

    /**
     * 购物车提交购买
     * @param cartIds
     * @param orderMessages
     * @param addressId
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/submit.json")
    Observable<JsonResult<SumbmitDto>> submit(
            @Field("cartIds") String cartIds,
            @Field("orderMessages") String orderMessages,
            @Field("addressId") String addressId,
            @Field("couponIds") String couponIds,
            @Field("isPp") int isPp,
            @Field("groupBuyActivityId") String groupBuyActivityId,
            @Field("groupOrderId") String groupOrderId,
            @Field("goodsPointsSum") String goodsPointsSum
    );



    /**
     * 购物车提交购买
     * @param cartIds
     * @param orderMessages
     * @param addressId
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/submit.json")
    Observable<JsonResult<SumbmitDto>> submit(
            @Field("cartIds") String cartIds,
            @Field("orderMessages") String orderMessages,
            @Field("addressId") String addressId,
            @Field("couponIds") String couponIds,
            @Field("isPp") int isPp,
            @Field("isGp") int isGp,
            @Field("goodsPointsSum") String goodsPointsSum
    );

    /**
     * 立即购买
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/cart/buyNow.json")
    Observable<JsonResult<CheckoutDto>> buyNow(
            @FieldMap Map<String, String> map
    );


    /**
     * 支付
     *
     * @param paymentId
     * @param paymentCode
     * @param paysn
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/pay.json")
    Observable<JsonResult<PayDto>> pay(
            @Field("paymentId") int paymentId,
            @Field("paymentCode") String paymentCode,
            @Field("paysn") String paysn

    );
    /**
     * 添加到店铺
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/store/addGoodsToStore.json")
    Observable<JsonResult<EmptyDto>> addGoodsToStore(@FieldMap Map<String, String> map);

}
