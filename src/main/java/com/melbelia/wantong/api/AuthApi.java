/*
 * Declares Retrofit endpoints for login, third-party account binding, registration, SMS
 * verification codes, password reset and payment passwords. Each method returns an RxJava
 * Observable, so nothing is sent until it is subscribed. Paths under "api/" wrap the payload in
 * JsonResult, and paths under "user/" wrap it in JsonContentResult, so callers must unwrap each
 * family differently. Methods with fields are form-encoded and send each parameter as one form
 * field. loginLogo has no fields and so carries no form annotation, because Retrofit rejects a
 * form-encoded method that declares no fields.
 */
package com.melbelia.wantong.api;

import com.melbelia.wantong.dto.LoginDto;
import com.melbelia.wantong.http.JsonContentResult;
import com.melbelia.wantong.http.JsonResult;
import com.library.dto.EmptyDto;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 登录，注册相关
 */

public interface AuthApi {

    /**
     * 登录logo
     */
    @POST("api/auths/loginLogo.json")
    Observable<JsonResult<String>> loginLogo();

    /**
     * 登录
     *
     * @param mobile
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/auths/login.json")
    Observable<JsonResult<LoginDto>> login(
            @Field("mobile") String mobile,
            @Field("password") String password
    );


    //hatch----------
    /**
     * 登录
     *
     * @param mobile
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<JsonContentResult<LoginDto>> logintwo(
            @Field("mobile") String mobile,
            @Field("password") String password
    );

    /**
     * Asks the "user/" service whether an openid from a third-party platform is already bound,
     * with type 1 WeChat, 2 QQ or 3 Weibo. It mirrors checkBind below but returns the
     * JsonContentResult wrapper.
     */
    @FormUrlEncoded
    @POST("user/check-bind")
    Observable<JsonContentResult<LoginDto>> checkLoginBind(
            @Field("openid") String openid,
            @Field("type") int type//1 微信 2 qq 3微博
    );
    /**
     * This overload of register binds a third-party openid to a mobile number. Java tells it apart
     * from the five-parameter register by its eight parameters. The int fields are primitives, so
     * they are always sent. A null String field is left out of the form by Retrofit. For example,
     * a null inviteCode produces a request without an inviteCode key.
     */
    @FormUrlEncoded
    @POST("user/bind-third-party")
    Observable<JsonContentResult<LoginDto>> register(
            @Field("openid") String openid,
            @Field("type") int type,//1 微信 2 qq 3微博
            @Field("inviteCode") String inviteCode,
            @Field("validateCode") String validateCode,
            @Field("machineType") int machineType,
            @Field("mobile") String mobile,
            @Field("memberInvitationType") int memberInvitationType,//获取会员 1:直接, 2:邀请(有openid的情况下直接登录)
            @Field("registerType") int registerType//（:1 android，:11 phone）
    );
    /**
     * Sends an SMS code through the "user/" service, matching msg under "api/common". msgType is
     * passed as given, and its meaning is not defined here.
     */
    @FormUrlEncoded
    @POST("user/send-sms")
    Observable<JsonContentResult<EmptyDto>> msgOther(
            @Field("mobile") String mobile,
            @Field("msgType") int msgType);


    /**
     * Takes the same openid and type as checkLoginBind but posts to the "api/" service, and the
     * result arrives inside a JsonResult.
     */
    @FormUrlEncoded
    @POST("api/auths/checkBind.json")
    Observable<JsonResult<LoginDto>> checkBind(
            @Field("openid") String openid,
            @Field("type") int type//1 微信 2 qq 3微博
    );

    /**
     * 注册
     *
     * @param mobile
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/auths/register.json")
    Observable<JsonResult<LoginDto>> register(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("inviteCode") String inviteCode,
            @Field("registerType") int registerType,
            @Field("validateCode") String validateCode
    );

    /**
     * 验证码校验
     *
     * @param mobile
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("api/auths/validMsg.json")
    Observable<JsonResult<EmptyDto>> validMsg(
            @Field("mobile") String mobile,
            @Field("code") String code
    );

    /**
     * 忘记密码 设置密码
     *
     * @param mobile
     * @param password
     * @param validateCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/auths/resetPassword.json")
    Observable<JsonResult<LoginDto>> resetPassword(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("validateCode") String validateCode
    );

    /**
     * 短信验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/msg.json")
    Observable<JsonResult<EmptyDto>> msg(
            @Field("mobile") String mobile,
            @Field("msgType") int msgType
    );


    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("api/user/setPaymentPassword")
    Observable<JsonResult<EmptyDto>> setPaymentPassword(
            @Field("newPaymentPassword") String newPaymentPassword
    );

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("api/user/updatePaymentPassword")
    Observable<JsonResult<EmptyDto>> updatePaymentPassword(
            @FieldMap Map<String, String> value
    );

}
