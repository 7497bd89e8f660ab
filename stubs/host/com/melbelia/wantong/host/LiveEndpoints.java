// Stand-in server (see StandInServer): the live room lists (followed, hot, nearby) and the user's
// last position. The rooms themselves run in the live service stand-in on the phone.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class LiveEndpoints {

    static void register(final StandInServer server) {
        server.route("api/live/setLastAccessTime.json", call -> {
            if (call.user == null) return notLoggedIn();
            call.user.addProperty("lat", call.param("lat"));
            call.user.addProperty("lng", call.param("lng"));
            call.user.addProperty("lastAccessTime", System.currentTimeMillis());
            return ok(new JsonObject());
        });

        // 关注：自己关注的主播正在直播的房间。
        server.route("api/live/getFollowLiveRoomList.json", call -> {
            if (call.user == null) return notLoggedIn();
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : liveRooms(server)) {
                if (follows(server, call.user, room.get("userId").getAsString())) rooms.add(room);
            }
            return ok(items(server, call, rooms));
        });

        // 热门：正在直播的房间，观看人数多的在前。
        server.route("api/live/getHitLiveRoomList.json", call -> {
            List<JsonObject> rooms = liveRooms(server);
            rooms.sort(Comparator.comparingInt((JsonObject r) -> r.get("peopleSum").getAsInt()).reversed());
            return ok(items(server, call, rooms));
        });

        // 附近：公开了位置的直播房间，近的在前。
        server.route("api/live/getNearbyLiveRoomList.json", call -> {
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : liveRooms(server)) {
                if (room.get("locationStatus").getAsInt() == 1) rooms.add(room);
            }
            rooms.sort(Comparator.comparingDouble(r -> distance(call, r)));
            return ok(items(server, call, rooms));
        });
    }

    private static List<JsonObject> liveRooms(StandInServer server) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : server.list("liveRooms")) {
            if (e.getAsJsonObject().get("status").getAsString().equals("1")) rooms.add(e.getAsJsonObject());
        }
        return rooms;
    }

    private static boolean follows(StandInServer server, JsonObject user, String anchorId) {
        for (JsonElement e : server.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(user.get("id").getAsString())
                    && f.get("followId").getAsString().equals(anchorId)) {
                return true;
            }
        }
        return false;
    }

    /** CommonLiveItemDto rows of one page: the room with its anchor, distance and follow state. */
    private static JsonArray items(StandInServer server, StandInServer.Call call, List<JsonObject> rooms) {
        JsonArray all = new JsonArray();
        for (JsonObject room : rooms) {
            JsonObject info = pick(room, "id", "userId", "image", "description", "liveType", "status", "peopleSum",
                    "type", "locationStatus");
            info.add("roomId", room.get("id"));
            JsonObject anchor = server.userById(room.get("userId").getAsString());
            if (anchor != null) {
                info.add("userName", anchor.get("nickname"));
                if (anchor.has("sex")) info.add("sex", anchor.get("sex"));
                if (anchor.has("age")) info.add("age", anchor.get("age"));
            }
            info.addProperty("distance", Math.round(distance(call, room)));
            info.addProperty("isFollow", call.user != null && follows(server, call.user, room.get("userId").getAsString()) ? 1 : 0);
            JsonObject item = new JsonObject();
            item.add("status", room.get("status"));
            item.add("roomInfo", info);
            item.add("goods", room.has("goods") ? room.get("goods") : new JsonArray());
            all.add(item);
        }
        return page(all, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
    }

    /** Metres between the caller's lat/lng and the room's. */
    private static double distance(StandInServer.Call call, JsonObject room) {
        double lat1 = Math.toRadians(parse(call.param("lat")));
        double lat2 = Math.toRadians(room.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(room.get("lng").getAsDouble() - parse(call.param("lng")));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
