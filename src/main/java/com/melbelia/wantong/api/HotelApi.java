/*
 * Declares the Retrofit endpoints for hotel booking: hotel lists and details, room types and their
 * details, room availability checks, order submission, payment, order lists, order details and
 * cancellation, and hotel pictures, policies and coordinates. Each result is wrapped in
 * JsonContentResult. The Map-based methods send every entry as a form field, and Retrofit rejects
 * a null key or value in such a map. The two hotelPay overloads are told apart by their parameter
 * count: the three-argument form returns WeChatPayDto, and the two-argument wallet form returns a
 * String.
 */
package com.melbelia.wantong.api;

import com.melbelia.wantong.activity.hotel.bean.HotelBean;
import com.melbelia.wantong.activity.hotel.bean.HotelListBean;
import com.melbelia.wantong.activity.hotel.bean.HotelMyOrderList;
import com.melbelia.wantong.activity.hotel.bean.HotelOrderDetail;
import com.melbelia.wantong.activity.hotel.bean.HotelRoomBean;
import com.melbelia.wantong.activity.hotel.bean.HotelRoomDetails;
import com.melbelia.wantong.activity.hotel.bean.HotelRoomPictureList;
import com.melbelia.wantong.activity.hotel.bean.HotelSubmitOrderResult;
import com.melbelia.wantong.activity.hotel.bean.PictureListBean;
import com.melbelia.wantong.activity.hotel.bean.PictureTypeBean;
import com.melbelia.wantong.activity.hotel.bean.PolicieListBean;
import com.melbelia.wantong.activity.hotel.bean.RequestData;
import com.melbelia.wantong.dto.WeChatPayDto;
import com.melbelia.wantong.http.JsonContentResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HotelApi {


    /**
     * Posts hotelId with start and end as plain strings. The client does not parse the dates.
     * hotelRoomList takes the same three fields, so one date range can drive both calls.
     */
    @FormUrlEncoded
    @POST("hatch/hotel-info/detail")
    Observable<JsonContentResult<HotelBean>> hotelDetail(
            @Field("hotelId") String hotelId ,
            @Field("start") String start,
            @Field("end") String end);
    /**
     * 在入住离店之间通行的房型信息
     * @return
     */

    @FormUrlEncoded
    @POST("hatch/hotel-room-info/list")
    Observable<JsonContentResult<List<HotelRoomBean>>> hotelRoomList(
            @Field("hotelId") String hotelId ,
            @Field("start") String start,
            @Field("end") String end);

    /**
     * Unlike the String ids used elsewhere in this file, hotelId and roomId are boxed Longs here.
     * Retrofit sends them in decimal text form and drops a field whose value is null.
     */
    @FormUrlEncoded
    @POST("hatch/hotel-room-info/info")
    Observable<JsonContentResult<HotelRoomDetails>> hotelRoomDetail(
            @Field("hotelId") Long hotelId,
            @Field("roomId") Long roomId);

    //接口需要参数 @Body RequestData requestData
    @POST(HotelApi.url)
    Observable<JsonContentResult<HotelRoomDetails>> requestTicketsData(@Body RequestData requestData);



    /**
     * 获取房型需要参数
     * startTime
     * endTime
     * hotelId
     * roomTypeId
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-order/check-room")
    Observable<JsonContentResult<HotelBean>> hotelCheckRoom(@FieldMap Map<String, Object> params);

    /**
     * 提交订单 submitOrder
     *
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-order/submit-order")
    Observable<JsonContentResult<HotelSubmitOrderResult>> hotelSubmitOrder(@FieldMap Map<String, Object> params);


    /**
     * 订单详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-order/order/detail")
    Observable<JsonContentResult<HotelOrderDetail>> hotelOrderDetail(@FieldMap Map<String, Object> map);
    /**
     * 取消订单
     *
     * @param paymentSn
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-order/cancle-order")
    Observable<JsonContentResult<JsonContentResult>>hotelCancleOrder(@Field("paymentSn") String  paymentSn);


    /**
     * 我的订单
     * type 0 全部订单
     * type 1 待支付
     * type 2 已付款
     * type 7 已完成
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-order/order/list")
    Observable<JsonContentResult<List<HotelMyOrderList>>> hotelOrderList(@FieldMap Map<String, Object> map);


    /**
     * 微信支付
     *
     * @param payType   支付方式
     * @param price     支付金额
     * @param paymentSn 编号
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-order/order/pay-params")
    Observable<JsonContentResult<WeChatPayDto>> hotelPay(
            @Field("payType") int payType,
            @Field("price") int price,
            @Field("paymentSn") String paymentSn);

    /**
     * 钱包支付
     *
     * @param price
     * @param orderSn
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-order/order/pay-wallet")
    Observable<JsonContentResult<String>> hotelPay(
            @Field("price") int price,
            @Field("paymentSn") String orderSn);


    /**
     * 酒店获取图片类型
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-picture/type")
    Observable<JsonContentResult<List<PictureTypeBean>>> hotelPictureType(@Field("hotelId")String hotelId);
    /**
     * 酒店获取图片列表
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-picture/list")
    Observable<JsonContentResult<List<PictureListBean>>> hotelPictureList(@Field("hotelId")String hotelId,@Field("caption")String caption);


    /**
     * 酒店 政策描述
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-policie/list")
    Observable<JsonContentResult<List<PolicieListBean>>>hotelPolicieList(@Field("hotelId")String hotelId);


    /**
     * 酒店 地址
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-coordinate/list")
    Observable<JsonContentResult<HotelBean>>hotelCoordinate(@Field("hotelId")String hotelId);

    /**
     * 获取酒店列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-info/list")
    Observable<JsonContentResult<List<HotelListBean>>> hotelList(@FieldMap Map<String, Object> map);

    /**
     * 酒店房型图片
     * @return
     */
    @FormUrlEncoded
    @POST("hatch/hotel-room-type/picture-list")
    Observable<JsonContentResult<HotelRoomPictureList>> hotelRoomPictureList(@Field("roomTypeId")String roomTypeId);
    String url = "http://openservice.ctrip.com/openservice/serviceproxy.ashx?AID=YOUR_AID&SID=YOUR_SID&UUID=YOUR_UUID&ICODE=YOUR_ICODE&Token=YOUR_TOKEN&mode=1&KEY=YOUR_KEY&format=json";

}
