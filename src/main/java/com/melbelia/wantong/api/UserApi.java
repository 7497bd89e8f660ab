/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes for account settings, orders and
 * after-sales, wallet and withdrawals, follows and blacklists, promotion, short videos and job
 * recruiting. Each method only carries annotations: Retrofit reads the verb and relative path,
 * turns each parameter into a form field, multipart part, part map or query value, and returns an
 * rx Observable whose JsonResult wraps the payload type named in the signature. Callers get an
 * implementation from a Retrofit instance and subscribe to the Observable. The interface itself
 * holds no state, so methods can be called in any order without affecting each other.
 */
package com.melbelia.wantong.api;

import com.melbelia.wantong.baen.AllGoodsBean;
import com.melbelia.wantong.baen.CommentListBean;
import com.melbelia.wantong.baen.CommonMemberBean;
import com.melbelia.wantong.baen.Industry;
import com.melbelia.wantong.baen.MakerCenterBean;
import com.melbelia.wantong.baen.NewShopCenterBean;
import com.melbelia.wantong.baen.NewWithdrawListBean;
import com.melbelia.wantong.baen.ShareLogBean;
import com.melbelia.wantong.baen.ShareNumber;
import com.melbelia.wantong.baen.VideoDetailsBean;
import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.baen.VideoType;
import com.melbelia.wantong.baen.WorkPosition;
import com.melbelia.wantong.dto.AddressDto;
import com.melbelia.wantong.dto.AdvertisingInfo;
import com.melbelia.wantong.dto.AdvertisingRevenueData;
import com.melbelia.wantong.dto.AftermarketDto;
import com.melbelia.wantong.dto.ApplyAnchorData;
import com.melbelia.wantong.dto.ApplyStoreData;
import com.melbelia.wantong.dto.BalanceDetailDto;
import com.melbelia.wantong.dto.BalanceListDto;
import com.melbelia.wantong.dto.BaseBean;
import com.melbelia.wantong.dto.BlackListDto;
import com.melbelia.wantong.dto.BudgetDetailDto;
import com.melbelia.wantong.dto.CashbackGoodsDto;
import com.melbelia.wantong.dto.CheckAftermarketDto;
import com.melbelia.wantong.dto.CheckInvitationType;
import com.melbelia.wantong.dto.CheckQualificationData;
import com.melbelia.wantong.dto.CompanyBean;
import com.melbelia.wantong.dto.CompanyInfoBean;
import com.melbelia.wantong.dto.CompanyListBean;
import com.melbelia.wantong.dto.CompanyPositonBean;
import com.melbelia.wantong.dto.CompanyVideoBean;
import com.melbelia.wantong.dto.CompanyVideoDetailBean;
import com.melbelia.wantong.dto.CouponCountDto;
import com.melbelia.wantong.dto.EvaluateDeatilDto;
import com.melbelia.wantong.dto.EvaluateDto;
import com.melbelia.wantong.dto.EvaluateNumDto;
import com.melbelia.wantong.dto.ExtensionInfo;
import com.melbelia.wantong.dto.FansContributeDto;
import com.melbelia.wantong.dto.FollowedOrFansDto;
import com.melbelia.wantong.dto.GetMyCommunityBean;
import com.melbelia.wantong.dto.GoldEggBean;
import com.melbelia.wantong.dto.GoldEggData;
import com.melbelia.wantong.dto.GoodsClassListDto;
import com.melbelia.wantong.dto.HelpIndexDto;
import com.melbelia.wantong.dto.HotGoodsDto;
import com.melbelia.wantong.dto.IngotListData;
import com.melbelia.wantong.dto.JoinGroupGoodsDto;
import com.melbelia.wantong.dto.LevelDto;
import com.melbelia.wantong.dto.LiveUserBean;
import com.melbelia.wantong.dto.LoginDto;
import com.melbelia.wantong.dto.MainHtmlData;
import com.melbelia.wantong.dto.MessageTipDto;
import com.melbelia.wantong.dto.MsgInfonDto;
import com.melbelia.wantong.dto.MyCollectionDto;
import com.melbelia.wantong.dto.MyCouponDto;
import com.melbelia.wantong.dto.MyGroupDetailDto;
import com.melbelia.wantong.dto.MyGroupDto;
import com.melbelia.wantong.dto.MyMessageDto;
import com.melbelia.wantong.dto.MyNotEvaluateDto;
import com.melbelia.wantong.dto.MyRecommendDto;
import com.melbelia.wantong.dto.NoEvaluationDto;
import com.melbelia.wantong.dto.OrderCountData;
import com.melbelia.wantong.dto.OrderDetailDto;
import com.melbelia.wantong.dto.OrderDto;
import com.melbelia.wantong.dto.OurIndexDto;
import com.melbelia.wantong.dto.PayDto;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.PersonalInfoDto;
import com.melbelia.wantong.dto.PlatformTelDto;
import com.melbelia.wantong.dto.PointsListData;
import com.melbelia.wantong.dto.ProfileInfo;
import com.melbelia.wantong.dto.RealNameDetailDto;
import com.melbelia.wantong.dto.ReceiveIncomeData;
import com.melbelia.wantong.dto.RewardPointDto;
import com.melbelia.wantong.dto.SeekerInfoBean;
import com.melbelia.wantong.dto.SeekerListBean;
import com.melbelia.wantong.dto.SeekerVideoBean;
import com.melbelia.wantong.dto.SeekerVideoDetailBean;
import com.melbelia.wantong.dto.ShareDto;
import com.melbelia.wantong.dto.ShareRuleDto;
import com.melbelia.wantong.dto.ShippingDto;
import com.melbelia.wantong.dto.StatisticsBean;
import com.melbelia.wantong.dto.StoreDetailDto;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.dto.ThirdBindStatusDto;
import com.melbelia.wantong.dto.UserHomePageDto;
import com.melbelia.wantong.dto.UserInfoDto;
import com.melbelia.wantong.dto.VipMoneyInfo;
import com.melbelia.wantong.dto.WithDrawDto;
import com.melbelia.wantong.http.JsonResult;
import com.library.dto.EmptyDto;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {
    /**
     * 忘记密码
     *
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/updatePassword.json")
    Observable<JsonResult<EmptyDto>> setNewPassword(
            @Field("password") String password
    );

    /**
     * 验证旧密码
     *
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/validPassword.json")
    Observable<JsonResult<EmptyDto>> verifyOldPassword(
            @Field("password") String password
    );

    /**
     * 获取个人中心数据
     *
     * @return
     */
    @POST("api/user/personCenter.json")
    Observable<JsonResult<PersonCenterDto>> personCenter();

    /**
     * 获取关于我们页面数据
     *
     * @return
     */
    @POST("api/user/ourIndex.json")
    Observable<JsonResult<List<OurIndexDto>>> ourIndex();

    /**
     * 用户反馈
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/feedback.json")
    Observable<JsonResult<EmptyDto>> feedback(
            @Field("content") String content
    );

    /**
     * 修改头像
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("api/user/updateAvator.json")
    Observable<JsonResult<String>> modifyHead(
            @Part MultipartBody.Part file
    );

    /**
     * 修改昵称
     *
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/updateNickname.json")
    Observable<JsonResult<EmptyDto>> setNickName(
            @Field("nickName") String nickName
    );

    /**
     * 修改个性签名
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/updateSignature.json")
    Observable<JsonResult<EmptyDto>> changeSignature(
            @Field("signature") String signature
    );

    /**
     * 修改生日
     *
     * @param birthday
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/updateBirthday.json")
    Observable<JsonResult<EmptyDto>> changeBirthday(
            @Field("birthday") String birthday
    );

    /**
     * 修改性别
     *
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/updateSex.json")
    Observable<JsonResult<EmptyDto>> changeSex(
            @Field("sex") int sex
    );

    /**
     * 修改手机号
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/updateMobile.json")
    Observable<JsonResult<EmptyDto>> changePhone(
            @Field("mobile") String mobile,
            @Field("code") String code
    );

    /**
     * 查询新消息
     *
     * @return
     */
    @POST("api/message/messageList.json")
    Observable<JsonResult<MessageTipDto>> messageList();

    /**
     * 获取通知列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/message/myMessageList.json")
    Observable<JsonResult<List<MyMessageDto>>> myMessageList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * Fetches one page of the user's collection as a list of MyCollectionDto. pageNumber and
     * pageSize are primitives, so both are always sent, even when zero. The id values that
     * deleteColloection sends come from entries of this list, because that method posts only a
     * single id field. A screen that removes an entry and then asks for the same page again gets
     * the list as the server now sees it. The interface keeps no cache between the two calls.
     */
    @FormUrlEncoded
    @POST("api/user/collect.json")
    Observable<JsonResult<List<MyCollectionDto>>> getColloection(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 删除收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/collect/remove.json")
    Observable<JsonResult<EmptyDto>> deleteColloection(
            @Field("id") String id
    );

    /**
     * 订单列表
     *
     * @param pageNumber
     * @param pageSize
     * @param orderStatus
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/list.json")
    Observable<JsonResult<List<OrderDto>>> orderList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("orderStatus") int orderStatus
    );

    /**
     * 订单数量
     *
     * @return
     */
    @POST("api/order/cntOrder")
    Observable<JsonResult<OrderCountData>> orderCount();

    /**
     * 订单详情
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/detail.json")
    Observable<JsonResult<OrderDetailDto>> orderDetail(
            @Field("orderId") String orderId
    );

    /**
     * 取消订单
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/cancel.json")
    Observable<JsonResult<EmptyDto>> orderCancel(
            @Field("orderId") String orderId
    );

    /**
     * 确认收货
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/finish.json")
    Observable<JsonResult<EmptyDto>> orderFinish(
            @Field("orderId") String orderId
    );

    /**
     * Posts only orderId to api/order/delete.json and returns an empty payload on success. It uses
     * the same one-field body as orderCancel, orderFinish and orderRemind, so only the path tells
     * the server which action is meant. If orderId is null, Retrofit leaves the field out and
     * sends an empty form body, and the server decides how to answer that. The call does not
     * update any order list held by the caller. Callers refresh orderList or orderCount themselves
     * if they need current data.
     */
    @FormUrlEncoded
    @POST("api/order/delete.json")
    Observable<JsonResult<EmptyDto>> orderDelete(
            @Field("orderId") String orderId
    );

    /**
     * 订单提醒发货
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/delivery/remind.json")
    Observable<JsonResult<EmptyDto>> orderRemind(
            @Field("orderId") String orderId
    );

    /**
     * 查看物流
     *
     * @param orderSn
     * @param shippingCode
     * @param expressCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/kuaidi/shipping.json")
    Observable<JsonResult<ShippingDto>> shipping(
            @Field("orderSn") String orderSn,
            @Field("shippingCode") String shippingCode,
            @Field("expressCode") String expressCode
    );

    /**
     * 售后商品列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/refundReturn/forward.json")
    Observable<JsonResult<List<AftermarketDto>>> forward(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 申请售后
     *
     * @param orderGoodsId
     * @param type
     * @param buyerMessage
     * @param goodsNum
     * @param goodsImageMore
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/refundReturn.json")
    Observable<JsonResult<EmptyDto>> refundReturn(
            @Field("orderGoodsId") String orderGoodsId,
            @Field("type") int type,
            @Field("buyerMessage") String buyerMessage,
            @Field("goodsNum") int goodsNum,
            @Field("goodsImageMore") String goodsImageMore
    );

    /**
     * 售后记录
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/refundReturn/list.json")
    Observable<JsonResult<List<CheckAftermarketDto>>> refundReturnList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 群抢订单详情
     *
     * @param orderId
     * @param activityId
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopActivity/groupOrderCallback.json")
    Observable<JsonResult<JoinGroupGoodsDto>> groupOrderCallback(
            @Field("activityId") String activityId,
            @Field("orderId") String orderId);

    /**
     * 待评价列表
     *
     * @return
     */
    @POST("api/user/evaluate.json")
    Observable<JsonResult<List<NoEvaluationDto>>> getNeedEvaluateList();

    /**
     * 获取支付结果
     *
     * @param paySn
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/pay/forward.json")
    Observable<JsonResult<SumbmitDto>> forward(
            @Field("paySn") String paySn
    );

    /**
     * 评价列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/evaluate.json")
    Observable<JsonResult<List<EvaluateDto>>> getEvaluatedList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 获取我的评价数量
     *
     * @return
     */
    @POST("api/user/myEvaluate.json")
    Observable<JsonResult<EvaluateNumDto>> getEvaluateNum();

    /**
     * 我的评价订单列表
     *
     * @param pageNumber
     * @param pageSize
     * @param orderStatus
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/myNotEvaluate.json")
    Observable<JsonResult<MyNotEvaluateDto>> myNotEvaluate(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("orderStatus") int orderStatus
    );

    /**
     * 待追加评论内容
     *
     * @param orderGoodsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/notEvaluate.json")
    Observable<JsonResult<MyNotEvaluateDto>> notEvaluate(
            @Field("orderId") String orderGoodsId
    );

    /**
     * 发布晒图评价
     *
     * @param orderGoodsId
     * @param comment
     * @param goodsScore
     * @return
     */
    @FormUrlEncoded
    @POST("api/evaluate/saveEvaluate.json")
    Observable<JsonResult<String>> saveEvaluate(
            @Field("orderGoodsId") String orderGoodsId,
            @Field("comment") String comment,
            @Field("goodsScore") int goodsScore
    );

    /**
     * 查看评价详情
     *
     * @param evaluateId
     * @return
     */
    @FormUrlEncoded
    @POST("api/evaluate/evaluateDetail.json")
    Observable<JsonResult<EvaluateDeatilDto>> evaluateDetail(
            @Field("evaluateId") String evaluateId
    );

    /**
     * 我的奖励
     *
     * @param pageNumber
     * @param pageSize
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/rewardPoint.json")
    Observable<JsonResult<RewardPointDto>> rewardPoint(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("type") int type
    );

    /**
     * 查看帮助列表
     *
     * @return
     */
    @POST("api/user/helpIndex.json")
    Observable<JsonResult<List<HelpIndexDto>>> helpIndex();

    /**
     * Loads the current user's profile as a PersonalInfoDto from api/user/profile.json. The call
     * sends no fields, so it carries no form-encoding annotation and leaves the user to be
     * identified by whatever the shared HTTP client adds to each request. Do not confuse it with
     * videosProfile, which posts an explicit userId to api/user/video/profile.json and returns a
     * ProfileInfo. That method can look up another user, while this one takes no argument that
     * could select anyone else.
     */
    @POST("api/user/profile.json")
    Observable<JsonResult<PersonalInfoDto>> getPersonalInfo();

    /**
     * 获取分享信息
     *
     * @return
     */
    @POST("api/user/share.json")
    Observable<JsonResult<ShareDto>> share();

    /**
     * 分享方式
     *
     * @return
     */
    @POST("api/user/shareRule.json")
    Observable<JsonResult<ShareRuleDto>> shareRule();

    /**
     * 实名认证
     *
     * @return
     */
    @POST("api/nameauth/detail.json")
    Observable<JsonResult<RealNameDetailDto>> getRealNameDetail();

    /**
     * 返回验证密码H5的key
     *
     * @return
     */
    @POST("api/user/getH5SecretKey.json")
    Observable<JsonResult<MainHtmlData>> getH5SecretKey();

    /**
     * 实名认证
     *
     * @param name
     * @param identityCard
     * @param frontFile
     * @param backFile
     * @param handheldFile
     * @return
     */
    @Multipart
    @POST("api/nameauth/add.json")
    Observable<JsonResult<EmptyDto>> submitRealName(
            @Part("name") RequestBody name,
            @Part("identityCard") RequestBody identityCard,
            @Part MultipartBody.Part frontFile,
            @Part MultipartBody.Part backFile,
            @Part MultipartBody.Part handheldFile,
            @Part("mobile") RequestBody mobile,
            @Part("sex") int sex
    );

    /**
     * 再次实名认证
     *
     * @param name
     * @param identityCard
     * @param frontFile
     * @param backFile
     * @param handheldFile
     * @param mobile
     * @param sex
     * @return
     */
    @Multipart
    @POST("api/nameauth/again.json")
    Observable<JsonResult<EmptyDto>> submitAgainRealName(
            @Part("name") RequestBody name,
            @Part("identityCard") RequestBody identityCard,
            @Part MultipartBody.Part frontFile,
            @Part MultipartBody.Part backFile,
            @Part MultipartBody.Part handheldFile,
            @Part("mobile") RequestBody mobile,
            @Part("sex") int sex
    );

    /**
     * 开店信息
     *
     * @return
     */
    @POST("api/store/storeDetail.json")
    Observable<JsonResult<StoreDetailDto>> getStoreDetail();

    /**
     * 申请开店
     *
     * @param params
     * @param licenseFile
     * @param frontFile
     * @param backFile
     * @return
     */
    @Multipart
    @POST("api/store/storeApply.json")
    Observable<JsonResult<EmptyDto>> submitOpenStore(
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part licenseFile,
            @Part MultipartBody.Part frontFile,
            @Part MultipartBody.Part backFile);

    /**
     * 申请开店
     *
     * @return
     */
    @Multipart
    @POST("api/store/storeApply.json")
    Observable<JsonResult<EmptyDto>> applyStore(
            @Part("name") String name,
            @Part("companyName") String companyName,
            @Part("wechatQq") String wechatQq,
            @Part("goodsType") String goodsType,
            @Part("creditCode") String creditCode,
            @Part("areaId") int areaId,
            @Part("contactsMobile") String contactsMobile,
            @Part("licenseFromTime") String licenseFromTime,
            @Part("licenseToTime") String licenseToTime,
            @Part MultipartBody.Part licenseFile,
            @Part MultipartBody.Part frontFile,
            @Part MultipartBody.Part backFile);

    /**
     * 再次申请开店
     *
     * @return
     */
    @Multipart
    @POST("api/store/again.json")
    Observable<JsonResult<EmptyDto>> applyStoreAgain(
            @Part("name") String name,
            @Part("companyName") String companyName,
            @Part("wechatQq") String wechatQq,
            @Part("goodsType") String goodsType,
            @Part("creditCode") String creditCode,
            @Part("areaId") int areaId,
            @Part("contactsMobile") String contactsMobile,
            @Part("licenseFromTime") String licenseFromTime,
            @Part("licenseToTime") String licenseToTime,
            @Part MultipartBody.Part licenseFile,
            @Part MultipartBody.Part frontFile,
            @Part MultipartBody.Part backFile);

    /**
     * 钱包--提现到可用预存款
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/wallet/withdrawsToAvailablePredeposit")
    Observable<JsonResult<EmptyDto>> storeApply(
            @FieldMap Map<String, String> params);

    /**
     * 申请开店
     *
     * @param params
     * @param file
     * @return
     */
    @Multipart
    @POST("api/store/storeApply.json")
    Observable<JsonResult<EmptyDto>> storeApply(
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part file);

    /**
     * 开店申请状态
     *
     * @return
     */
    @POST("api/store/storeDetail.json")
    Observable<JsonResult<ApplyStoreData>> storeDetail();

    /**
     * 店铺商品列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/goods/storeGoodsList.json")
    Observable<JsonResult<NewShopCenterBean>> storeGoodsList(@FieldMap Map<String, String> params);

    /**
     * 店铺提现记录
     *
     * @return
     */
    @GET("api/wallet/storeWithdrawList")
    Observable<JsonResult<List<NewWithdrawListBean>>> storeWithdrawList();

    /**
     * 签到及积分记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/balance/pointList.json")
    Observable<JsonResult<PointsListData>> pointList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("opType") int opType);

    /**
     * 钱包--元宝收支明细
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/balance/ingotList.json")
    Observable<JsonResult<IngotListData>> ingotList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 取消发起群抢
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/cancelGroup.json")
    Observable<JsonResult<String>> cancelGroup(
            @Field("orderId") String orderId
    );

    /**
     * 发起或者参与群抢
     *
     * @param activityId
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopActivity/joinGroupGoods.json")
    Observable<JsonResult<JoinGroupGoodsDto>> joinGroupGoods(@Field("activityId") String activityId,
                                                             @Field("orderId") String orderId);


    /**
     * 我的群抢
     *
     * @param pageNumber
     * @param pageSize
     * @param groupType
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/myGroupOrder.json")
    Observable<JsonResult<MyGroupDto>> myGroupOrder(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("groupType") int groupType
    );


    /**
     * 我的群抢详情
     *
     * @param orderId
     * @param activityId
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/myGroupOrderDetails.json")
    Observable<JsonResult<MyGroupDetailDto>> myGroupDetails(
            @Field("orderId") String orderId,
            @Field("activityId") String activityId
    );

    /**
     * 设置
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/startlive/setMsgInfon.json")
    Observable<JsonResult<EmptyDto>> setMsgInfon(
            @Field("isNoDisturb") int isNoDisturb,
            @Field("isRecPrivateMsg") int isRecPrivateMsg,
            @Field("isLiveRemind") int isLiveRemind);

    /**
     * 查看设置
     *
     * @return
     */
    @POST("api/startlive/getMsgInfon.json")
    Observable<JsonResult<MsgInfonDto>> getMsgInfon();

    /**
     * 查看直播间申请的主播信息
     *
     * @return
     */
    @POST("api/startlive/detail")
    Observable<JsonResult<ApplyAnchorData>> getAnchorDetail();

    /**
     * 平台客服电话
     *
     * @return
     */
    @POST("api/user/getPlatformTel.json")
    Observable<JsonResult<PlatformTelDto>> getPlatformTel();

    /**
     * 获取粉丝信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/followfans/getFans.json")
    Observable<JsonResult<List<FollowedOrFansDto>>> getFans(
            @Field("uid") String userId,
            @Field("type") int type,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 关注用户
     *
     * @param uuid
     * @return
     */
    @FormUrlEncoded
    @POST("api/followfans/followUser.json")
    Observable<JsonResult<EmptyDto>> followUser(
            @Field("uid") String uuid
    );

    /**
     * 查看关注用户
     *
     * @param uuid
     * @return
     */
    @FormUrlEncoded
    @POST("api/followfans/getFollows.json")
    Observable<JsonResult<List<FollowedOrFansDto>>> getFollowedUser(
            @Field("uid") String uuid,
            @Field("type") int type,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 黑名单
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("api/followfans/blackUser.json")
    Observable<JsonResult<EmptyDto>> blackUser(
            @Field("uid") String uid
    );

    /**
     * 删除粉丝
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("api/followfans/delFollow.json")
    Observable<JsonResult<EmptyDto>> delFollow(
            @Field("uid") String uid
    );

    /**
     * 删除我的黑名单
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("api/followfans/delBlack.json")
    Observable<JsonResult<EmptyDto>> delBlack(
            @Field("uid") String uid
    );

    /**
     * 我的黑名单列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/followfans/getBlackList.json")
    Observable<JsonResult<List<BlackListDto>>> getBlackList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 查看用户信息
     *
     * @param uuid
     * @return
     */
    @FormUrlEncoded
    @POST("api/followfans/userhomePage.json")
    Observable<JsonResult<UserHomePageDto>> getUserHomePage(
            @Field("userId") String uuid
    );

    /**
     * Overload of getUserHomePage that posts to the same api/followfans/userhomePage.json path but
     * adds a roomId field. roomId is a primitive long, so it is always sent, and a value of 0 goes
     * out as roomId=0, not left out. The one-argument form sends only userId. The server can
     * therefore tell the two calls apart only by whether the roomId field is present at all. Both
     * forms return the same UserHomePageDto type.
     */
    @FormUrlEncoded
    @POST("api/followfans/userhomePage.json")
    Observable<JsonResult<UserHomePageDto>> getUserHomePage(
            @Field("userId") String uuid,
            @Field("roomId") long roomId
    );


    /**
     * 绑定第三方账号
     *
     * @param openId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/thirdpartyBind.json")
    Observable<JsonResult<EmptyDto>> bindThirdAccount(
            @Field("openid") String openId,
            @Field("type") int type
    );

    /**
     * 解绑三方账号
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/thirdpartyUnBind.json")
    Observable<JsonResult<EmptyDto>> delBindThirdAccount(
            @Field("type") int type
    );


    /**
     * Posts the third-party openid and a numeric type to api/auths/checkBind.json and returns a
     * LoginDto. That return type is different from bindThirdAccount and delBindThirdAccount, which
     * only return an empty payload. The type is always sent because it is an int. If openid is
     * null, Retrofit leaves it out and only type=... goes in the body. This path is under
     * api/auths, not api/user like the other binding calls in this interface.
     */
    @FormUrlEncoded
    @POST("api/auths/checkBind.json")
    Observable<JsonResult<LoginDto>> checkBind(
            @Field("openid") String openid,
            @Field("type") int type
    );

    /**
     * 查询三方绑定状态
     *
     * @return
     */
    @POST("api/user/accountSafe.json")
    Observable<JsonResult<ThirdBindStatusDto>> checkBindStatus();


    /**
     * 我的推荐列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/myRecommendGoods.json")
    Observable<JsonResult<List<MyRecommendDto>>> myRecommendList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * Shares its Java name with the paged myRecommendList, but goes to a different endpoint
     * (api/live/goods/list) and sends storeId before the paging fields. Which request is made
     * depends purely on the argument list.
     */
    @FormUrlEncoded
    @POST("api/live/goods/list")
    Observable<JsonResult<List<MyRecommendDto>>> myRecommendList(
            @Field("storeId") String storeId,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );
    /**
     * 添加推荐商品
     * @param isLiveShow
     * @param storeId
     * @param ids
     * @return
     */
    @FormUrlEncoded
    @POST("api/goods/live/update")
    Observable<JsonResult<String>> addOrDelMyGoods(
            @Field("storeId") String storeId,
            @Field("ids") String[] ids,
            @Field("isLiveShow") int isLiveShow
    );
    /**
     * 搜索推荐列表
     *
     * @param pageNumber
     * @param pageSize
     * @param goodsName
     * @return
     */
    @FormUrlEncoded
    @POST("api/goods/seaRecommendGoods.json")
    Observable<JsonResult<List<MyRecommendDto>>> searchRecommendList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("keyword") String goodsName
    );

    /**
     * Posts a keyword and a storeId to api/goods/storeGoods.json and returns goods as
     * MyRecommendDto items. It is not paged: there are no pageNumber or pageSize fields, unlike
     * searchRecommendList. Both arguments are Strings, so a null keyword or a null storeId is
     * simply left out of the body. If both are null, the form body is empty. The field order in
     * the body follows the parameter order, keyword first.
     */
    @FormUrlEncoded
    @POST("api/goods/storeGoods.json")
    Observable<JsonResult<List<MyRecommendDto>>> searchRecommendGoodsList(
            @Field("keyword") String goodsName,
            @Field("storeId") String storeId
    );

    /**
     * 保存推荐商品
     *
     * @param typeId
     * @param goodsCommonId
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/addRecommendGoods.json")
    Observable<JsonResult<String>> addOrDelRecommendGoods(
            @Field("type") int typeId,
            @Field("goodsId") String goodsCommonId
    );

    /**
     * 用户基本信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/video/profile.json")
    Observable<JsonResult<ProfileInfo>> videosProfile(
            @Field("userId") String userId
    );

    /**
     * 保存用户分享记录
     *
     * @return
     */
    @GET("api/maker/saveShareLog.json")
    Observable<JsonResult<ShareLogBean>> saveShareLog();

    /**
     * Store goods listing on api/index/search.json, one page at a time. updateTime is a primitive
     * long, so it is always sent, including as updateTime=0. storeId is dropped from the body when
     * null.
     */
    @FormUrlEncoded
    @POST("api/index/search.json")
    Observable<JsonResult<AllGoodsBean>> recommendList(
            @Field("storeId") String storeId,
            @Field("updateTime") long updateTime,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );


    /**
     * 添加地址
     *
     * @param toName
     * @param mobile
     * @param addr
     * @param areaId
     * @return
     */
    @FormUrlEncoded
    @POST("api/address/add.json")
    Observable<JsonResult<AddressDto>> addAddress(
            @Field("name") String toName,
            @Field("mobile") String mobile,
            @Field("addr") String addr,
            @Field("areaId") String areaId
    );

    /**
     * 修改地址
     *
     * @param toName
     * @param mobile
     * @param addr
     * @param areaId
     * @return
     */
    @FormUrlEncoded
    @POST("api/address/update.json")
    Observable<JsonResult<EmptyDto>> updateAddress(
            @Field("name") String toName,
            @Field("mobile") String mobile,
            @Field("addr") String addr,
            @Field("areaId") String areaId,
            @Field("addrId") String addrId
    );

    /**
     * 设置默认地址
     *
     * @param addrId
     * @return
     */
    @FormUrlEncoded
    @POST("api/address/setDefault.json")
    Observable<JsonResult<EmptyDto>> setAddressDefault(
            @Field("addrId") String addrId
    );

    /**
     * 获取默认地址
     *
     * @return
     */
    @POST("api/address/getDefault.json")
    Observable<JsonResult<List<AddressDto>>> getDefaultAddress();

    /**
     * 获取用户地址列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/address/list.json")
    Observable<JsonResult<List<AddressDto>>> addressList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 删除地址
     *
     * @param addrId
     * @return
     */
    @FormUrlEncoded
    @POST("api/address/remove.json")
    Observable<JsonResult<EmptyDto>> removeAddress(
            @Field("addrId") String addrId
    );

    /**
     * 佣金余额提现
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/withdraw.json")
    Observable<JsonResult<EmptyDto>> withdraw(@FieldMap Map<String, String> map);


    /**
     * 佣金提现界面及提现规则
     *
     * @return
     */
    @POST("api/user/balance/withdrawJsp.json")
    Observable<JsonResult<WithDrawDto>> withdrawJsp();

    /**
     * 获取提现详情
     *
     * @return
     */
    @POST("api/user/balance/balanceDetail.json")
    Observable<JsonResult<BalanceDetailDto>> getBalanceDetail();

    /**
     * 提现记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/balance/balanceList.json")
    Observable<JsonResult<BalanceListDto>> getBalanceList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * Overload of getBalanceList that posts to the same api/user/balance/balanceList.json path and
     * adds an lgType String. Because lgType is a String, passing null drops the field. In that
     * case the request body is the same as the two-argument form, for example
     * pageNumber=1&pageSize=20. Both forms return a BalanceListDto, so callers can use either one
     * without changing how they parse the result.
     */
    @FormUrlEncoded
    @POST("api/user/balance/balanceList.json")
    Observable<JsonResult<BalanceListDto>> getBalanceList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("lgType") String lgType);

    /**
     * 切换收益
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/switchEarnings.json")
    Observable<JsonResult<EmptyDto>> switchEarnings(@FieldMap Map<String, String> params);

    /**
     * 今日会员权益
     *
     * @return
     */
    @GET("api/user/getTodayMemberBenefit.json")
    Observable<JsonResult<CommonMemberBean>> getTodayMemberBenefit();

    /**
     * 获取我的推广数据
     *
     * @return
     */
    @GET("api/extension/getExtensionInfo.json")
    Observable<JsonResult<ExtensionInfo>> getExtensionInfo();

    /**
     * 我的粉丝贡献
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/fanscontributeList.json")
    Observable<JsonResult<List<FansContributeDto>>> getFansContributeList(
            @Field("userId") String userId
    );

    /**
     * 判断用户是否拥有抽奖机会
     *
     * @return
     */
    @POST("api/extension/isHaveRewardChance.json")
    Observable<JsonResult<GoldEggData>> isHaveRewardChance();

    /**
     * 领取彩蛋奖励
     *
     * @param childId
     * @return
     */
    @FormUrlEncoded
    @POST("api/extension/reveivedReward.json")
    Observable<JsonResult<GoldEggBean>> reveivedReward(
            @Field("childMemberId") String childId);

    /**
     * 获取我的优惠券数量
     *
     * @return
     */
    @POST("api/coupon/count.json")
    Observable<JsonResult<CouponCountDto>> couponCount();

    /**
     * 我的优惠券
     *
     * @param pageNumber
     * @param pageSize
     * @param state
     * @return
     */
    @FormUrlEncoded
    @POST("api/coupon/myCoupon.json")
    Observable<JsonResult<List<MyCouponDto>>> myCoupon(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("state") int state);

    /**
     * 清理过期、失效的优惠券
     *
     * @param couponids
     * @return
     */
    @FormUrlEncoded
    @POST("api/coupon/removeExpire")
    Observable<JsonResult<EmptyDto>> removeExpire(
            @Field("couponIds") String couponids);


    /**
     * 金币兑换信息
     *
     * @return
     */
    @POST("api/vip/info")
    Observable<JsonResult<VipMoneyInfo>> vipMoneyInfo();

    /**
     * 金币兑换
     *
     * @param amount
     * @param paymentCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/vip-excharge")
    Observable<JsonResult<PayDto>> vipExcharge(
            @Field("amount") String amount,
            @Field("paymentCode") String paymentCode
    );

    /**
     * 充值
     *
     * @param amount
     * @param paymentCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/excharge.json")
    Observable<JsonResult<PayDto>> excharge(
            @Field("amount") String amount,
            @Field("paymentCode") String paymentCode
    );

    /**
     * 检查师徒站是否已申请
     *
     * @return
     */
    @POST("api/user/checkPromoter")
    Observable<JsonResult<Integer>> checkPromoter();

    /**
     * 商品分类列表
     *
     * @return
     */
    @GET("/api/maker/showGoodsClassList.json")
    Observable<JsonResult<List<GoodsClassListDto>>> showGoodsClassList();

    /**
     * 广告位和抢单信息
     *
     * @return
     */
    @GET("api/maker/getAdvertisingInfo.json")
    Observable<JsonResult<AdvertisingInfo>> getAdvertisingInfo();

    /**
     * 推广员申请入口
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("api/maker/applyMaker.json")
    Observable<JsonResult<String>> applyMaker(
            @Part MultipartBody.Part file);

    /**
     * 判断用户可否抢广告
     *
     * @return
     */
    @GET("api/maker/isHaveAdvertisingRevenueToday.json")
    Observable<JsonResult<AdvertisingRevenueData>> isHaveAdvertisingRevenueToday();

    /**
     * 推广员首页
     *
     * @return
     */
    @GET("api/maker/makerCenter.json")
    Observable<JsonResult<MakerCenterBean>> makerCenter();

    /**
     * 推广员植入中的推荐商品
     *
     * @param type
     * @return
     */
    @GET("api/maker/maybeLikeGoodsList.json")
    Observable<JsonResult<List<HotGoodsDto>>> maybeLikeGoodsList(@Query("makerType") String type);

    /**
     * 推广员植入中的推荐商品
     *
     * @return
     */
    @GET("api/maker/maybeLikeGoodsList.json")
    Observable<JsonResult<List<HotGoodsDto>>> maybeLikeGoodsList();

    /**
     * 首页广告收益界面数据
     *
     * @return
     */
    @GET("api/maker/receivingAdIncome.json")
    Observable<JsonResult<ReceiveIncomeData>> receivingAdIncome();

    /**
     * 广告框广告的商品列表
     *
     * @return
     */
    @GET("api/maker/advertisingGoodsList.json")
    Observable<JsonResult<List<CashbackGoodsDto>>> advertisingGoodsList(@Query("goodsClassId") String classId);

    /**
     * 我的社区
     *
     * @param pageNumber
     * @param queryType
     * @return
     */
    @FormUrlEncoded
    @POST("api/maker/myCommunity.json")
    Observable<JsonResult<GetMyCommunityBean>> myCommunity(
            @Field("pageNumber") int pageNumber,
            @Field("queryType") int queryType
    );
    /**
     * 我的社区 自定义接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/maker/myCommunity.json")
    Observable<JsonResult<GetMyCommunityBean>> myCommunity(
            @FieldMap Map<String, String> map
    );

    /**
     * 检查用户是否有提交资和门槛的权利
     *
     * @return
     */
    @POST("api/user/checkQualification")
    Observable<JsonResult<CheckQualificationData>> checkQualification();

    /**
     * 推广员可否申请开店  同上
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/confirmQualification")
    Observable<JsonResult<CheckQualificationData>> checkQualification(@Field("type") int type);


    /**
     * 判断用户实力精英是否过期
     *
     * @return
     */
    @POST("api/user/checkInvitationType")
    Observable<JsonResult<CheckInvitationType>> checkInvitationType();


    /**
     * Posts a single int type to api/user/level.json and returns a LevelDto. It shares that path
     * with userlevel, which sends no body. The server can tell the two apart only by whether a
     * type field is present. Since type is a primitive, even type=0 is sent, so passing 0 never
     * turns this call into the body-less userlevel request.
     */
    @FormUrlEncoded
    @POST("api/user/level.json")
    Observable<JsonResult<LevelDto>> wealthlevel(@Field("type") int type);

    @POST("api/user/level.json")
    Observable<JsonResult<LevelDto>> userlevel();


    /**
     * 代理商--获取首页
     *
     * @return
     */
    @POST("api/ledger/centre")
    Observable<JsonResult<StatisticsBean>> getCentre();

    /**
     * 双色球兑换
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/maker/makerIdleIngots/trade.json")
    Observable<JsonResult<EmptyDto>> trade(@FieldMap Map<String, String> map);

    /**
     * 发布视频
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/uploadVideo")
    Observable<JsonResult<EmptyDto>> uploadVideo(@FieldMap Map<String, String> params);

    /**
     * 视频信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/video")
    Observable<JsonResult<VideoDetailsBean>> videosDetails(@FieldMap Map<String, String> params);

    /**
     * 视频评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/videoComments")
    Observable<JsonResult<List<CommentListBean>>> videoComments(@FieldMap Map<String, String> params);

    /**
     * 视频点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/likeVideo")
    Observable<JsonResult<EmptyDto>> likeVideo(@FieldMap Map<String, String> params);

    /**
     * 添加视频评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/addVideoComment")
    Observable<JsonResult<EmptyDto>> addVideoComment(@FieldMap Map<String, String> params);

    /**
     * 视频分享转发
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("api/spark/shareVideo")
    Observable<JsonResult<EmptyDto>> videoShareNumber(@FieldMap Map<String, String> params);


    /**
     * 视频--获取用户的视频列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/myVideos.json")
    Observable<JsonResult<List<VideoListBean>>> getUserVideoList(@FieldMap Map<String, String> params);

    /**
     * 视频--获取某一类型的视频列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/blanketVideos")
    Observable<JsonResult<List<VideoListBean>>> getVideoList(@FieldMap Map<String, String> params);

    /**
     * 视频--获取某一类型的视频列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/blanketVideos")
    Observable<JsonResult<List<VideoListBean>>> videos(@FieldMap Map<String, Object> params);

    /**
     * 视频--获取类型
     *
     * @return
     */
    @GET("api/spark/getSparkCategory")
    Observable<JsonResult<List<VideoType>>> getVideoType();


    /**
     * 视频--获取用户自己的视频列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/myVideos")
    Observable<JsonResult<List<VideoListBean>>> getMyVideos(@FieldMap Map<String, String> params);

    /**
     * 视频--删除我的视频
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/deleteVideo")
    Observable<JsonResult<EmptyDto>> deleteMyVideos(@FieldMap Map<String, String> params);

    /**
     * 视频分享次数
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/shareNumber")
    Observable<JsonResult<ShareNumber>> videosShares(@FieldMap Map<String, String> params);


    /**
     * vip预算明细
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/vip/giftCouponsLog")
    Observable<JsonResult<BudgetDetailDto>> giftCouponsLog(@Field("pageSize") int pageSize,
                                                           @Field("pageNumber") int pageNumber);

    /**
     * 添加或取消评论点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/spark/addMemberComment")
    Observable<JsonResult<EmptyDto>> addMemberComment(@FieldMap Map<String, String> params);

    /**
     * 企业申请
     */
    @Multipart
    @POST("api/job/company/apply")
    Observable<JsonResult<EmptyDto>> companyApply(@Part MultipartBody.Part companyLogoFile,
                                                  @Part("areaId") long areaId,
                                                  @Part("address") String address,
                                                  @Part("companyName") String companyName,
                                                  @Part("shortName") String shortName,
                                                  @Part("companyProfile") String companyProfile,
                                                  @Part("industryNo") int industryNo,
                                                  @Part("scale") int scale,
                                                  @Part("companyLogoUrl") String companyLogoUrl);

    /**
     * 企业设置
     */
    @POST("api/job/company/set")
    Observable<JsonResult<CompanyBean>> companySet();

    /**
     * 招聘人员信息更新
     */
    @FormUrlEncoded
    @POST("api/job/company/recruiter/update")
    Observable<JsonResult<CompanyBean>> companyUpdate(@Field("userPhone") String userPhone,
                                                      @Field("userMail") String userMail);

    /**
     * 企业岗位添加
     */
    @FormUrlEncoded
    @POST("api/job/company/position/add")
    Observable<JsonResult<EmptyDto>> companyAddPosition(@Field("name") String name,
                                                        @Field("experienceYear") String experienceYear,
                                                        @Field("profile") String profile,
                                                        @Field("degree") int degree,
                                                        @Field("education") int education,
                                                        @Field("companyMail") String companyMail,
                                                        @Field("salary") int salary);

    /**
     * 企业岗位列表
     */
    @FormUrlEncoded
    @POST("api/job/company/position/positionList")
    Observable<JsonResult<List<CompanyPositonBean>>> companyPositon(@Field("pageSize") int pageSize,
                                                                    @Field("pageNumber") int pageNumber);

    /**
     * 企业岗位详情
     */
    @FormUrlEncoded
    @POST("api/job/company/position/detail")
    Observable<JsonResult<CompanyInfoBean>> companyPosition(@Field("id") long id);

    /**
     * 企业岗位删除
     */
    @FormUrlEncoded
    @POST("api/job/company/position/delete")
    Observable<JsonResult<CompanyPositonBean>> companyJobDelete(@Field("id") long id);

    /**
     * 求职者主页信息
     */
    @POST("api/job/seeker/userDetail")
    Observable<JsonResult<LiveUserBean>> userDetail();

    /**
     * 求职者申请
     */
    @FormUrlEncoded
    @POST("api/job/seeker/add")
    Observable<JsonResult<EmptyDto>> seekerApply(@Field("name") String name,
                                                 @Field("phone") String phone,
                                                 @Field("mail") String mail,
                                                 @Field("experienceYear") int experienceYear,
                                                 @Field("profile") String profile,
                                                 @Field("education") int education,
                                                 @Field("lastCompany") String companyName,
                                                 @Field("salaryRequirement") int salary,
                                                 @Field("jobPositionId") long positionId);

    /**
     * 求职者一级行业列表
     */
    @POST("api/job/firstLevelIndustryList")
    Observable<JsonResult<List<Industry>>> firstLevelIndustryList();

    /**
     * 求职者二级行业列表
     */
    @FormUrlEncoded
    @POST("api/job/secondLevelIndustryList")
    Observable<JsonResult<List<Industry>>> secondLevelIndustryList(@Field("parentNo") long parentNo);

    /**
     * 一级职位列表
     */
    @POST("api/job/firstLevelPositonList")
    Observable<JsonResult<List<WorkPosition>>> workLevelPositonList();

    /**
     * 下级职位列表
     */
    @FormUrlEncoded
    @POST("api/job/positonList")
    Observable<JsonResult<List<WorkPosition>>> workLevelPositonList(@Field("parentId") long parentId);

    /**
     * 求职者投递公司
     */
    @FormUrlEncoded
    @POST("api/job/seeker/send")
    Observable<JsonResult<EmptyDto>> seekerSend(@Field("companyId") long companyId);

    /**
     * 求职者投递列表
     */
    @FormUrlEncoded
    @POST("api/job/seeker/sendList")
    Observable<JsonResult<List<SeekerListBean>>> seekerSendList(@Field("pageSize") int pageSize,
                                                                @Field("pageNumber") int pageNumber);

    /**
     * 求职者视频
     */
    @FormUrlEncoded
    @POST("api/job/seeker/videos")
    Observable<JsonResult<List<SeekerVideoBean>>> seekerVideoList(@FieldMap Map<String, String> params);

    /**
     * 求职者视频
     */
    @FormUrlEncoded
    @POST("api/job/seeker/videos")
    Observable<JsonResult<List<SeekerVideoBean>>> seekersVideoList(@FieldMap Map<String, Object> params);

    /**
     * 求职者详情
     */
    @FormUrlEncoded
    @POST("api/job/seeker/detail")
    Observable<JsonResult<SeekerInfoBean>> seekerDetail(@Field("id") long seekerId);

    /**
     * 招聘人员主页－－－》招聘人员&已收藏人才列表
     */
    @FormUrlEncoded
    @POST("api/job/company/inviteList")
    Observable<JsonResult<List<CompanyListBean>>> companySendList(@Field("pageSize") int pageSize,
                                                                  @Field("pageNumber") int pageNumber);

    /**
     * 求职者视频详情
     */
    @FormUrlEncoded
    @POST("api/spark/seekerVideoDetail")
    Observable<JsonResult<SeekerVideoDetailBean>> seekerVideoDetail(@FieldMap Map<String, String> params);

    /**
     * 企业基本信息查看
     */
    @FormUrlEncoded
    @POST("api/job/company/detail")
    Observable<JsonResult<CompanyBean>> companyDetail(@Field("id") long id);

    /**
     * 对象收藏
     */
    @FormUrlEncoded
    @POST("api/job/company/invite")
    Observable<JsonResult<EmptyDto>> companyInvite(@Field("seekerId") long seekerId);

    /**
     * 招聘人员对已收藏作出回应
     */
    @FormUrlEncoded
    @POST("api/job/company/replySend")
    Observable<JsonResult<EmptyDto>> companyReplySend(@Field("id") long id,
                                                      @Field("status") int status);

    /**
     * 企业下求职者信息视频
     */
    @FormUrlEncoded
    @POST("api/job/company/videos")
    Observable<JsonResult<List<CompanyVideoBean>>> companyVideoList(@FieldMap Map<String, String> params);

    /**
     * 企业下求职者信息视频
     */
    @FormUrlEncoded
    @POST("api/job/company/videos")
    Observable<JsonResult<List<CompanyVideoBean>>> companyVideoLists(@FieldMap Map<String, Object> params);

    /**
     * 求职者视频详情
     */
    @FormUrlEncoded
    @POST("api/spark/jobVideoDetail")
    Observable<JsonResult<CompanyVideoDetailBean>> companyVideosDetails(@FieldMap Map<String, String> params);

    /**
     * 企业的招聘视频
     */
    @FormUrlEncoded
    @POST("api/spark/jobVideo")
    Observable<JsonResult<VideoListBean>> getJobVideo(@Field("companyId") long companyId);

    /**
     * 求职者的求职视频
     */
    @FormUrlEncoded
    @POST("api/spark/jobVideo")
    Observable<JsonResult<VideoListBean>> getSeekerVideo(@Field("seekerId") long seekerId);


    /**
     * 社区招募
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/communityRecruit")
    Observable<JsonResult<EmptyDto>> communityRecruit(
            @FieldMap Map<String, String> params
    );


    /**
     * 填写物流信息
     */
    @FormUrlEncoded
    @POST("api/order/fillInLogisticsInformation")
    Observable<JsonResult<EmptyDto>> fillInLogisticsInformation(@FieldMap Map<String, String> params);

    /**
     * 提交司机申请
     */
    @Multipart
    @POST("api/driver/save")
    Observable<JsonResult<EmptyDto>> submitDriver(@Part("driverYear") int driverYear,
                                                  @Part MultipartBody.Part frontFile,
                                                  @Part MultipartBody.Part backFile);

    /**
     * 提交供应商申请
     */
    @Multipart
    @POST("api/supplier/save")
    Observable<JsonResult<EmptyDto>> submitSupplier(@Part("province") String province,
                                                    @Part("city") String city,
                                                    @Part("areaInfo") String areaInfo,
                                                    @Part("address") String address,
                                                    @Part("type") String type,
                                                    @Part MultipartBody.Part frontFile,
                                                    @Part MultipartBody.Part backFile);

    /**
     * 余额转账
     * @param toMemberId 目标member
     * @param number 转账额度
     * @param payPassWord 钱包密码
     * @return
     */
    @POST("api/transfer/balance-transfer")
    @FormUrlEncoded
    Observable<JsonResult<BaseBean>> balanceTransfer(
            @Field("toMemberId")
                    Long toMemberId,
            @Field("number")
                    double number,
            @Field("payPassWord")
                    String payPassWord
    );
    /**
     * 获取oss上传相关参数
     * @return
     */
    @GET("admin/oss/token")
    Observable<JsonResult<Map>>token();
    /**
     * 查询用户
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/user-by-mobile")
    Observable<JsonResult<UserInfoDto>> getUserInfo(@Field("mobile") String mobile);

    /**
     * 钱包--转账
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/transfer/transferAccount")
    Observable<JsonResult<EmptyDto>> transferAccount(@FieldMap Map<String,String> params);

}
