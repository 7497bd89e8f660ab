// Stand-in server (see StandInServer): accounts. The tourist live account pool, login with phone and
// password, SMS codes (kept on the server; no SMS can be sent), registration and password reset.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.okContent;
import static com.melbelia.wantong.host.StandInServer.pick;

class AuthEndpoints {

    /** api/common/msg.json msgType: 0 registration, 1 the other flows of a registered phone, 2 binding. */
    private static final int SMS_REGISTER = 0;
    private static final int SMS_REGISTERED = 1;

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
            if (!user.get("password").getAsString().equals(call.param("password"))) {
                return fail(40003, "密码错误");
            }
            return okContent(login(server, user));
        });

        server.route("api/auths/loginLogo.json", call -> ok(server.data.get("loginLogo")));

        server.route("api/common/msg.json", call -> {
            String mobile = call.param("mobile");
            if (!mobile.matches("1\\d{10}")) return fail(0, "请输入正确的手机号码");
            boolean registered = server.find("users", "mobile", mobile) != null;
            int type = call.intParam("msgType", SMS_REGISTER);
            if (type == SMS_REGISTER && registered) return fail(0, "该手机号已注册");
            if (type == SMS_REGISTERED && !registered) return fail(0, "该手机号未注册");
            server.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return ok(new JsonObject());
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

        server.route("api/startlive/getMsgInfon.json", call -> call.user == null ? notLoggedIn()
                : ok(pick(call.user, "isLiveRemind", "isNoDisturb", "isRecPrivateMsg")));
    }

    private static boolean codeMatches(StandInServer server, String mobile, String code) {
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
