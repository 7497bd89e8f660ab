package com.melbelia.wantong.api;

import com.melbelia.wantong.activity.CCRoom;
import com.melbelia.wantong.activity.cclive.CCRoomListBean;
import com.melbelia.wantong.dto.CloseLiveDto;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.dto.CreateLiveRoomDto;
import com.melbelia.wantong.dto.ExitLiveDto;
import com.melbelia.wantong.dto.FriendRelationDto;
import com.melbelia.wantong.dto.GifsByUserDto;
import com.melbelia.wantong.dto.GuestLinksDto;
import com.melbelia.wantong.dto.IMUserDto;
import com.melbelia.wantong.dto.LiveAdvDto;
import com.melbelia.wantong.dto.LiveAmountDto;
import com.melbelia.wantong.dto.LiveApplicationDto;
import com.melbelia.wantong.dto.LiveBannerDto;
import com.melbelia.wantong.dto.LiveBlackDto;
import com.melbelia.wantong.dto.LiveDocDto;
import com.melbelia.wantong.dto.LiveGifDto;
import com.melbelia.wantong.dto.LiveGuestsDto;
import com.melbelia.wantong.dto.LiveLinksDto;
import com.melbelia.wantong.dto.LiveNearbyUserDto;
import com.melbelia.wantong.dto.LiveRankingDto;
import com.melbelia.wantong.dto.LiveRedPacketDto;
import com.melbelia.wantong.dto.LiveSearchRecommendDto;
import com.melbelia.wantong.dto.LiveSearchUserDto;
import com.melbelia.wantong.dto.LiveTouristDto;
import com.melbelia.wantong.dto.LiveTypeDto;
import com.melbelia.wantong.dto.ManageDto;
import com.melbelia.wantong.dto.RoomInfoDto;
import com.melbelia.wantong.dto.ShutupDto;
import com.melbelia.wantong.dto.UserRecommendDto;
import com.melbelia.wantong.http.JsonResult;
import com.library.dto.EmptyDto;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LiveApi {

    /**
     * 获取CC房间验证码
     * roomid（string)房间id
     */
    @FormUrlEncoded
    @POST("cc/coderoom")
    Observable<JsonResult<CCRoom>> CCRoomCode(@Field("roomid") String roomid);

    /**
     * 获取CC房间列表
     * pagenum（int）每页多少条
     * pageindex（int）第几页
     */
    @FormUrlEncoded
    @POST("cc/listroom")
    Observable<JsonResult<CCRoomListBean>> CCRoomList(@Field("pagenum") int pagenum, @Field("pageindex") int pageindex);

    /**
     * 添加房间管理员
     * 参数：
     * roomId long 房间id
     * uid String 用户id
     */
    @FormUrlEncoded
    @POST("api/startlive/addManage.json")
    Observable<JsonResult<EmptyDto>> addManage(@Field("roomId") long id, @Field("uid") String uid);


    /**
     * 所有客服账号
     */
    @POST("api/live/allstoreaccount.json")
    Observable<JsonResult<List<String>>> allstoreaccount();

    /**
     * 主播端心跳
     * 参数：
     * roomId long
     * guestId 最后一个连线人Id
     */
    @FormUrlEncoded
    @POST("api/live/anchorHeartbeat.json")
    Observable<JsonResult<EmptyDto>> anchorHeartbeat(@Field("roomId") long roomId, @Field("guestId") String guestId);


    /**
     * 申请直播
     * content：申请内容
     * wechatQq：wechatQq
     *
     * @param content
     * @param wechatQq
     * @return
     */
    @FormUrlEncoded
    @POST("api/startlive/sendLiveApplication")
    Observable<JsonResult<EmptyDto>> applyLiveApplication(@Field("content") String content, @Field("wechatQq") String wechatQq);

    /**
     * 取消连麦
     * 参数：
     * userId String 用户Id
     * roomId long 房间Id
     *
     * @param userId
     * @param roomId
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/cancelLiveLink.json")
    Observable<JsonResult<EmptyDto>> cancelLiveLink(@Field("userId") String userId, @Field("roomId") long roomId);

    /**
     * 切换背景
     * 参数 no 背景编号
     *
     * @param roomId
     * @param no
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/changeBackground.json")
    Observable<JsonResult<EmptyDto>> changeBackground(@Field("roomId") long roomId, @Field("no") int no);

    /**
     * 结束直播
     * 参数：
     * roomId long
     */
    @FormUrlEncoded
    @POST("api/startlive/closeLivebyanchor.json")
    Observable<JsonResult<CloseLiveDto>> closeLive(@Field("roomId") long roomId);

    /**
     * 关闭连麦
     * 参数：
     * userId 用户Id
     * roomId 房间Id
     */
    @FormUrlEncoded
    @POST("api/live/closeLiveLink.json")
    Observable<JsonResult<EmptyDto>> closeLiveLink(@Field("userId") String userId, @Field("roomId") long roomId);

    /**
     * 创建CC直播
     * name 房间名称
     * desc 描述(介绍)
     *
     * @param roomName    房间名称
     * @param description 描述
     * @return
     */
    @FormUrlEncoded
    @POST("cc/createroom")
    Observable<JsonResult<CCRoom>> createCCRoom(@Field("name") String roomName, @Field("desc") String description);

    /**
     * @param roomName      房间名称
     * @param description   描述
     * @param templatetype  房间模板的id
     * @param authtype      验证信息(string)
     * 用户权限，如下：
     * 0：只能观看
     * 1：发言和聊天
     * 2：视频聊天
     * 3：主持人
     * @param publisherpass 主播口令
     * @param assistantpass 用户口令，外部用户进入视频房间的密码
     * @param liveType      分类id
     * @param image         封面
     * @param city          所在城市
     * @param type          直播开放类型:1所有用户都可观看2指定用户可以观看3购买指定内容的用户可观看
     * @return
     */
    @FormUrlEncoded
    @POST("cc/createroom")
    Observable<JsonResult<CCRoom>> createCCRoom(@Field("roomName") String roomName,
                                                @Field("description") String description,
                                                @Field("templatetype") String templatetype,
                                                @Field("authtype") String authtype,
                                                @Field("publisherpass") String publisherpass,
                                                @Field("assistantpass") String assistantpass,
                                                @Field("liveType") String liveType,
                                                @Field("image") String image,
                                                @Field("city") String city,
                                                @Field("type") Integer type);


    /**
     * 创建直播
     * 参数：
     * description：描述
     * liveType：分类ID
     * image：封面
     * province：所在省份
     * city：所在城市
     * type：直播开放类型1所有用户都可观看2指定用户可以观看3购买指定内容的用户可观看
     * password： 直播间密码
     * lng: 经度
     * lat: 纬度
     * commentPrice:评论金额
     * locationStatus:是否展示定位信息 0 = 不展示 1 = 展示
     */
    @FormUrlEncoded
    @POST("api/startlive/createLiveRoom.json")
    Observable<JsonResult<CreateLiveRoomDto>> createLiveRoom(@Field("description") String description,
                                                             @Field("liveType") String liveType,
                                                             @Field("image") String image,
                                                             @Field("province") String province,
                                                             @Field("city") String city,
                                                             @Field("type") int type,
                                                             @Field("password") String password,
                                                             @Field("lng") double lng,
                                                             @Field("lat") double lat,
                                                             @Field("commentPrice") double commentPrice,
                                                             @Field("locationStatus") int locationStatus);


    /**
     * 移除黑名单
     * 参数： userId （String） 用户Id，  roomId（long）  房间id
     */
    @FormUrlEncoded
    @POST("api/startlive/delBlackroom.json")
    Observable<JsonResult<EmptyDto>> delBlackroom(@Field("userId") String userId, @Field("roomId") long roomId);

    /**
     * 删除管理员
     * 参数： roomId （long）房间id
     * userId （String） 用户Id
     */
    @FormUrlEncoded
    @POST("api/startlive/delManage.json")
    Observable<JsonResult<EmptyDto>> delManage(@Field("roomId") long roomId, @Field("userId") String userId);

    /**
     * 移除禁言
     * 参数： userId （String） 用户Id，  roomId（long）  房间id
     */
    @FormUrlEncoded
    @POST("api/startlive/delShutup.json")
    Observable<JsonResult<EmptyDto>> delShutup(@Field("userId") String userId, @Field("roomId") long roomId);

    /**
     * 结束直播cc
     * roomId 房间号
     *
     * @param roomId 房间号
     * @return
     */
    @FormUrlEncoded
    @POST("api/startlive/end-live")
    Observable<JsonResult<EmptyDto>> endLive(@Field("roomId") String roomId);


    /**
     * 退出直播
     * 参数： roomId（long）  房间id
     */
    @FormUrlEncoded
    @POST("api/live/exitLive.json")
    Observable<JsonResult<ExitLiveDto>> exitLive(@Field("roomId") long roomId);

    /**
     * 获取直播间银币数量
     * 参数： 无
     */
    @POST("api/live/getAmount.json")
    Observable<JsonResult<LiveAmountDto>> getAmount();

    /**
     * 获取连麦对方信息
     * pageNumber（int）页码
     * pageSize（int）页面大小
     * 房间id（long）roomId
     */
    @FormUrlEncoded
    @POST("api/live/getAnchorLiveLinks.json")
    Observable<JsonResult<List<LiveLinksDto>>> getAnchorLiveLinks(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("roomId") long roomId);

    /**
     * 直播礼物
     * 参数： 直播间id
     */
    @FormUrlEncoded
    @POST("api/live/getGifsByuser.json")
    Observable<JsonResult<List<GifsByUserDto>>> getGifsByuser(@Field("roomId") long roomId);

    /**
     * 获取连麦对方信息
     * pageNumber（int）页码
     * pageSize（int）页面大小
     * 房间id（long）roomId
     */
    @FormUrlEncoded
    @POST("api/live/getGuestLiveLinks.json")
    Observable<JsonResult<GuestLinksDto>> getGuestLiveLinks(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("roomId") long roomId);

    /**
     * 热门
     * pageNumber：1 必填
     * pageSize： 每页条数 必填
     * lng：经度
     * lat：纬度
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/getHitLiveRoomList.json")
    Observable<JsonResult<List<CommonLiveItemDto>>> getHotLiveList(@FieldMap Map<String, String> params);

    /**
     * 直播间广告
     * 参数： 无
     */
    @POST("api/live/getLiveAdvList.json")
    Observable<JsonResult<List<LiveAdvDto>>> getLiveAdvList();


    /**
     * 申请直播
     * 参数： 无
     */
    @POST("api/startlive/getLiveApplication.json")
    Observable<JsonResult<LiveApplicationDto>> getLiveApplication();


    /**
     * 直播Banner
     * 参数：无
     */
    @POST("api/live/getLiveBanner.json")
    Observable<JsonResult<List<LiveBannerDto>>> getLiveBanner();

    /**
     * 直播间信息
     * 参数： 无
     */
    @POST("api/live/getLiveDoc.json")
    Observable<JsonResult<List<LiveDocDto>>> getLiveDoc();

    /**
     * 关注的直播
     * pageNumber：1 必填
     * pageSize： 每页条数 必填
     * lng：经度
     * lat：纬度
     *
     * @param pageNumber
     * @param pageSize
     * @param lng        经度
     * @param lat        纬度
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/getFollowLiveRoomList.json")
    Observable<JsonResult<List<CommonLiveItemDto>>> getLiveFollowList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("lng") String lng, @Field("lat") String lat);


    /**
     * 直播礼物
     * 参数： 无
     */
    @POST("api/live/getLiveGif.json")
    Observable<JsonResult<List<LiveGifDto>>> getLiveGif();

    /**
     * 获取连麦嘉宾
     * 参数：
     * roomId （long） 房间id
     *
     * @param roomId
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/getLiveGuests.json")
    Observable<JsonResult<LiveGuestsDto>> getLiveGuests(@Field("roomId") long roomId);


    /**
     * 排行榜
     * 参数：
     * type：0:贡献值，1:魅力值 (必填)
     * dateType：10:总榜，11：日榜，12:周榜 (必填)
     */
    @FormUrlEncoded
    @POST("api/live/rankingList.json")
    Observable<JsonResult<List<LiveRankingDto>>> getLiveRankingList(@Field("type") int type, @Field("dateType") int dateType);

    /**
     * 抢红包
     * 参数：
     * roomId long （房间id）
     * redId String (红包Id)
     * sendUserId String  用户Id
     * type:1：礼物  2：评论
     * anchorId：主播ID
     * id 礼物ID (礼物传，不传评论id)
     */
    @FormUrlEncoded
    @POST("api/live/getLiveRedPackets.json")
    Observable<JsonResult<String>> getLiveRedPackets(@Field("roomId") long roomId, @Field("redId") String redId, @Field("sendUserId") String sendUserId, @Field("type") int type, @Field("anchorId") String anchorId, @Field("id") String giftId);


    /**
     * 可抢红包列表
     * 参数：
     * roomId long
     */
    @FormUrlEncoded
    @POST("api/live/getLiveRedPacketsList.json")
    Observable<JsonResult<List<LiveRedPacketDto>>> getLiveRedPacketsList(@Field("roomId") long roomId);


    /**
     * 直播间信息
     * 参数： id(long)主播ID
     */
    @FormUrlEncoded
    @POST("api/live/getLiveRoomInfo.json")
    Observable<JsonResult<RoomInfoDto>> getLiveRoomInfo(@Field("id") long id);

    /**
     * 获取游客信息，消耗银币及获得魅力值
     * 参数： 无
     */
    @POST("api/startlive/getLiveTourist.json")
    Observable<JsonResult<LiveTouristDto>> getLiveTourist();


    /**
     * 所有直播分类
     * 参数： 无
     */
    @POST("api/live/getLiveType.json")
    Observable<JsonResult<List<LiveTypeDto>>> getLiveType();

    /**
     * 附近的直播
     * pageNumber：1 必填
     * pageSize： 每页条数 必填
     * lng：经度
     * lat：纬度
     */
    @FormUrlEncoded
    @POST("api/live/getNearbyLiveRoomList.json")
    Observable<JsonResult<List<CommonLiveItemDto>>> getNearbyLiveRoomList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("lng") String lng, @Field("lat") String lat);

    /**
     * 附近的人
     * pageNumber：1 必填
     * pageSize： 每页条数 必填
     * lng：经度
     * lat：纬度
     */
    @FormUrlEncoded
    @POST("api/live/getNearbyUserList.json")
    Observable<JsonResult<List<LiveNearbyUserDto>>> getNearbyLiveUserList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("lng") String lng, @Field("lat") String lat);


    /**
     * 查找关注关系
     * 参数：
     * accounts 查找好友关系
     * 例如："account1,account2"
     */
    @FormUrlEncoded
    @POST("api/live/getRelation.json")
    Observable<JsonResult<List<FriendRelationDto>>> getRelation(@Field("accounts") String accounts);

    /**
     * 搜索页推荐直播
     * lng：经度
     * lat：纬度
     */
    @FormUrlEncoded
    @POST("api/live/searchLiveRoomList.json")
    Observable<JsonResult<List<LiveSearchRecommendDto>>> getSearchPageList(@Field("lng") String lng, @Field("lat") String lat);


    /**
     * 搜索用户
     *
     * @param content
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/searchUser.json")
    Observable<JsonResult<List<LiveSearchUserDto>>> getSearchUserResult(@Field("content") String content, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 查询用户信息及关注关系
     * 参数： account 查找好友ID
     */
    @FormUrlEncoded
    @POST("api/live/getUserByAccount.json")
    Observable<JsonResult<IMUserDto>> getUserByAccount(@Field("account") String account);

    /**
     * 用户同款推荐
     * 参数：
     * userId 用户Id
     * pageNumber 页码
     * pageSize 页面大小
     *
     * @param userId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/userRecommendGoods.json")
    Observable<JsonResult<List<UserRecommendDto>>> getUserRecommendGoods(@Field("userId") String userId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 嘉宾端心跳
     * 参数：
     * guestId String 最后一个主播Id
     *
     * @param guestId
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/guestHeartbeat.json")
    Observable<JsonResult<EmptyDto>> guestHeartbeat(@Field("guestId") String guestId);


    /**
     * 举报主播
     * 参数： roomId long 直播房间ID
     * userId 用户Id
     * content 举报内容
     */
    @FormUrlEncoded
    @POST("api/live/inform.json")
    Observable<JsonResult<EmptyDto>> inform(@Field("roomId") long roomId, @Field("userId") String userId, @Field("content") String content);

    /**
     * 获取所有用户ID
     * 参数：无
     */
    @POST("api/live/listAccounts.json")
    Observable<JsonResult<List<String>>> listAccounts();


    /**
     * 管理员列表
     * 参数： roomId（long）房间id
     *
     * @param roomId
     * @return
     */
    @FormUrlEncoded
    @POST("api/startlive/manageList.json")
    Observable<JsonResult<List<ManageDto>>> manageList(@Field("roomId") long roomId);


    /**
     * 加入黑名单
     * 参数： userId （String） 用户Id，  roomId（long）  房间id
     */
    @FormUrlEncoded
    @POST("api/startlive/roomblack.json")
    Observable<JsonResult<EmptyDto>> roomblack(@Field("userId") String userId, @Field("roomId") long roomId);

    /**
     * 黑名单列表
     * 参数： pageNumber （int）页码
     * pageSize （int)  页面大小
     * roomId long  直播间id
     */
    @FormUrlEncoded
    @POST("api/startlive/roomblackList.json")
    Observable<JsonResult<List<LiveBlackDto>>> roomblackList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("roomId") long roomId);

    /**
     * 直播申请
     * <p>
     * 参数： name 姓名
     * sex 性别
     * phone 手机号
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/startlive/sendLiveApplication.json")
    Observable<JsonResult<EmptyDto>> sendLiveApplication(@Field("name") String name,
                                                         @Field("sex") String sex,
                                                         @Field("phone") String phone);

    /**
     * 发送正式直播申请
     * name：姓名
     * idCard：身份证号
     * phone：手机号
     * sex：性别
     * image：正面照片URL
     * imageBack：背面照片URL
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/startlive/sendLiveApplication.json")
    Observable<JsonResult<EmptyDto>> sendLiveApplication(@Field("name") String name,
                                                         @Field("sex") String sex,
                                                         @Field("phone") String phone,
                                                         @Field("idCard") String idCard,
                                                         @Field("image") String image,
                                                         @Field("imageBack") String imageBack);

    /**
     * 发送直播评论
     * 参数：
     * content String 评论内容
     * roomId long 直播间id
     * type: 消息类型  1:抢沙发红包 2:饭卡红包 3:99红包
     */
    @FormUrlEncoded
    @POST("api/live/sendLiveComment.json")
    Observable<JsonResult<String>> sendLiveComment(@Field("content") String content, @Field("roomId") long roomId, @Field("type") int type);


    /**
     * 申请连麦（添加嘉宾）
     * 参数：
     * content String 申请内容
     * account String 手机号或微信
     */
    @FormUrlEncoded
    @POST("api/live/sendLiveLiveGuests.json")
    Observable<JsonResult<String>> sendLiveComment(@Field("content") String content, @Field("account") String account);

    /**
     * 发送红包到群
     * 参数：
     * roomId long 房间id
     * amountMoney String 金额
     * anchorId 主播ID
     * num 红包个数
     *
     * @param roomId
     * @param amountMoney
     * @param anchorId
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/sendRedPacket2Group.json")
    Observable<JsonResult<EmptyDto>> sendRedPacket2Group(@Field("roomId") long roomId, @Field("amountMoney") String amountMoney, @Field("anchorId") String anchorId, @Field("num") String num);

    /**
     * 发送直播礼物
     * 参数： roomId（long）  房间id，   gifId（long） 礼物id ，   num（int）  礼物数量
     */
    @FormUrlEncoded
    @POST("api/live/sentLiveGif.json")
    Observable<JsonResult<Double>> sentLiveGif(@Field("roomId") long roomId, @Field("gifId") long gifId, @Field("num") int num);

    /**
     * 更新用户参观房间的时间和位置
     * 参数： lat  纬度
     * lng  经度
     */
    @FormUrlEncoded
    @POST("api/live/setLastAccessTime.json")
    Observable<JsonResult<EmptyDto>> setLastAccessTime(@Field("lat") double lat, @Field("lng") double lng);

    /**
     * 开启连麦
     * 参数：
     * anchorId String 主播Id
     * roomId long 房间Id
     *
     * @param anchorId
     * @param roomId
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/setLiveLink.json")
    Observable<JsonResult<EmptyDto>> setLiveLink(@Field("anchorId") String anchorId, @Field("roomId") long roomId);


    /**
     * 禁言
     * 参数： userId （String） 用户Id，  roomId（long）  房间id
     */
    @FormUrlEncoded
    @POST("api/startlive/shutup.json")
    Observable<JsonResult<EmptyDto>> shutup(@Field("userId") String userId, @Field("roomId") long roomId);


    /**
     * 禁言列表
     * 参数： pageNumber （int）页码
     * pageSize （int)  页面大小
     * roomId long  直播间id
     */
    @FormUrlEncoded
    @POST("api/startlive/shutupList.json")
    Observable<JsonResult<List<ShutupDto>>> shutupList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("roomId") long roomId);

    /**
     * 开始直播
     *
     * @param description 描述
     * @return
     */
    @FormUrlEncoded
    @POST("api/startlive/start-live")
    Observable<JsonResult<CCRoom>> startLive(@Field("description") String description,
                                             @Field("liveType") String liveType,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("type") int type,
                                             @Field("password") String password,
                                             @Field("lat") double lat,
                                             @Field("lng") double lng,
                                             @Field("locationStatus") int locationStatus,
                                             @Field("image") String image);
    /**
     * 发起连麦
     * 参数：
     * userId String 用户Id
     * roomId long 房间Id
     * @param userId
     * @param roomId
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/startLiveLink.json")
    Observable<JsonResult<EmptyDto>> startLiveLink(@Field("userId") String userId, @Field("roomId") long roomId);

    /**
     * This overload sends only the room id under the key "id", with no "password" key in the body.
     * It posts to the same path as the two-argument overload below, so the server can tell the two
     * apart only by whether "password" is present. Returning EmptyDto means the JsonResult wrapper
     * alone carries the outcome. As with every Observable here, the check runs only on subscribe
     * and runs again on each new subscription.
     */
    @FormUrlEncoded
    @POST("api/live/validateLiveRoomPass.json")
    Observable<JsonResult<EmptyDto>> validateLiveRoomPass(@Field("id") long id);

    /**
     * The password is sent as the form field "password" next to "id". If the password is null,
     * Retrofit drops that field, and the request body becomes the same as the one-argument
     * overload above. An empty string is different: it is still sent, as "password=" with no
     * value. The value is percent-encoded as form data, so any characters can be passed without
     * escaping by the caller.
     */
    @FormUrlEncoded
    @POST("api/live/validateLiveRoomPass.json")
    Observable<JsonResult<EmptyDto>> validateLiveRoomPass(@Field("id") long id, @Field("password") String password);


}
