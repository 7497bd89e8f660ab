/*
 * Turns an RxJava Subscriber of JsonResult into two callbacks, success and fail, that subclasses
 * implement. onNext unwraps each result: null gives fail(-1), an ok result gives success with its
 * object, and anything else gives fail with the result's code and message. onError turns any
 * stream error into fail(-1), using the message from an HTTP error body when one parses.
 * onCompleted does nothing.
 */
package com.melbelia.wantong.http;

import com.library.utils.LogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 网络请求回调
 */
public abstract class RequestCallBack<T> extends Subscriber<JsonResult<T>> {

    /**
     * 请求失败的回调
     *
     * @param code 请求返回code码
     * @param msg  提示信息
     */
    public abstract void fail(final int code, final String msg);

    /**
     * 请求成功的回调
     *
     * @param content 请求成功返回数据对象
     */
    public abstract void success(T content);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("RequestCallBack", "Throwable=" + e.toString());
        String msg = "请求失败";
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            // The error body is read only once here, with string().
            ResponseBody errorBody = exception.response().errorBody();
            try {
                // Parsed as a raw JsonResult, so only the message is used and the object is
                // ignored.
                JsonResult result = JsonUtil.fromJson(errorBody.string(), JsonResult.class);
                if (result != null) {
                    msg = result.message;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            e.printStackTrace();
        }
        // Every stream error is reported with code -1, so fail cannot tell it apart from a null
        // result by code alone.
        fail(-1, msg);
    }

    @Override
    public void onNext(JsonResult<T> t) {
        // Skips both callbacks once unsubscribed, so no work runs for a subscriber that was let
        // go.
        if (isUnsubscribed()) return;
        try {
            if (t == null) {
                fail(-1, "网络请求失败");
            } else {
                if (t.isOk()) {
                    success(t.object);
                } else {
                    fail(t.code, t.message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
