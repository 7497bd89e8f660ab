package com.melbelia.wantong.api;

import com.melbelia.wantong.dto.PointsCalculationDto;
import com.melbelia.wantong.dto.SelectPayTypeDto;
import com.melbelia.wantong.dto.ServicePayDto;
import com.melbelia.wantong.dto.ShopDetailDto;
import com.melbelia.wantong.dto.ShopListDto;
import com.melbelia.wantong.dto.ShopToPayDto;
import com.melbelia.wantong.dto.ShopTypeDto;
import com.melbelia.wantong.http.JsonContentResult;
import com.melbelia.wantong.http.JsonResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShopApi {

    /*参数：
    price 当前计算的使用积分的消耗金额
    */
    @FormUrlEncoded
    @POST("api/a/memberOffline/calcPayOfRewardPoint.json")
    Observable<JsonResult<PointsCalculationDto>> calcPayOfRewardPoint(@Field("price") double price);

    /*
    商铺详情
参数：
    id 商铺id
* */
    @FormUrlEncoded
    @POST("api/memberOffline/detail.json")
    Observable<JsonResult<ShopDetailDto>> detail(@Field("id") String id);


    /**
     * 生成分享图片
     *
     * @param goodId
     * @return
     */
    @FormUrlEncoded
    @POST("product/generate-product-poster")
    Observable<JsonContentResult<String>> getShareImg(@Field("goodsId") String goodId);


    /*列表
    * 参数：
    pageNumber 页码
    pageSize 页面大小
    typeId 商铺分类id
    province 省
    city 市
    */
    @FormUrlEncoded
    @POST("api/memberOffline/list.json")
    Observable<JsonResult<List<ShopListDto>>> list(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("typeId") String typeId, @Field("province") String province, @Field("city") String city);

    /*确认支付方式
参数：
    id 商家id
    price 支付金额
    isUseRewardPoint 是否使用积分 0：false，1：true
    */
    @FormUrlEncoded
    @POST("api/a/memberOffline/selectPayType.json")
    Observable<JsonResult<SelectPayTypeDto>> selectPayType(@Field("id") String id, @Field("price") double price, @Field("isUseRewardPoint") int isUseRewardPoint);

    /*支付接口
参数：
    id 商家id
    paysn 统一下单后得到的流水号
    paymentCode 支付方式编号

    paymentId 支付方式 1支付宝 2微信 3 易币
    isUseRewardPoint 是否使用积分 0：false，1：true
*/
    @FormUrlEncoded
    @POST("api/a/memberOffline/toPay.json")
    Observable<JsonResult<ShopToPayDto>> toPay(@Field("id") String id, @Field("paysn") String paysn, @Field("paymentCode") String paymentCode, @Field("paymentId") int paymentId, @Field("isUseRewardPoint") int isUseRewardPoint);

    /*商家分类（一、二级分类）
参数：无
* */
    @POST("api/memberOffline/type.json")
    Observable<JsonResult<List<ShopTypeDto>>> type();

    /* 商家服务付款 获取商户信息
        参数
        id 商家id
    *
    * */
    @FormUrlEncoded
    @POST("api/memberOffline/servicepay.json")
    Observable<JsonResult<ServicePayDto>> servicepay(@Field("id") String id);


}
