/*
 * Holds a process-wide singleton that builds three Retrofit instances, one per base URL. All three
 * share a single OkHttpClient with logging and header interceptors, a 30-second timeout, and Gson
 * and RxJava adapters. initHttp must run before Http.http is read or any create method is called,
 * because http stays null until then. Callers choose the factory whose base URL matches the paths
 * their interface declares. The session, token and URL fields are public, static and mutable.
 */
package com.melbelia.wantong.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Http {

    public static String user_session;
    public static String user_token = "";

    public static String baseUrl="https://api.shop.example/";
    public static String baseUrl_cc = "https://api.shop.example/gateway/";

    public static String hotel_url = "https://api.shop.example/gateway/";

    // 积分专区（车、房）H5 页面所在的服务器
    public static String h5_url = "http://10.0.0.5:8098/";


    public static String SERVICE_RULE_URL = "http://www.shop.example/front//wap/user/articleDetail.html?type=app&id=6399900873488601088";
    public static Http http;
    private Retrofit mRetrofit;
    private Retrofit mRetrofitCC;
    private Retrofit mRetrofitHotel;

    public static int header=0;

    public static void initHttp(Context context) {

        Http.http = new Http(context);
    }

    //超时时长(s)
    public static final long DEFAULT_TIMEOUT = 30L;

    public Http(Context context) {

        //添加打印日志信息
        RequestLogInterceptor interceptor=new RequestLogInterceptor();
        RequestHeaderInterceptor headerInterceptor=new RequestHeaderInterceptor();
        // Interceptors run in the order they are added. The log interceptor therefore sees the
        // request before the header interceptor adds User-Agent and session headers, and it gets
        // the response only after the header interceptor has passed it back.
        OkHttpClient client = new OkHttpClient.Builder().
                addInterceptor(interceptor).
                addInterceptor(headerInterceptor).connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS).build();

            // The base URLs are read from the static fields once, here at construction: set them
            // before initHttp (as a setting does, to point the app at another server).
            mRetrofit = new Retrofit.Builder().client(client).
                    baseUrl(baseUrl).
                    addConverterFactory(GsonConverterFactory.create()).
                    addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();

            mRetrofitCC = new Retrofit.Builder().client(client).
                    baseUrl(baseUrl_cc).
                    addConverterFactory(GsonConverterFactory.create()).
                    addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();

            mRetrofitHotel = new Retrofit.Builder().client(client).
                    baseUrl(hotel_url).
                    addConverterFactory(GsonConverterFactory.create()).
                    addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();

    }


    /**
     * Each call asks the default base-URL Retrofit for a proxy of the interface. createCCApi and
     * createHotelApi do the same against their own base URLs.
     */
    public <T> T createApi(Class<T> t) {

        return mRetrofit.create(t);
    }

    public <T> T createCCApi(Class<T> t){
        return  mRetrofitCC.create(t);
    }

    public <T> T createHotelApi(Class<T> t){
        return mRetrofitHotel.create(t);
    }

}
