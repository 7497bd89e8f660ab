// Stand-in server (see StandInServer): the mine area. The personal info and its changes, follows and
// fans (on the "follows" list: userId follows followId) and a user's home page, help topics with their
// pages and feedback, user and wealth levels, system messages, the accounts the message list sorts
// conversations by, and the fans' contributions to an anchor.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class MineEndpoints {

    /** FollowedOrFansDto / UserHomePageDto isFollow: 1 followed, 2 not. */
    private static final int FOLLOWED = 1;
    private static final int NOT_FOLLOWED = 2;

    static void register(final StandInServer server) {
        server.route("api/user/profile.json", call -> call.user == null ? notLoggedIn()
                : ok(pick(call.user, "avatar", "nickname", "mobile", "sex", "birthday", "signature")));

        server.route("api/user/updateAvator.json", call -> {
            if (call.user == null) return notLoggedIn();
            if (call.param("avatar").isEmpty()) return fail(0, "请选择头像");
            call.user.addProperty("avatar", call.param("avatar"));
            return ok(call.param("avatar"));
        });

        server.route("api/user/updateNickname.json", call -> {
            if (call.user == null) return notLoggedIn();
            String name = call.param("nickName").trim();
            if (name.length() < 2 || name.length() > 16) return fail(0, "昵称在2-16字之间");
            call.user.addProperty("nickname", name);
            return ok(new JsonObject());
        });

        server.route("api/user/updateSex.json", call -> {
            if (call.user == null) return notLoggedIn();
            int sex = call.intParam("sex", -1);
            if (sex != 0 && sex != 1) return fail(0, "请选择性别");
            call.user.addProperty("sex", sex);
            return ok(new JsonObject());
        });

        server.route("api/user/updateSignature.json", call -> {
            if (call.user == null) return notLoggedIn();
            if (call.param("signature").length() > 300) return fail(0, "签名不能超过300字");
            call.user.addProperty("signature", call.param("signature"));
            return ok(new JsonObject());
        });

        server.route("api/user/updateBirthday.json", call -> {
            if (call.user == null) return notLoggedIn();
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
                format.setLenient(false);
                if (format.parse(call.param("birthday")).after(new Date())) return fail(0, "生日不能晚于今天");
            } catch (ParseException e) {
                return fail(0, "生日格式不正确");
            }
            call.user.addProperty("birthday", call.param("birthday"));
            return ok(new JsonObject());
        });

        server.route("api/followfans/followUser.json", call -> {
            if (call.user == null) return notLoggedIn();
            String uid = call.param("uid");
            if (server.userById(uid) == null) return fail(0, "该用户不存在");
            if (uid.equals(id(call.user))) return fail(0, "不能关注自己");
            if (follows(server, id(call.user), uid)) return fail(0, "您已关注该用户");
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", id(call.user));
            follow.addProperty("followId", uid);
            server.list("follows").add(follow);
            return ok(new JsonObject());
        });

        server.route("api/followfans/delFollow.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray follows = server.list("follows");
            for (int i = 0; i < follows.size(); i++) {
                JsonObject f = follows.get(i).getAsJsonObject();
                if (f.get("userId").getAsString().equals(id(call.user)) && f.get("followId").getAsString().equals(call.param("uid"))) {
                    follows.remove(i);
                    return ok(new JsonObject());
                }
            }
            return fail(0, "您未关注该用户");
        });

        server.route("api/followfans/getFollows.json",
                call -> userList(server, call, followsOf(server, call.param("uid"), "userId", "followId")));
        server.route("api/followfans/getFans.json",
                call -> userList(server, call, followsOf(server, call.param("uid"), "followId", "userId")));

        server.route("api/followfans/userhomePage.json", call -> {
            JsonObject user = server.userById(call.param("userId"));
            if (user == null) return fail(0, "该用户不存在");
            JsonObject dto = pick(user, "id", "city", "avatar", "sex", "signature");
            dto.add("userId", user.get("id"));
            dto.add("nickName", user.get("nickname"));
            dto.addProperty("level", user.has("grade") ? user.get("grade").getAsInt() : 0);
            dto.addProperty("follows", followsOf(server, id(user), "userId", "followId").size());
            dto.addProperty("fans", followsOf(server, id(user), "followId", "userId").size());
            dto.addProperty("isFollow", call.user != null && follows(server, id(call.user), id(user)) ? FOLLOWED : NOT_FOLLOWED);
            int received = 0;
            int sent = 0;
            for (JsonElement e : server.list("contributions")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("userId").getAsString().equals(id(user))) received += c.get("total").getAsInt();
                if (c.get("fanId").getAsString().equals(id(user))) sent += c.get("total").getAsInt();
            }
            dto.addProperty("recAmount", received);
            dto.addProperty("sendAmount", sent);
            JsonObject room = server.find("liveRooms", "id", call.param("roomId")); // in a live room: muted 2, admin 1
            dto.addProperty("isShutup", LiveAdminEndpoints.listed(room, "muted", id(user)) ? 2 : 1);
            dto.addProperty("isManage", LiveAdminEndpoints.listed(room, "admins", id(user)) ? 1 : 0);
            return ok(dto);
        });

        // Each help topic's page: its title and answer.
        for (JsonElement e : server.list("helpTopics")) {
            JsonObject topic = e.getAsJsonObject();
            server.htmlPage(topic.get("page").getAsString(), topic.get("title").getAsString(), topic.get("answer").getAsString());
        }

        server.route("api/user/helpIndex.json", call -> {
            JsonArray topics = new JsonArray();
            for (JsonElement e : server.list("helpTopics")) {
                JsonObject topic = pick(e.getAsJsonObject(), "title");
                topic.addProperty("url", server.baseUrl() + e.getAsJsonObject().get("page").getAsString());
                topics.add(topic);
            }
            return ok(topics);
        });

        server.route("api/user/feedback.json", call -> {
            if (call.user == null) return notLoggedIn();
            if (call.param("content").trim().isEmpty()) return fail(0, "内容不能为空");
            JsonObject feedback = new JsonObject();
            feedback.add("userId", call.user.get("id"));
            feedback.addProperty("content", call.param("content"));
            feedback.addProperty("createTime", System.currentTimeMillis());
            server.list("feedbacks").add(feedback);
            return ok(new JsonObject());
        });

        // 等级：不带 type 为用户等级（经验 experience），type=1 为财富等级（财富值 wealth）。
        server.route("api/user/level.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject kind = server.data.getAsJsonObject("levels").getAsJsonObject(call.param("type").isEmpty() ? "user" : "wealth");
            String field = kind.get("value").getAsString();
            int value = call.user.has(field) ? call.user.get(field).getAsInt() : 0;
            JsonArray steps = kind.getAsJsonArray("steps");
            int at = 0;
            while (at + 1 < steps.size() && steps.get(at + 1).getAsJsonObject().get("from").getAsInt() <= value) at++;
            JsonObject dto = pick(kind, "permission", "way");
            dto.add("current", steps.get(at).getAsJsonObject().get("name"));
            dto.addProperty("currentVal", String.valueOf(value));
            dto.addProperty("top", at + 1 == steps.size());
            if (at + 1 < steps.size()) {
                JsonObject next = steps.get(at + 1).getAsJsonObject();
                dto.add("next", next.get("name"));
                dto.addProperty("nextVal", String.valueOf(next.get("from").getAsInt() - value));
            }
            return ok(dto);
        });

        server.route("api/message/messageList.json", call -> {
            if (call.user == null) return notLoggedIn();
            List<JsonObject> mine = messagesOf(server, call.user);
            JsonObject dto = new JsonObject();
            dto.addProperty("messageCount", String.valueOf(unread(mine)));
            dto.addProperty("messageTime", 0);
            if (!mine.isEmpty()) {
                JsonObject last = mine.get(mine.size() - 1);
                dto.add("messageTime", last.get("time"));
                dto.add("msgContent", last.get("content"));
            }
            return ok(dto);
        });

        // 通知列表：新的在前；看过的标为已读。
        server.route("api/message/myMessageList.json", call -> {
            if (call.user == null) return notLoggedIn();
            List<JsonObject> mine = messagesOf(server, call.user);
            JsonArray newestFirst = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject m = mine.get(i);
                JsonObject dto = pick(m, "title", "content");
                dto.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(m.get("time").getAsLong())));
                newestFirst.add(dto);
            }
            JsonArray shown = page(newestFirst, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
            for (JsonObject m : mine) m.addProperty("read", true);
            return ok(shown);
        });

        // 会话分组：关注的人的直播账号，和各店铺的客服账号；其余会话算作“打招呼”。
        server.route("api/live/listAccounts.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray accounts = new JsonArray();
            for (JsonObject followed : followsOf(server, id(call.user), "userId", "followId")) {
                if (followed.has("liveAccount")) accounts.add(followed.get("liveAccount"));
            }
            return ok(accounts);
        });

        server.route("api/live/allstoreaccount.json", call -> ok(server.list("serviceAccounts")));

        // 粉丝贡献榜：送礼总额高的在前，num 为名次；不带 userId 时为自己的。
        server.route("api/live/fanscontributeList.json", call -> {
            String anchor = call.param("userId").isEmpty() && call.user != null ? id(call.user) : call.param("userId");
            List<JsonObject> fans = new ArrayList<>();
            for (JsonElement e : server.list("contributions")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(anchor)) fans.add(e.getAsJsonObject());
            }
            fans.sort((a, b) -> b.get("total").getAsInt() - a.get("total").getAsInt());
            JsonArray rows = new JsonArray();
            for (JsonObject c : fans) {
                JsonObject fan = server.userById(c.get("fanId").getAsString());
                JsonObject row = pick(fan, "avatar");
                row.addProperty("num", rows.size() + 1);
                row.addProperty("total", c.get("total").getAsString());
                row.addProperty("integral", c.get("integral").getAsString());
                row.add("nickName", fan.get("nickname"));
                row.add("uid", fan.get("id"));
                rows.add(row);
            }
            return ok(rows);
        });
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static boolean follows(StandInServer server, String userId, String followId) {
        for (JsonElement e : server.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(userId) && f.get("followId").getAsString().equals(followId)) return true;
        }
        return false;
    }

    /** The users on the other side of the follows whose "side" field is the user: whom they follow, or their fans. */
    private static List<JsonObject> followsOf(StandInServer server, String userId, String side, String other) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : server.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject user = server.userById(f.get(other).getAsString());
            if (f.get(side).getAsString().equals(userId) && user != null) users.add(user);
        }
        return users;
    }

    /** FollowedOrFansDto rows of one page; isFollow tells whether the caller follows each one. */
    private static JsonObject userList(StandInServer server, StandInServer.Call call, List<JsonObject> users) {
        if (call.user == null) return notLoggedIn();
        JsonArray rows = new JsonArray();
        for (JsonObject user : users) {
            JsonObject row = pick(user, "avatar", "sex", "signature");
            row.add("uid", user.get("id"));
            row.add("nickName", user.get("nickname"));
            row.addProperty("level", user.has("grade") ? user.get("grade").getAsInt() : 0);
            row.addProperty("isFollow", follows(server, id(call.user), id(user)) ? FOLLOWED : NOT_FOLLOWED);
            rows.add(row);
        }
        return ok(page(rows, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
    }

    /** The system messages to the user, oldest first. */
    static List<JsonObject> messagesOf(StandInServer server, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : server.list("systemMessages")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(id(user))) mine.add(e.getAsJsonObject());
        }
        mine.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
        return mine;
    }

    static int unread(List<JsonObject> messages) {
        int n = 0;
        for (JsonObject m : messages) {
            if (!m.has("read") || !m.get("read").getAsBoolean()) n++;
        }
        return n;
    }
}
