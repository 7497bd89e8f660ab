/*
 * Checks how RequestCallBack turns replies into success or fail calls, and how the saved session
 * reaches the server, against a StandInServer started fresh for each test. Each test points Http
 * at that server before initHttp. It then either subscribes through call, which logs each outcome
 * into calls, or blocks on the first reply.
 */
package com.melbelia.wantong.http;

import com.melbelia.wantong.api.AuthApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.LoginDto;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.host.StandInServer;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

import static org.junit.Assert.assertEquals;

/** The rules the start and login rest on: the reply codes and the session header. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    private StandInServer server;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void pointAtServer() {
        server = StandInServer.start();
        // Both base URLs are set before initHttp runs, and the CC gateway sits under gateway/ on
        // the same server.
        Http.baseUrl = server.baseUrl();
        Http.baseUrl_cc = server.baseUrl() + "gateway/";
        Http.initHttp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Each outcome becomes one line in calls, either 'success' plus the content's simple class
     * name or 'fail code message', so the test can compare the lines by position.
     */
    private <T> void call(Observable<JsonResult<T>> request) {
        request.subscribe(new RequestCallBack<T>() {
            @Override
            public void success(T content) {
                calls.add("success " + (content == null ? "" : content.getClass().getSimpleName()));
            }

            @Override
            public void fail(int code, String msg) {
                calls.add("fail " + code + " " + msg);
            }
        });
    }

    /**
     * Returns the session id on a good reply and 'code message' otherwise, for example '40003
     * 密码错误' for a wrong password.
     */
    private String login(String password) {
        JsonContentResult<LoginDto> reply = Http.http.createCCApi(AuthApi.class).logintwo("13800000001", password)
                .toBlocking().first();
        return reply.isOk() ? reply.content.getSessionId() : reply.code + " " + reply.message;
    }

    @Test
    public void onlyCodeOneIsSuccessAndOtherwiseTheServerMessageIsPassedOn() {
        // No session is saved yet, so this first call is expected to fail with the server's 40001.
        call(Http.http.createApi(UserApi.class).personCenter());
        Hawk.put("sessionId", login("abc12345"));
        call(Http.http.createApi(UserApi.class).personCenter());
        // This 404 carries its own message in the body. The expected fail passes on 接口不存在 with
        // code -1 rather than the HTTP status.
        Response<Object> notFound = Response.error(404,
                ResponseBody.create(MediaType.parse("application/json"), "{\"code\":404,\"message\":\"接口不存在\"}"));
        call(Observable.<JsonResult<PersonCenterDto>>error(new HttpException(notFound)));
        call(Observable.<JsonResult<PersonCenterDto>>error(new RuntimeException("no network")));
        // A null reply is expected to fail with its own text, distinct from the text for a thrown
        // error.
        call(Observable.<JsonResult<PersonCenterDto>>just(null));
        assertEquals("fail 40001 请先登录", calls.get(0));
        assertEquals("success PersonCenterDto", calls.get(1));
        assertEquals("fail -1 接口不存在", calls.get(2));
        assertEquals("fail -1 请求失败", calls.get(3));
        assertEquals("fail -1 网络请求失败", calls.get(4));
    }

    @Test
    public void theSavedSessionGoesOutWithEachRequest() {
        assertEquals("40003 密码错误", login("wrong"));
        Hawk.put("sessionId", login("abc12345"));
        PersonCenterDto me = Http.http.createApi(UserApi.class).personCenter().toBlocking().first().object;
        assertEquals("小明", me.getNickname());
        // Without the saved session the same request is refused again with 40001.
        Hawk.delete("sessionId");
        assertEquals(40001, Http.http.createApi(UserApi.class).personCenter().toBlocking().first().code);
    }
}
