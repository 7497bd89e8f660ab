/*
 * Rebuilds each outgoing request with a fixed User-Agent. When Hawk storage holds a sessionId, it
 * also sends that value under two header names. It then logs the header names and the method, URL
 * and body before passing the rebuilt request down the chain.
 */
package com.melbelia.wantong.http;

import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 网络请求拦截器，主要功能，添加请求头并打印请求信息
 * */
public class RequestHeaderInterceptor implements Interceptor {
 
    private static final Charset UTF8 = Charset.forName("UTF-8");
 
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request(); //这个chain里面包含了request和response，所以你要什么都可以从这里拿
        RequestBody requestBody = request.body();

        Request.Builder requestBuilder = request.newBuilder();
        // addHeader appends rather than replaces, so removing the header first ensures any
        // User-Agent already on the request is replaced instead of being joined by a second value.
        requestBuilder.removeHeader("User-Agent"); // 强制覆盖User-Agent
        requestBuilder.addHeader("User-Agent", "shop-app-Android-4.3");
        StringBuffer sbRequestInfo = new StringBuffer();
        if (Hawk.contains("sessionId")) {
            String sessionId = Hawk.get("sessionId");
            // The same stored value goes out under both header names, but only the placeholder,
            // never the value itself, enters the log text.
            requestBuilder.addHeader("sessionId", sessionId);
            requestBuilder.addHeader("X-Access-Token", sessionId);
            // 日志中不输出会话令牌
            if (sbRequestInfo.length() == 0) {
                sbRequestInfo.append("sessionId=***");
            } else {
                sbRequestInfo.append("&");
                sbRequestInfo.append("sessionId=***");
            }
        }
        String requestLog = String.format("%s %s",request.method(),request.url());

        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            // The placeholder and body are appended only when a body exists, so GET requests log
            // just the method and URL. A POST logs something like "POST url?sessionId=***
            // a=1&b=2".
            requestLog += "?" + sbRequestInfo + " " + buffer.readString(UTF8);
        }


        // Only header names are logged, so the session value does not appear in this line either.
        LogUtil.e( "头部信息", requestBuilder.build().headers().names()+"");
        LogUtil.e( "请求信息", requestLog);
 
        return chain.proceed(requestBuilder.build());
    }
}
