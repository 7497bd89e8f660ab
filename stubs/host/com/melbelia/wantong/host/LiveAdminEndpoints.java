// Stand-in server (see StandInServer): a live room's management, kept on the room itself: its admins
// ("admins"), the muted ("muted"), the black room ("blacklist") and the link-mic requests ("links");
// and the anchor's side of the room: heartbeat, background, closing (which dissolves the room's group,
// so its viewers see the live end). The anchor manages everything; an admin mutes and puts in the black
// room, as the admin dialog offers them.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.livesdk.ILVLiveManager;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;

class LiveAdminEndpoints {

    /** At most this many viewers are linked to the anchor at once (the app's "已达最大连麦数"). */
    private static final int MAX_LINKS = 3;

    /** Who may do what in a room: the anchor all of it, an admin the moderating. */
    private enum Role { ANCHOR, ADMIN }

    /** What an endpoint does once the session's user may act in the room. */
    private interface RoomAction {
        JsonObject act(JsonObject room, JsonObject user, StandInServer.Call call);
    }

    static void register(final StandInServer server) {
        // 管理员：只有主播设置、取消和查看。
        server.route("api/startlive/addManage.json", inRoom(server, Role.ANCHOR, (room, user, call) -> {
            String uid = call.param("uid");
            if (server.userById(uid) == null) return fail(0, "该用户不存在");
            if (uid.equals(anchorId(room))) return fail(0, "不能设置主播为管理员");
            if (listed(room, "admins", uid)) return fail(0, "该用户已是管理员");
            list(room, "admins").add(uid);
            return ok(new JsonObject());
        }));
        server.route("api/startlive/delManage.json", inRoom(server, Role.ANCHOR,
                (room, user, call) -> remove(room, "admins", call.param("userId"), "该用户不是管理员")));
        server.route("api/startlive/manageList.json", inRoom(server, Role.ANCHOR,
                (room, user, call) -> ok(people(server, list(room, "admins"), "userId"))));

        // 禁言和房间黑名单：主播和管理员都可以，主播除外。
        server.route("api/startlive/shutup.json", inRoom(server, Role.ADMIN, (room, user, call) -> {
            String target = call.param("userId");
            JsonObject refusal = target(server, room, target, "禁言");
            if (refusal != null) return refusal;
            if (listed(room, "muted", target)) return fail(0, "该用户已被禁言");
            list(room, "muted").add(target);
            return ok(new JsonObject());
        }));
        server.route("api/startlive/delShutup.json", inRoom(server, Role.ADMIN,
                (room, user, call) -> remove(room, "muted", call.param("userId"), "该用户未被禁言")));
        server.route("api/startlive/shutupList.json", inRoom(server, Role.ADMIN,
                (room, user, call) -> pageOf(server, room, "muted", call)));

        // 踢走：进入黑名单，离开观众列表，连麦申请作废。
        server.route("api/startlive/roomblack.json", inRoom(server, Role.ADMIN, (room, user, call) -> {
            String target = call.param("userId");
            JsonObject refusal = target(server, room, target, "踢走");
            if (refusal != null) return refusal;
            if (!listed(room, "blacklist", target)) list(room, "blacklist").add(target);
            removeWhere(list(room, "guests"), target);
            removeWhere(list(room, "links"), target);
            return ok(new JsonObject());
        }));
        server.route("api/startlive/delBlackroom.json", inRoom(server, Role.ADMIN,
                (room, user, call) -> remove(room, "blacklist", call.param("userId"), "该用户不在黑名单")));
        server.route("api/startlive/roomblackList.json", inRoom(server, Role.ADMIN,
                (room, user, call) -> pageOf(server, room, "blacklist", call)));

        registerLinks(server);
        registerAnchor(server);
    }

    /** Link-mic: a viewer asks (status 0), the anchor accepts (status 1); either side ends it. */
    private static void registerLinks(final StandInServer server) {
        server.route("api/live/setLiveLink.json", inRoom(server, null, (room, user, call) -> {
            if (id(user).equals(anchorId(room))) return fail(0, "主播不能申请连麦");
            if (listed(room, "muted", id(user))) return fail(0, "你已被禁言，不能连麦");
            if (link(room, id(user)) != null) return fail(0, "你已申请连麦");
            JsonObject link = new JsonObject();
            link.addProperty("userId", id(user));
            link.addProperty("status", 0);
            list(room, "links").add(link);
            return ok(new JsonObject());
        }));
        server.route("api/live/cancelLiveLink.json", inRoom(server, null, (room, user, call) -> {
            JsonObject link = link(room, id(user));
            if (link == null || link.get("status").getAsInt() != 0) return fail(0, "你没有待处理的连麦申请");
            list(room, "links").remove(link);
            return ok(new JsonObject());
        }));
        // 排队中的申请，关注与否；isShutup 1：自己被禁言，不能申请。
        server.route("api/live/getGuestLiveLinks.json", inRoom(server, null, (room, user, call) -> {
            JsonArray users = new JsonArray();
            for (JsonElement e : waiting(room)) {
                JsonObject row = linkRow(server.userById(e.getAsString()));
                row.addProperty("follow", LiveRoomEndpoints.has(server, "follows", "followId", id(user), row.get("userId").getAsString()) ? 1 : 0);
                users.add(row);
            }
            JsonObject links = new JsonObject();
            links.add("users", page(users, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            links.addProperty("isShutup", listed(room, "muted", id(user)) ? 1 : 0);
            return ok(links);
        }));
        server.route("api/live/getAnchorLiveLinks.json", inRoom(server, Role.ANCHOR, (room, user, call) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : waiting(room)) {
                JsonObject row = linkRow(server.userById(e.getAsString()));
                row.add("account", server.userById(e.getAsString()).get("liveAccount"));
                rows.add(row);
            }
            return ok(page(rows, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        }));
        server.route("api/live/startLiveLink.json", inRoom(server, Role.ANCHOR, (room, user, call) -> {
            JsonObject link = link(room, call.param("userId"));
            if (link == null || link.get("status").getAsInt() != 0) return fail(0, "该用户没有申请连麦");
            int linked = 0;
            for (JsonElement e : list(room, "links")) {
                if (e.getAsJsonObject().get("status").getAsInt() == 1) linked++;
            }
            if (linked >= MAX_LINKS) return fail(0, "已达最大连麦数");
            link.addProperty("status", 1);
            return ok(new JsonObject());
        }));
        // 断开：连着的嘉宾自己，或者主播。
        server.route("api/live/closeLiveLink.json", inRoom(server, null, (room, user, call) -> {
            String target = call.param("userId");
            if (!target.equals(id(user)) && !id(user).equals(anchorId(room))) return fail(0, "没有权限");
            JsonObject link = link(room, target);
            if (link == null || link.get("status").getAsInt() != 1) return fail(0, "该用户不在连麦中");
            list(room, "links").remove(link);
            return ok(new JsonObject());
        }));
    }

    /** The anchor's side of a room: alive, its background, the end with its figures. */
    private static void registerAnchor(final StandInServer server) {
        server.route("api/live/anchorHeartbeat.json", inRoom(server, Role.ANCHOR, (room, user, call) -> {
            long now = System.currentTimeMillis();
            if (!room.has("startedAt")) room.addProperty("startedAt", now);
            room.addProperty("heartbeatAt", now);
            return ok(new JsonObject());
        }));
        server.route("api/live/changeBackground.json", inRoom(server, Role.ANCHOR, (room, user, call) -> {
            int no = call.intParam("no", -1);
            if (no < 0 || no > 10) return fail(0, "背景不存在");
            room.addProperty("bgNo", no);
            return ok(new JsonObject());
        }));
        // 结束：房间停播；时长从第一次心跳算，人数是在场观众，收入是本场收到的礼物，每一元记一积分。
        server.route("api/startlive/closeLivebyanchor.json", inRoom(server, Role.ANCHOR, (room, user, call) -> {
            if (!room.get("status").getAsString().equals("1")) return fail(0, "直播已结束");
            room.addProperty("status", "0");
            long started = room.has("startedAt") ? room.get("startedAt").getAsLong() : System.currentTimeMillis();
            int minutes = (int) ((System.currentTimeMillis() - started) / 60000);
            double total = 0;
            for (JsonElement e : server.list("liveGifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (gift.has("roomId") && gift.get("roomId").getAsString().equals(room.get("id").getAsString())) {
                    total += gift.get("value").getAsDouble();
                }
            }
            JsonObject end = new JsonObject();
            end.addProperty("experience", minutes);
            end.addProperty("people", String.valueOf(list(room, "guests").size()));
            end.addProperty("min", minutes);
            end.addProperty("amount", String.format("%.2f", total));
            end.addProperty("gold", String.format("%.2f", total));
            end.addProperty("integral", String.format("%.0f", total));
            room.add("guests", new JsonArray());
            room.add("links", new JsonArray());
            ILVLiveManager.getInstance().dismissGroup(room.get("id").getAsInt()); // the viewers see the live end
            return ok(end);
        }));
    }

    /** A room's endpoint: the session's user, the room (roomId), and the role it needs (null: any viewer). */
    private static StandInServer.Endpoint inRoom(StandInServer server, Role role, RoomAction action) {
        return call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject room = server.find("liveRooms", "id", call.param("roomId"));
            if (room == null) return fail(0, "房间不存在");
            boolean anchor = id(call.user).equals(anchorId(room));
            if (role == Role.ANCHOR && !anchor || role == Role.ADMIN && !anchor && !listed(room, "admins", id(call.user))) {
                return fail(0, "没有权限");
            }
            return action.act(room, call.user, call);
        };
    }

    /** Whether the user's id is in the room's list of ids (admins, muted, blacklist); a room of null has none. */
    static boolean listed(JsonObject room, String name, String userId) {
        if (room == null || !room.has(name)) return false;
        for (JsonElement e : room.getAsJsonArray(name)) {
            if (e.getAsString().equals(userId)) return true;
        }
        return false;
    }

    /** The anchor or an admin may not moderate the anchor, nor an unknown user. */
    private static JsonObject target(StandInServer server, JsonObject room, String userId, String what) {
        if (server.userById(userId) == null) return fail(0, "该用户不存在");
        return userId.equals(anchorId(room)) ? fail(0, "不能" + what + "主播") : null;
    }

    private static JsonObject remove(JsonObject room, String name, String userId, String notThere) {
        JsonArray ids = list(room, name);
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsString().equals(userId)) {
                ids.remove(i);
                return ok(new JsonObject());
            }
        }
        return fail(0, notThere);
    }

    /** A page of the room's list as rows of the app's ShutupDto / LiveBlackDto. */
    private static JsonObject pageOf(StandInServer server, JsonObject room, String name, StandInServer.Call call) {
        return ok(page(people(server, list(room, name), "uid"), call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
    }

    /** Users as the lists show them, their id under idField. */
    private static JsonArray people(StandInServer server, JsonArray ids, String idField) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject user = server.userById(e.getAsString());
            JsonObject row = StandInServer.pick(user, "avatar", "sex", "signature");
            row.add("nickName", user.get("nickname"));
            row.addProperty("level", level(user));
            row.add(idField, user.get("id"));
            rows.add(row);
        }
        return rows;
    }

    /** The ids of the viewers waiting for the anchor to accept their link-mic, in the order they asked. */
    private static JsonArray waiting(JsonObject room) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : list(room, "links")) {
            if (e.getAsJsonObject().get("status").getAsInt() == 0) ids.add(e.getAsJsonObject().get("userId"));
        }
        return ids;
    }

    /** A viewer as the link-mic lists show them. */
    private static JsonObject linkRow(JsonObject user) {
        JsonObject row = new JsonObject();
        row.add("userId", user.get("id"));
        row.add("userName", user.get("nickname"));
        row.add("userAvatar", user.get("avatar"));
        row.addProperty("userLevel", level(user));
        return row;
    }

    private static JsonObject link(JsonObject room, String userId) {
        for (JsonElement e : list(room, "links")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void removeWhere(JsonArray objects, String userId) {
        for (int i = objects.size() - 1; i >= 0; i--) {
            if (objects.get(i).getAsJsonObject().get("userId").getAsString().equals(userId)) objects.remove(i);
        }
    }

    private static JsonArray list(JsonObject room, String name) {
        if (!room.has(name)) room.add(name, new JsonArray());
        return room.getAsJsonArray(name);
    }

    private static int level(JsonObject user) {
        return user.has("grade") ? user.get("grade").getAsInt() : 0;
    }

    private static String anchorId(JsonObject room) {
        return room.get("userId").getAsString();
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }
}
