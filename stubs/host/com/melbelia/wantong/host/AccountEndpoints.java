// Stand-in server (see StandInServer): the account settings of the signed-in user. About us, the
// platform's phone number, message notification switches, the black list, bound QQ / WeChat / Weibo
// accounts, changing the password and the phone number.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.melbelia.wantong.host.AuthEndpoints.OPENID_FIELDS;
import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class AccountEndpoints {

    static void register(final StandInServer server) {
        server.route("api/user/ourIndex.json", call -> ok(server.list("aboutUs")));

        server.route("api/user/getPlatformTel.json", call -> {
            JsonObject dto = new JsonObject();
            dto.add("tel", server.data.get("platformTel"));
            return ok(dto);
        });

        // 消息提醒：1 开，2 关。
        server.route("api/startlive/setMsgInfon.json", call -> {
            if (call.user == null) return notLoggedIn();
            for (String flag : new String[]{"isNoDisturb", "isRecPrivateMsg", "isLiveRemind"}) {
                int value = call.intParam(flag, 0);
                if (value != 1 && value != 2) return fail(0, "参数错误");
                call.user.addProperty(flag, value);
            }
            return ok(new JsonObject());
        });

        server.route("api/followfans/getBlackList.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("blacks")) {
                JsonObject black = e.getAsJsonObject();
                JsonObject other = server.userById(black.get("blackId").getAsString());
                if (black.get("userId").getAsString().equals(id(call.user)) && other != null) {
                    JsonObject dto = pick(other, "signature", "avatar", "sex");
                    dto.add("uid", other.get("id"));
                    dto.add("nickName", other.get("nickname"));
                    dto.addProperty("level", other.has("grade") ? other.get("grade").getAsInt() : 0);
                    found.add(dto);
                }
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/followfans/delBlack.json", call -> {
            if (call.user == null) return notLoggedIn();
            for (JsonElement e : server.list("blacks")) {
                JsonObject black = e.getAsJsonObject();
                if (black.get("userId").getAsString().equals(id(call.user))
                        && black.get("blackId").getAsString().equals(call.param("uid"))) {
                    server.list("blacks").remove(e);
                    return ok(new JsonObject());
                }
            }
            return fail(0, "该用户不在黑名单中");
        });

        server.route("api/user/accountSafe.json", call -> call.user == null ? notLoggedIn()
                : ok(pick(call.user, OPENID_FIELDS[1], OPENID_FIELDS[2], OPENID_FIELDS[3])));

        server.route("api/user/thirdpartyBind.json", call -> {
            if (call.user == null) return notLoggedIn();
            int type = call.intParam("type", 0);
            if (type < 1 || type >= OPENID_FIELDS.length || call.param("openid").isEmpty()) return fail(0, "第三方账号无效");
            JsonObject holder = AuthEndpoints.boundUser(server, call.param("openid"), type);
            if (holder != null && holder != call.user) return fail(0, "该账号已绑定过用户");
            call.user.addProperty(OPENID_FIELDS[type], call.param("openid"));
            return ok(new JsonObject());
        });

        server.route("api/user/thirdpartyUnBind.json", call -> {
            if (call.user == null) return notLoggedIn();
            int type = call.intParam("type", 0);
            if (type < 1 || type >= OPENID_FIELDS.length || call.user.remove(OPENID_FIELDS[type]) == null) {
                return fail(0, "未绑定该账号");
            }
            return ok(new JsonObject());
        });

        server.route("api/user/validPassword.json", call -> {
            if (call.user == null) return notLoggedIn();
            return call.user.get("password").getAsString().equals(call.param("password")) ? ok(new JsonObject())
                    : fail(0, "原密码错误");
        });

        server.route("api/user/updatePassword.json", call -> {
            if (call.user == null) return notLoggedIn();
            String password = call.param("password");
            if (password.length() < 6 || password.length() > 16) return fail(0, "密码在6-16位字符之间");
            call.user.addProperty("password", password);
            return ok(new JsonObject());
        });

        // 更换手机号：验证码发到新手机号（msgType 3），该号未被使用。
        server.route("api/user/updateMobile.json", call -> {
            if (call.user == null) return notLoggedIn();
            String mobile = call.param("mobile");
            if (!AuthEndpoints.codeMatches(server, mobile, call.param("code"))) return fail(0, "验证码错误");
            if (server.find("users", "mobile", mobile) != null) return fail(0, "该手机号已被使用");
            call.user.addProperty("mobile", mobile);
            server.smsCodes.remove(mobile);
            return ok(new JsonObject());
        });
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }
}
