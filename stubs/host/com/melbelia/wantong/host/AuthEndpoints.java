// Stand-in server (see StandInServer): accounts. The tourist live account pool, login with phone and
// password, SMS codes (kept on the server; no SMS can be sent), registration and password reset,
// sign-in with a QQ, WeChat or Weibo account bound to a phone, and WeChat's code exchange, played
// here for the WeChat app stand-in (WeChatApp), which issues the codes.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.okContent;
import static com.melbelia.wantong.host.StandInServer.pick;

class AuthEndpoints {

    /** msgType: 0 registration, 1 the other flows of a registered phone, 2 binding, 3 a new phone for the account. */
    private static final int SMS_REGISTER = 0;
    private static final int SMS_REGISTERED = 1;
    private static final int SMS_NEW_PHONE = 3;

    /** The check-bind type: the user field that holds the openid of each sign-in (1 QQ, 2 WeChat, 3 Weibo). */
    static final String[] OPENID_FIELDS = {null, "qqopenid", "weixinOpenid", "weiboOpenid"};
    /** user/check-bind: the openid is bound to no account yet, so the app asks for a phone. */
    private static final int NOT_BOUND = 60405;
    /** api/auths/checkBind.json: the openid is bound to no account, so it may be bound to this one. */
    private static final int FREE_TO_BIND = 10002;

    private static final SecureRandom random = new SecureRandom();
    private static int nextTourist;

    static void register(final StandInServer server) {
        server.route("api/startlive/getLiveTourist.json", call -> {
            JsonArray pool = server.list("liveTourists");
            if (pool.size() == 0) return fail(0, "暂无游客账号");
            JsonObject tourist = pool.get(nextTourist++ % pool.size()).getAsJsonObject();
            return ok(pick(tourist, "liveAccount", "sign"));
        });

        server.route("user/login", call -> {
            JsonObject user = server.find("users", "mobile", call.param("mobile"));
            if (user == null) return fail(40004, "该账号不存在");
            // 第三方账号绑定手机号时新建的账号没有密码，只能用第三方账号登录（或先找回密码）。
            if (call.param("password").isEmpty() || !user.get("password").getAsString().equals(call.param("password"))) {
                return fail(40003, "密码错误");
            }
            return okContent(login(server, user));
        });

        server.route("api/auths/loginLogo.json", call -> ok(server.data.get("loginLogo")));

        server.route("api/common/msg.json", call -> {
            JsonObject refusal = sendSms(server, call);
            return refusal != null ? refusal : ok(new JsonObject());
        });

        server.route("user/send-sms", call -> {
            JsonObject refusal = sendSms(server, call);
            return refusal != null ? refusal : okContent(new JsonObject());
        });

        server.route("api/auths/validMsg.json", call -> {
            if (!codeMatches(server, call.param("mobile"), call.param("code"))) return fail(0, "验证码错误");
            return ok(new JsonObject());
        });

        server.route("api/auths/register.json", call -> {
            String mobile = call.param("mobile");
            String password = call.param("password");
            if (!codeMatches(server, mobile, call.param("validateCode"))) return fail(0, "验证码错误");
            if (server.find("users", "mobile", mobile) != null) return fail(0, "该手机号已注册");
            if (password.length() < 6 || password.length() > 16) return fail(0, "密码在6-16位字符之间");
            JsonObject inviter = null;
            if (!call.param("inviteCode").isEmpty()) {
                inviter = server.find("users", "memberInvitationCode", call.param("inviteCode"));
                if (inviter == null) return fail(0, "邀请码不存在");
            }
            JsonObject user = newUser(server, mobile, password);
            if (inviter != null) user.add("inviterId", inviter.get("id"));
            server.list("users").add(user);
            server.smsCodes.remove(mobile);
            return ok(login(server, user));
        });

        server.route("api/auths/resetPassword.json", call -> {
            String mobile = call.param("mobile");
            String password = call.param("password");
            if (!codeMatches(server, mobile, call.param("validateCode"))) return fail(0, "验证码错误");
            JsonObject user = server.find("users", "mobile", mobile);
            if (user == null) return fail(0, "该手机号未注册");
            if (password.length() < 6 || password.length() > 16) return fail(0, "密码在6-16位字符之间");
            user.addProperty("password", password);
            server.smsCodes.remove(mobile);
            return ok(login(server, user));
        });

        server.route("user/check-bind", call -> {
            JsonObject user = boundUser(server, call.param("openid"), call.intParam("type", 0));
            return user == null ? fail(NOT_BOUND, "该账号未绑定手机号") : okContent(login(server, user));
        });

        server.route("api/auths/checkBind.json", call -> {
            JsonObject user = boundUser(server, call.param("openid"), call.intParam("type", 0));
            return user == null ? fail(FREE_TO_BIND, "该账号未绑定") : ok(pick(user, "id", "nickname", "avatar"));
        });

        // 第三方账号绑定手机号：手机号已注册则绑到该账号，否则以该手机号新建账号，然后登录。
        server.route("user/bind-third-party", call -> {
            String mobile = call.param("mobile");
            String openid = call.param("openid");
            int type = call.intParam("type", 0);
            if (type < 1 || type >= OPENID_FIELDS.length || openid.isEmpty()) return fail(0, "第三方账号无效");
            if (!codeMatches(server, mobile, call.param("validateCode"))) return fail(0, "验证码错误");
            if (boundUser(server, openid, type) != null) return fail(0, "该账号已绑定过用户");
            JsonObject user = server.find("users", "mobile", mobile);
            if (user == null) {
                JsonObject inviter = null;
                if (!call.param("inviteCode").isEmpty()) {
                    inviter = server.find("users", "memberInvitationCode", call.param("inviteCode"));
                    if (inviter == null) return fail(0, "邀请码不存在");
                }
                user = newUser(server, mobile, "");
                if (inviter != null) user.add("inviterId", inviter.get("id"));
                server.list("users").add(user);
            } else if (user.has(OPENID_FIELDS[type]) && !user.get(OPENID_FIELDS[type]).getAsString().isEmpty()) {
                return fail(0, "该手机号已绑定其他账号");
            }
            user.addProperty(OPENID_FIELDS[type], openid);
            server.smsCodes.remove(mobile);
            return okContent(login(server, user));
        });

        // 微信的登录服务：用微信客户端发给应用的一次性 code 换 openid（WXEntryActivity.accessTokenUrl 指向这里）。
        server.route("sns/oauth2/access_token", call -> {
            JsonObject grant = server.find("weChatCodes", "code", call.param("code"));
            JsonObject reply = new JsonObject();
            // Only the code and the appid are checked here: the secret and grant_type parameters
            // are never read, unlike WeChat's own service, which also rejects a request with a
            // wrong app secret.
            if (grant == null || !grant.get("appid").getAsString().equals(call.param("appid"))) {
                reply.addProperty("errcode", 40029);
                reply.addProperty("errmsg", "invalid code");
                return reply;
            }
            // Removing the grant makes each code work once, as on WeChat, but a code that is never
            // exchanged has no expiry here, whereas WeChat's codes lapse after a few minutes.
            server.list("weChatCodes").remove(grant);
            reply.add("openid", grant.get("openid"));
            reply.addProperty("access_token", Long.toHexString(random.nextLong()));
            reply.addProperty("refresh_token", Long.toHexString(random.nextLong()));
            reply.addProperty("expires_in", 7200);
            reply.add("scope", grant.get("scope"));
            return reply;
        });

        server.route("api/startlive/getMsgInfon.json", call -> call.user == null ? notLoggedIn()
                : ok(pick(call.user, "isLiveRemind", "isNoDisturb", "isRecPrivateMsg")));
    }

    /** Sends a code to the phone of the call (kept on the server); null when sent, else the refusal. */
    private static JsonObject sendSms(StandInServer server, StandInServer.Call call) {
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) return fail(0, "请输入正确的手机号码");
        boolean registered = server.find("users", "mobile", mobile) != null;
        int type = call.intParam("msgType", SMS_REGISTER);
        if (type == SMS_REGISTER && registered) return fail(0, "该手机号已注册");
        if (type == SMS_REGISTERED && !registered) return fail(0, "该手机号未注册");
        if (type == SMS_NEW_PHONE && registered) return fail(0, "该手机号已被使用");
        server.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /** WeChat signs the phone's WeChat user in to the app: a one-time code for the openid that WeChat gives this app. */
    static String weChatCode(StandInServer server, String appId, String scope) {
        JsonObject grant = new JsonObject();
        grant.addProperty("code", Long.toHexString(random.nextLong()));
        grant.addProperty("appid", appId);
        // The openid depends only on the app id, so every code issued for one app yields the same
        // openid, whereas WeChat gives each WeChat user a different openid for the same app.
        grant.addProperty("openid", "o" + UUID.nameUUIDFromBytes(("wechat:" + appId).getBytes()).toString().replace("-", ""));
        grant.addProperty("scope", scope);
        server.list("weChatCodes").add(grant);
        return grant.get("code").getAsString();
    }

    /** The user whose openid of the sign-in type is the given one. */
    static JsonObject boundUser(StandInServer server, String openid, int type) {
        if (openid.isEmpty() || type < 1 || type >= OPENID_FIELDS.length) return null;
        return server.find("users", OPENID_FIELDS[type], openid);
    }

    static boolean codeMatches(StandInServer server, String mobile, String code) {
        String sent = server.lastSmsCode(mobile);
        return sent != null && sent.equals(code);
    }

    /** The LoginDto of a new session for the user. */
    private static JsonObject login(StandInServer server, JsonObject user) {
        JsonObject dto = pick(user, "id", "mobile", "nickname", "avatar", "isMaker", "liveAccount", "sign",
                "qqopenid", "weixinOpenid", "weiboOpenid");
        dto.addProperty("sessionId", server.openSession(user));
        return dto;
    }

    private static JsonObject newUser(StandInServer server, String mobile, String password) {
        long id = 1;
        for (int i = 0; i < server.list("users").size(); i++) {
            id = Math.max(id, server.list("users").get(i).getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        user.addProperty("userId", String.valueOf(id));
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("avatar", "");
        user.addProperty("isMaker", "0");
        user.addProperty("isAnchor", "0");
        user.addProperty("isShopkeeper", "0");
        user.addProperty("liveAccount", "user_" + id);
        user.addProperty("sign", Long.toHexString(random.nextLong()));
        user.addProperty("memberInvitationCode", String.format("%06d", random.nextInt(1000000)));
        user.addProperty("isLiveRemind", 1);
        user.addProperty("isNoDisturb", 0);
        user.addProperty("isRecPrivateMsg", 1);
        return user;
    }
}
