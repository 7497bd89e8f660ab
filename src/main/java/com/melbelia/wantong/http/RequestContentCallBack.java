/*
 * A subscriber for JsonContentResult envelopes, where success means code 20000 and the payload
 * sits in content. onNext passes content to success on success. A failure whose message is exactly
 * 预订失败 goes to fail(T) with the content, and any other failure goes to fail(code, msg). onError
 * turns HTTP and transport errors into fail(-1, msg), taking msg from the error body when it
 * parses.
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
public abstract class RequestContentCallBack<T> extends Subscriber<JsonContentResult<T>> {

    /**
     * 请求失败的回调
     *
     * @param code 请求返回code码
     * @param msg  提示信息
     */
    public abstract void fail(final int code, final String msg);

    /**
     * 请求失败的回调
     *
     * @param content 请求返回对象
     */
    public void fail(final T content) {

    }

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
            ResponseBody errorBody = exception.response().errorBody();
            try {
                JsonContentResult result = JsonUtil.fromJson(errorBody.string(), JsonContentResult.class);
                if (result != null) {
                    msg = result.message;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            e.printStackTrace();
        }
        // Every error path reports code -1. The message comes from the server only for an
        // HttpException whose body parses; otherwise it is the default text.
        fail(-1, msg);
    }

    @Override
    public void onNext(JsonContentResult<T> t) {
        if (isUnsubscribed()) return;
        try {
            if (t == null) {
                fail(-1, "网络请求失败");
            } else {
                if (t.isOk()) {
                    success(t.content);
                } else {
                    // The match is exact string equality, so any other wording, even with extra
                    // spaces, falls through to fail(code, msg).
                    if("预订失败".equals(t.message)){
                        fail(t.content);
                    }else {
                        fail(t.code, t.message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
