// Stand-in server (see StandInServer): what the live room and the private messages ask the shop's
// server: the accounts a user talks to (followed, customer service), relations, the message check,
// the system messages. The rooms and the messages themselves run in the live and IM stand-ins.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;

class LiveRoomEndpoints {

    static void register(final StandInServer server) {
        // 关注的人的 IM 账号：消息页列出与他们的会话，其余的进“打招呼”。
        server.route("api/live/listAccounts.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray accounts = new JsonArray();
            for (JsonElement e : server.list("follows")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject followed = server.userById(f.get("followId").getAsString());
                if (f.get("userId").getAsString().equals(id(call.user)) && followed != null) {
                    accounts.add(followed.get("liveAccount"));
                }
            }
            return ok(accounts);
        });

        // 所有客服账号：各店铺的 chatAccount。
        server.route("api/live/allstoreaccount.json", call -> {
            JsonArray accounts = new JsonArray();
            for (JsonElement e : server.list("stores")) {
                JsonObject store = e.getAsJsonObject();
                if (store.has("chatAccount")) accounts.add(store.get("chatAccount"));
            }
            return ok(accounts);
        });

        // 与各账号的关系，顺序同 accounts：拉黑了对方，未关注对方即陌生人。
        server.route("api/live/getRelation.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray relations = new JsonArray();
            for (String account : call.param("accounts").split(",")) {
                JsonObject other = server.find("users", "liveAccount", account);
                String otherId = other == null ? "" : id(other);
                JsonObject relation = new JsonObject();
                relation.addProperty("isBlack", has(server, "blacks", "blackId", id(call.user), otherId) ? 1 : 0);
                relation.addProperty("isStranger", has(server, "follows", "followId", id(call.user), otherId) ? 0 : 1);
                relations.add(relation);
            }
            return ok(relations);
        });

        // 私信内容检查：空的不发，通过的原样返回。
        server.route("api/live/sendLiveLiveGuests.json", call -> {
            if (call.user == null) return notLoggedIn();
            if (call.param("content").trim().isEmpty()) return fail(0, "发送内容不能为空");
            if (server.find("users", "liveAccount", call.param("account")) == null) return fail(0, "用户不存在");
            return ok(call.param("content"));
        });

        // 系统消息：未读条数，最新一条的时间和内容。
        server.route("api/message/messageList.json", call -> {
            if (call.user == null) return notLoggedIn();
            int count = 0;
            JsonObject latest = null;
            for (JsonElement e : server.list("systemMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("userId").getAsString().equals(id(call.user))) continue;
                if (!m.has("read")) count++;
                if (latest == null || m.get("time").getAsLong() > latest.get("time").getAsLong()) latest = m;
            }
            JsonObject tip = new JsonObject();
            tip.addProperty("messageCount", String.valueOf(count));
            tip.addProperty("messageTime", latest == null ? 0 : latest.get("time").getAsLong());
            tip.addProperty("msgContent", latest == null ? "" : latest.get("content").getAsString());
            return ok(tip);
        });
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static boolean has(StandInServer server, String list, String field, String userId, String otherId) {
        for (JsonElement e : server.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(userId) && o.get(field).getAsString().equals(otherId)) return true;
        }
        return false;
    }
}
