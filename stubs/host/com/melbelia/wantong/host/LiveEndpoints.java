// Stand-in server (see StandInServer): the live room lists (followed, hot, nearby, search, ranking),
// the user's last position, the anchor application and starting a live, and the anchor's live and
// recommended goods. The rooms themselves run in the live service stand-in on the phone.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class LiveEndpoints {

    static void register(final StandInServer server) {
        registerGoods(server);
        // the seed's gifts carry no time: they were sent today, as the server starts
        for (JsonElement e : server.list("liveGifts")) {
            if (!e.getAsJsonObject().has("time")) e.getAsJsonObject().addProperty("time", System.currentTimeMillis());
        }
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
        // 也是搜索结果（description）、分类（liveType）和筛选（sex、province、city）的列表。
        server.route("api/live/getHitLiveRoomList.json", call -> {
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : liveRooms(server)) {
                JsonObject anchor = server.userById(room.get("userId").getAsString());
                if (matches(room, "description", call.param("description"), true)
                        && matches(room, "liveType", call.param("liveType"), false)
                        && matches(room, "province", call.param("province"), false)
                        && matches(room, "city", call.param("city"), true)
                        && (call.param("sex").isEmpty() || anchor != null && call.param("sex").equals(anchor.get("sex").getAsString()))) {
                    rooms.add(room);
                }
            }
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

        // 附近的人：留下了位置的其他用户，近的在前，正在直播的带上房间。
        server.route("api/live/getNearbyUserList.json", call -> {
            List<JsonObject> people = new ArrayList<>();
            for (JsonElement e : server.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("lat") && !u.get("lat").getAsString().isEmpty() && u != call.user) people.add(u);
            }
            people.sort(Comparator.comparingDouble(u -> distance(call, u)));
            JsonArray all = new JsonArray();
            for (JsonObject u : people) {
                JsonObject row = pick(u, "avatar");
                row.add("userId", u.get("id"));
                row.addProperty("distance", Math.round(distance(call, u)));
                JsonObject room = roomOf(server, u.get("id").getAsString());
                row.addProperty("status", room == null ? "0" : room.get("status").getAsString());
                if (room != null) {
                    row.add("roomId", room.get("id"));
                    row.add("type", room.get("type"));
                }
                all.add(row);
            }
            return ok(page(all, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        // Each banner's page (its title and text), which the banner opens as its content.
        for (JsonElement e : server.list("liveBanners")) {
            JsonObject banner = e.getAsJsonObject();
            server.htmlPage(banner.get("page").getAsString(), banner.get("title").getAsString(), banner.get("text").getAsString());
        }
        server.route("api/live/getLiveBanner.json", call -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : server.list("liveBanners")) {
                JsonObject banner = pick(e.getAsJsonObject(), "image", "title");
                banner.addProperty("content", server.baseUrl() + e.getAsJsonObject().get("page").getAsString());
                banners.add(banner);
            }
            return ok(banners);
        });
        server.route("api/live/getLiveType.json", call -> ok(server.list("liveTypes")));
        server.route("api/live/getLiveDoc.json", call -> ok(server.list("liveDocs")));

        // 搜索页推荐：正在直播的房间，近的在前。
        server.route("api/live/searchLiveRoomList.json", call -> {
            List<JsonObject> rooms = liveRooms(server);
            rooms.sort(Comparator.comparingDouble(r -> distance(call, r)));
            return ok(items(server, call, rooms));
        });

        // 搜索用户：昵称含有关键字或编号相同的用户。
        server.route("api/live/searchUser.json", call -> {
            String words = call.param("content").trim();
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (words.isEmpty() || !u.get("nickname").getAsString().contains(words) && !u.get("id").getAsString().equals(words)) continue;
                JsonObject row = pick(u, "avatar", "age", "sex", "signature");
                row.add("uid", u.get("id"));
                row.add("nickName", u.get("nickname"));
                row.add("level", u.get("grade"));
                row.addProperty("isFollow", call.user != null && follows(server, call.user, u.get("id").getAsString()) ? 1 : 0);
                found.add(row);
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        // 排行榜：type 1 主播收到礼物的热门榜，其余为送出礼物的贡献；dateType 1（或 11）日榜，2（或 12）周榜，其余为人气总榜。
        server.route("api/live/rankingList.json", call -> {
            int dateType = call.intParam("dateType", 3) % 10;
            long since = dateType == 1 ? LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    : dateType == 2 ? System.currentTimeMillis() - 7 * 24 * 3600 * 1000L : 0;
            String who = call.intParam("type", 1) == 1 ? "anchorId" : "userId";
            Map<String, Double> sums = new LinkedHashMap<>();
            for (JsonElement e : server.list("liveGifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (gift.get("time").getAsLong() >= since) sums.merge(gift.get(who).getAsString(), gift.get("value").getAsDouble(), Double::sum);
            }
            JsonArray ranking = new JsonArray();
            sums.entrySet().stream().sorted(Map.Entry.<String, Double>comparingByValue().reversed()).forEach(entry -> {
                JsonObject u = server.userById(entry.getKey());
                if (u == null) return;
                JsonObject row = pick(u, "avatar", "age", "sex");
                row.add("uid", u.get("id"));
                row.add("nickName", u.get("nickname"));
                row.add("level", u.get("grade"));
                ranking.add(row);
            });
            return ok(ranking);
        });

        // 主播申请：两种表单存在同一条申请里，status 1 审核中，2 未通过，3 通过。
        server.route("api/startlive/sendLiveApplication", call -> apply(server, call, "content", "wechatQq"));
        server.route("api/startlive/sendLiveApplication.json", call -> apply(server, call, "name", "sex", "phone", "idCard", "image", "imageBack"));
        server.route("api/startlive/detail", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject application = server.find("liveApplications", "userId", call.user.get("id").getAsString());
            return application == null ? fail(40007, "尚未申请") : ok(pick(application, "wechatQq", "content", "status"));
        });
        // 开播前的申请状态：0 未申请，1 审核中，2 未通过，主播为 3。
        server.route("api/startlive/getLiveApplication.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject application = server.find("liveApplications", "userId", call.user.get("id").getAsString());
            JsonObject state = new JsonObject();
            state.addProperty("applyStatus", "1".equals(call.user.get("isAnchor").getAsString()) ? 3
                    : application == null ? 0 : application.get("status").getAsInt());
            state.addProperty("banstatus", call.user.has("banstatus") ? call.user.get("banstatus").getAsInt() : 0);
            return ok(state);
        });

        // 开播：主播的房间开始直播（没有就新建），返回推流用的房间号和主播口令。
        server.route("api/startlive/start-live", call -> {
            if (call.user == null) return notLoggedIn();
            if (!"1".equals(call.user.get("isAnchor").getAsString())) return fail(0, "请先申请成为主播");
            JsonObject room = roomOf(server, call.user.get("id").getAsString());
            if (room == null) {
                room = new JsonObject();
                int id = 3000;
                for (JsonElement e : server.list("liveRooms")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                room.addProperty("id", id + 1);
                room.add("userId", call.user.get("id"));
                room.addProperty("peopleSum", 0);
                room.add("goods", new JsonArray());
                server.list("liveRooms").add(room);
            }
            for (String f : new String[]{"description", "liveType", "province", "city", "password", "image"}) {
                room.addProperty(f, call.param(f));
            }
            room.addProperty("type", call.intParam("type", 1));
            room.addProperty("locationStatus", call.intParam("locationStatus", 0));
            room.addProperty("lat", parse(call.param("lat")));
            room.addProperty("lng", parse(call.param("lng")));
            room.addProperty("status", "1");
            room.addProperty("publisherpass", UUID.randomUUID().toString().substring(0, 8));
            JsonObject cc = new JsonObject();
            cc.addProperty("roomId", room.get("id").getAsString());
            cc.add("publisherpass", room.get("publisherpass"));
            return ok(cc);
        });
    }

    /** 直播商品（liveGoods）和推荐商品（recommendGoods）：每个用户自己的一份商品编号。 */
    private static void registerGoods(final StandInServer server) {
        server.route("api/live/goods/list", call -> call.user == null ? notLoggedIn()
                : ok(page(goodsRows(server, chosen(server, "liveGoods", call.user), ""), call.intParam("pageNumber", 1), call.intParam("pageSize", 10))));
        // isLiveShow 1 把选中的商品加入直播商品，0 移出。
        server.route("api/goods/live/update", call -> {
            if (call.user == null) return notLoggedIn();
            for (String id : call.param("ids").split(",")) {
                choose(server, "liveGoods", call.user, id, call.intParam("isLiveShow", 0) == 1);
            }
            return ok("");
        });
        // 店铺的在售商品（不指定店铺时为全部），可按关键字查找。
        server.route("api/goods/storeGoods.json", call -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : server.list("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (call.param("storeId").isEmpty() || call.param("storeId").equals(g.get("storeId").getAsString())) {
                    ids.add(g.get("goodsId").getAsString());
                }
            }
            return ok(goodsRows(server, ids, call.param("keyword")));
        });
        server.route("api/goods/seaRecommendGoods.json", call -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : server.list("goods")) ids.add(e.getAsJsonObject().get("goodsId").getAsString());
            return ok(page(goodsRows(server, ids, call.param("keyword")), call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });
        // type 1 推荐，2 取消推荐。
        server.route("api/user/addRecommendGoods.json", call -> {
            if (call.user == null) return notLoggedIn();
            if (server.find("goods", "goodsId", call.param("goodsId")) == null) return fail(0, "商品不存在");
            choose(server, "recommendGoods", call.user, call.param("goodsId"), call.intParam("type", 1) == 1);
            return ok("");
        });
        server.route("api/user/myRecommendGoods.json", call -> call.user == null ? notLoggedIn()
                : ok(page(goodsRows(server, chosen(server, "recommendGoods", call.user), ""), call.intParam("pageNumber", 1), call.intParam("pageSize", 10))));
        // 主播推荐的商品，带上规格，观众可直接加入购物车。
        server.route("api/user/userRecommendGoods.json", call -> {
            JsonObject anchor = server.userById(call.param("userId"));
            if (anchor == null) return fail(0, "用户不存在");
            JsonArray rows = goodsRows(server, chosen(server, "recommendGoods", anchor), "");
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                JsonObject g = server.find("goods", "goodsId", row.get("itemId").getAsString());
                JsonObject value = new JsonObject();
                value.add("value", g.get("specInfo"));
                value.add("valueId", g.get("goodsSpecId"));
                value.addProperty("enabled", true);
                JsonObject spec = new JsonObject();
                spec.addProperty("propName", "规格");
                spec.add("values", new JsonArray());
                spec.getAsJsonArray("values").add(value);
                JsonObject product = pick(g, "stock", "price");
                product.add("skuId", g.get("goodsSpecId"));
                product.add("specValueIDS", g.get("goodsSpecId"));
                product.add("image", g.get("goodsImage"));
                product.add("specMarketPrice", g.get("goodsMarketPrice"));
                row.add("specItemList", new JsonArray());
                row.getAsJsonArray("specItemList").add(spec);
                row.add("products", new JsonArray());
                row.getAsJsonArray("products").add(product);
            }
            return ok(page(rows, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });
    }

    private static List<String> chosen(StandInServer server, String listName, JsonObject user) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server.list(listName)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsString().equals(user.get("id").getAsString())) ids.add(c.get("goodsId").getAsString());
        }
        return ids;
    }

    private static void choose(StandInServer server, String listName, JsonObject user, String goodsId, boolean add) {
        JsonArray list = server.list(listName);
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject c = list.get(i).getAsJsonObject();
            if (c.get("userId").getAsString().equals(user.get("id").getAsString()) && c.get("goodsId").getAsString().equals(goodsId)) {
                list.remove(i);
            }
        }
        if (add) {
            JsonObject c = new JsonObject();
            c.add("userId", user.get("id"));
            c.addProperty("goodsId", goodsId);
            list.add(c);
        }
    }

    /** MyRecommendDto rows of the goods on sale with these ids whose name holds the keyword. */
    private static JsonArray goodsRows(StandInServer server, List<String> ids, String keyword) {
        JsonArray rows = new JsonArray();
        for (String id : ids) {
            JsonObject g = server.find("goods", "goodsId", id);
            if (g != null && HomeEndpoints.onSale(g) && g.get("goodsName").getAsString().contains(keyword)) {
                rows.add(HomeEndpoints.goodsItem(g));
            }
        }
        return rows;
    }

    private static JsonObject apply(StandInServer server, StandInServer.Call call, String... fields) {
        if (call.user == null) return notLoggedIn();
        String userId = call.user.get("id").getAsString();
        if ("1".equals(call.user.get("isAnchor").getAsString())) return fail(0, "您已经是主播");
        JsonObject application = server.find("liveApplications", "userId", userId);
        if (application == null) {
            application = new JsonObject();
            application.addProperty("userId", userId);
            server.list("liveApplications").add(application);
        } else if (application.get("status").getAsInt() == 1) {
            return fail(0, "您已经提交申请，请耐心等候审核");
        }
        for (String f : fields) {
            application.addProperty(f, call.param(f));
        }
        application.addProperty("status", 1);
        return ok(new JsonObject());
    }

    /** The user's own room, live or not. */
    private static JsonObject roomOf(StandInServer server, String userId) {
        return server.find("liveRooms", "userId", userId);
    }

    private static List<JsonObject> liveRooms(StandInServer server) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : server.list("liveRooms")) {
            if (e.getAsJsonObject().get("status").getAsString().equals("1")) rooms.add(e.getAsJsonObject());
        }
        return rooms;
    }

    /** An empty wanted value matches any room; else the room's field equals it, or contains it. */
    private static boolean matches(JsonObject room, String field, String wanted, boolean part) {
        if (wanted.isEmpty()) return true;
        String value = room.has(field) ? room.get(field).getAsString() : "";
        return part ? value.contains(wanted) : value.equals(wanted);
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
