/*
 * Lets the call proceed first, then logs the URL-decoded request line and body along with the full
 * response body. It returns a copy of the response whose body is rebuilt from the logged text.
 */
package com.melbelia.wantong.http;

import com.library.utils.LogUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 网络请求拦截器，主要功能，打印请求参数与返回信息
 * */
public class RequestLogInterceptor implements Interceptor {
 
    private static final Charset UTF8 = Charset.forName("UTF-8");
 
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request(); //这个chain里面包含了request和response，所以你要什么都可以从这里拿
        Response response = chain.proceed(request);
        RequestBody requestBody = request.body();
        ResponseBody responseBody = response.body();

        String requestLog = String.format("%s %s",request.method(),request.url());
        if (requestBody != null){
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            requestLog += "?\n"+buffer.readString(UTF8);
        }
        try {
            // Decoding turns form-encoded bodies into readable text. A malformed escape such as a
            // lone % throws, and in that case an empty line is logged instead.
            LogUtil.e("RequestLogInterceptor", URLDecoder.decode(requestLog,"utf-8"));
        } catch (Exception e) {
            LogUtil.e("RequestLogInterceptor","");
        }

        // string() reads the body to the end and closes it, so the response must receive a fresh
        // body built from these bytes; otherwise later readers would find it already consumed.
        String responseLog = responseBody == null ? "null" : responseBody.string();

        LogUtil.e("RequestLogInterceptor", String.format("%s %s%s",request.method(),request.url(),responseLog));

        // When the response had no body, the replacement body carries the text "null" with a JSON
        // media type.
        return response.newBuilder().body(ResponseBody.create(responseBody == null ? MediaType.parse("application/json") : responseBody.contentType(), responseLog.getBytes()))
            .build();
    }
}
