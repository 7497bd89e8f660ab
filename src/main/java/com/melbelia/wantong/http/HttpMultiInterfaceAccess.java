/*
 * An RxJava subscriber for a list of JsonResult envelopes that reports success with the whole list
 * only when every element passes isOk. Otherwise the first failing element's code and message go
 * to fail. HTTP and transport errors arrive in onError, which reports code -1 with a message taken
 * from the error body when that body parses as JsonResult.
 */
package com.melbelia.wantong.http;

import com.library.utils.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 多接口访问，各接口全部 请求成功则返回
 */
public abstract class HttpMultiInterfaceAccess extends Subscriber<List<JsonResult>> {

    public abstract void success(List<JsonResult> responseList);

    public abstract void fail(final int code, final String message);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.simpleLog("Throwable=" + e.getMessage());
        String msg = "请求失败";
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            // An HttpException carries the server's error response. Its parsed message replaces
            // the default text, but if the body cannot be read or parsed, the default text stays.
            ResponseBody errorBody = exception.response().errorBody();
            try {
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
        fail(-1, msg);
    }

    @Override
    public void onNext(List<JsonResult> responseList) {
        // Returns early after unsubscription, so neither hook fires for a subscriber that has been
        // released.
        if (isUnsubscribed()) return;
        // Exceptions thrown by success or fail are printed and swallowed here, not passed on to
        // onError.
        try {
            if (responseList == null) {
                fail(-1, "网络请求失败");
            } else {
                // The first failing element ends the check. For example, with codes 1, 0, 1, fail
                // receives 0 and success never runs.
                for (JsonResult result : responseList) {
                    if (!result.isOk()) {
                        fail(result.code, result.message);
                        return;
                    }
                }
                success(responseList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
