// Stand-in server (see StandInServer): the signed-in user's centre (profile, order and coupon
// counts, invitation rewards) and the recruiting lists (video types, industries, positions, videos).
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class UserEndpoints {

    /** What personCenter does not hand out. */
    private static final String[] PRIVATE_FIELDS = {"password", "paymentPassword", "liveAccount", "sign", "inviterId",
            "rewarded", "job", "promoter", "qualification", "isLiveRemind", "isNoDisturb", "isRecPrivateMsg"};

    static void register(final StandInServer server) {
        server.route("api/user/personCenter.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = call.user.deepCopy();
            for (String field : PRIVATE_FIELDS) dto.remove(field);
            dto.add("userId", call.user.get("id"));
            dto.addProperty("paymentPassword", call.user.has("paymentPassword") ? "1" : "0");
            dto.addProperty("couponNum", countOf(server, "memberCoupons", call.user, "state", "0"));
            dto.addProperty("favorites", countOf(server, "favorites", call.user, null, null));
            dto.addProperty("follows", countOf(server, "follows", call.user, null, null));
            dto.addProperty("fans", fansOf(server, call.user));
            dto.addProperty("messageNum", MineEndpoints.unread(MineEndpoints.messagesOf(server, call.user)));
            if (!dto.has("prizeEnable")) dto.addProperty("prizeEnable", false);
            return ok(dto);
        });

        server.route("api/user/checkPromoter", call -> call.user == null ? notLoggedIn()
                : ok(call.user.has("promoter") ? call.user.get("promoter").getAsInt() : 0));

        server.route("api/user/checkInvitationType", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = pick(call.user, "memberInvitationType");
            if (!dto.has("memberInvitationType")) dto.addProperty("memberInvitationType", 0);
            dto.addProperty("hasInvitation", call.user.has("inviterId") ? 1 : 0);
            return ok(dto);
        });

        server.route("api/user/getH5SecretKey.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("key", UUID.randomUUID().toString().replace("-", ""));
            return ok(dto);
        });

        // 邀请奖励：每位经自己邀请码注册、尚未领奖的会员给一次砸金蛋机会。
        server.route("api/extension/isHaveRewardChance.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("state", "0");
            JsonObject child = unrewardedChild(server, call.user);
            if (child != null) {
                dto.addProperty("state", "1");
                dto.add("childMemberId", child.get("id"));
                dto.add("childMemberName", child.get("nickname"));
                dto.addProperty("rewardType", "1");
            }
            return ok(dto);
        });

        server.route("api/extension/reveivedReward.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject child = server.userById(call.param("childMemberId"));
            if (child == null || child != unrewardedChild(server, call.user)) return fail(0, "没有可领取的奖励");
            child.addProperty("rewarded", true);
            int ingots = server.data.get("inviteRewardIngots").getAsInt();
            int had = call.user.has("ingot") ? call.user.get("ingot").getAsInt() : 0;
            call.user.addProperty("ingot", had + ingots);
            JsonObject dto = new JsonObject();
            dto.addProperty("state", "1");
            dto.addProperty("igont", ingots);
            return ok(dto);
        });

        // 升级资格：qualification 为用户达到、尚未确认的等级（1 服务商，2 运营中心），确认后生效。
        server.route("api/user/checkQualification", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("result", call.user.has("qualification") ? call.user.get("qualification").getAsInt() : 0);
            return ok(dto);
        });

        server.route("api/user/confirmQualification", call -> {
            if (call.user == null) return notLoggedIn();
            int type = call.intParam("type", 0);
            if (type == 0 || !call.user.has("qualification") || call.user.get("qualification").getAsInt() != type) {
                return fail(0, "暂无升级资格");
            }
            call.user.remove("qualification");
            call.user.addProperty("serviceLevel", type);
            JsonObject dto = new JsonObject();
            dto.addProperty("status", 0);
            return ok(dto);
        });

        server.route("api/order/cntOrder", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("waitForPayment", String.valueOf(countOf(server, "orders", call.user, "orderState", "10")));
            dto.addProperty("waitForDelivery", String.valueOf(countOf(server, "orders", call.user, "orderState", "20")));
            dto.addProperty("waitForReceive", String.valueOf(countOf(server, "orders", call.user, "orderState", "30")));
            dto.addProperty("waitForEvaluate", String.valueOf(countOf(server, "orders", call.user, "orderState", "40")));
            dto.addProperty("waitForRefund", String.valueOf(countOf(server, "refunds", call.user, "refundState", "0")));
            return ok(dto);
        });

        server.route("api/coupon/count.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("unused", countOf(server, "memberCoupons", call.user, "state", "0"));
            dto.addProperty("hasUsed", countOf(server, "memberCoupons", call.user, "state", "1"));
            dto.addProperty("expire", countOf(server, "memberCoupons", call.user, "state", "2"));
            return ok(dto);
        });

        server.route("api/job/seeker/userDetail", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = call.user.has("job") ? call.user.getAsJsonObject("job").deepCopy() : new JsonObject();
            if (!dto.has("type")) dto.addProperty("type", 0);
            return ok(dto);
        });

        server.route("api/spark/getSparkCategory", call -> ok(server.list("videoTypes")));
        server.route("api/job/firstLevelIndustryList", call -> ok(children(server, "industries", "parentNo", "0")));
        server.route("api/job/secondLevelIndustryList",
                call -> ok(children(server, "industries", "parentNo", call.param("parentNo"))));
        server.route("api/job/firstLevelPositonList", call -> ok(children(server, "positions", "parentId", "0")));
        server.route("api/job/positonList", call -> ok(children(server, "positions", "parentId", call.param("parentId"))));

        // 视频：按分类、城市、视频类型、职位和行业筛选（空条件不筛），分页。
        server.route("api/spark/blanketVideos", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (matches(v, call, "category") && matches(v, call, "city") && matches(v, call, "videoType")
                        && matches(v, call, "jobPositionId") && matches(v, call, "industryNo")) {
                    found.add(v);
                }
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });
    }

    private static boolean matches(JsonObject item, StandInServer.Call call, String field) {
        String wanted = call.param(field);
        return wanted.isEmpty() || item.has(field) && item.get(field).getAsString().equals(wanted);
    }

    /** The user's entries of the list, those whose field has the value when a field is given. */
    static int countOf(StandInServer server, String listName, JsonObject user, String field, String value) {
        int n = 0;
        for (JsonElement e : server.list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(user.get("id").getAsString())
                    && (field == null || o.has(field) && o.get(field).getAsString().equals(value))) {
                n++;
            }
        }
        return n;
    }

    private static int fansOf(StandInServer server, JsonObject user) {
        int n = 0;
        for (JsonElement e : server.list("follows")) {
            if (e.getAsJsonObject().get("followId").getAsString().equals(user.get("id").getAsString())) n++;
        }
        return n;
    }

    private static JsonArray children(StandInServer server, String listName, String parentField, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list(listName)) {
            if (e.getAsJsonObject().get(parentField).getAsString().equals(parent)) out.add(e);
        }
        return out;
    }

    private static JsonObject unrewardedChild(StandInServer server, JsonObject user) {
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("inviterId") && u.get("inviterId").getAsString().equals(user.get("id").getAsString())
                    && !u.has("rewarded")) {
                return u;
            }
        }
        return null;
    }
}
