// Stand-in server (see StandInServer): the promotions. Flash sale screenings and their goods with
// the users' reminders, group buying (activities, the groups formed on them and their members, a
// group being complete when its members reach the activity's size), and crowdfunding (shares
// paid for raise the goods' progress until the target is reached). Times in the seed are minutes
// from the moment the server starts.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class PromotionEndpoints {

    private static final long MINUTE = 60_000L;
    /** A group that is not complete within this time has failed. */
    private static final long GROUP_LIFE = 24 * 60 * MINUTE;

    static void register(final StandInServer server) {
        long now = System.currentTimeMillis();
        for (JsonElement e : server.list("seckillScreenings")) {
            JsonObject s = e.getAsJsonObject();
            long start = now + s.get("startsInMinutes").getAsLong() * MINUTE;
            s.addProperty("start", start);
            s.addProperty("end", start + s.get("minutes").getAsLong() * MINUTE);
            s.addProperty("screeningsName", new SimpleDateFormat("HH:mm").format(new Date(start)));
        }
        for (JsonElement e : server.list("groupActivities")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("end", now + a.get("endsInMinutes").getAsLong() * MINUTE);
        }
        for (JsonElement e : server.list("groupOrders")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("createdAt", now - g.get("startedMinutesAgo").getAsLong() * MINUTE);
        }
        fillHome(server);

        // ---- flash sale ----

        server.route("api/shopActivity/seckillList.json", call -> {
            long time = System.currentTimeMillis();
            JsonArray screenings = new JsonArray();
            for (JsonElement e : server.list("seckillScreenings")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("end").getAsLong() <= time) continue;
                JsonObject info = pick(s, "screeningsId", "screeningsName", "title", "subtitle");
                info.addProperty("times", Math.max(s.get("start").getAsLong() - time, 0));
                screenings.add(info);
            }
            String screeningsId = call.param("screeningsId");
            if (screeningsId.isEmpty() && screenings.size() > 0) {
                screeningsId = screenings.get(0).getAsJsonObject().get("screeningsId").getAsString();
            }
            JsonArray goods = new JsonArray();
            for (JsonElement e : server.list("seckillGoods")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("screeningsId").getAsString().equals(screeningsId)) goods.add(seckillItem(server, s, call.user));
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("screeningsId", screeningsId);
            dto.add("screeningsInfo", screenings);
            dto.add("activityGoodslist", page(goods, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        server.route("api/shopActivity/seckillGoods.json", call -> {
            JsonObject s = server.find("seckillGoods", "activityId", call.param("activityId"));
            if (s == null) return fail(0, "活动不存在");
            JsonObject screening = server.find("seckillScreenings", "screeningsId", s.get("screeningsId").getAsString());
            long time = System.currentTimeMillis();
            long start = screening.get("start").getAsLong();
            long end = screening.get("end").getAsLong();
            JsonObject activity = pick(s, "activityId", "screeningsId");
            activity.add("screeningsName", screening.get("screeningsName"));
            activity.addProperty("activityStatus", time < start ? 10 : time < end ? 20 : 30);
            activity.addProperty("times", time < start ? start - time : Math.max(end - time, 0));
            JsonObject detail = goodsDetail(server, s.get("goodsId").getAsString(), s.get("activityPrice"), call.user);
            detail.add("activityPrice", s.get("activityPrice"));
            detail.add("stockNumber", s.get("stockNumber"));
            detail.add("saleNum", s.get("saleNum"));
            JsonObject dto = new JsonObject();
            dto.add("activityInfo", activity);
            dto.add("goodsDetailInfo", detail);
            return ok(dto);
        });

        server.route("api/activityRemindMsg/addRemindMsg.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject s = server.find("seckillGoods", "activityId", call.param("activityId"));
            if (s == null) return fail(0, "活动不存在");
            if (remindOf(server, call.user, s) != null) return fail(0, "已设置提醒");
            JsonObject remind = new JsonObject();
            remind.addProperty("remindMsgId", "r" + (server.list("remindMsgs").size() + 1) + "-" + System.nanoTime() % 100000);
            remind.add("userId", call.user.get("id"));
            remind.add("activityId", s.get("activityId"));
            remind.addProperty("specId", call.param("specId"));
            server.list("remindMsgs").add(remind);
            return ok(pick(remind, "remindMsgId"));
        });

        server.route("api/activityRemindMsg/cancelRemindMsg.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject remind = server.find("remindMsgs", "remindMsgId", call.param("id"));
            if (remind == null || !remind.get("userId").equals(call.user.get("id"))) return fail(0, "提醒不存在");
            server.list("remindMsgs").remove(remind);
            return ok(new JsonObject());
        });

        server.route("api/activityRemindMsg/myRemindMsg.json", call -> {
            if (call.user == null) return notLoggedIn();
            Map<String, JsonObject> byScreening = new LinkedHashMap<>();
            for (JsonElement e : server.list("remindMsgs")) {
                JsonObject remind = e.getAsJsonObject();
                if (!remind.get("userId").equals(call.user.get("id"))) continue;
                JsonObject s = server.find("seckillGoods", "activityId", remind.get("activityId").getAsString());
                JsonObject screening = server.find("seckillScreenings", "screeningsId", s.get("screeningsId").getAsString());
                JsonObject group = byScreening.computeIfAbsent(s.get("screeningsId").getAsString(), id -> {
                    JsonObject g = pick(screening, "screeningsName");
                    g.add("seckillGoodsInfo", new JsonArray());
                    return g;
                });
                JsonObject item = seckillItem(server, s, call.user);
                item.addProperty("activityType", "60");
                item.addProperty("activityStatus", System.currentTimeMillis() < screening.get("start").getAsLong() ? 10 : 20);
                group.getAsJsonArray("seckillGoodsInfo").add(item);
            }
            JsonArray out = new JsonArray();
            byScreening.values().forEach(out::add);
            return ok(page(out, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        // ---- group buying ----

        server.route("api/shopActivity/groupList.json", call -> {
            String groupId = call.param("groupId");
            JsonArray goods = new JsonArray();
            for (JsonElement e : server.list("groupActivities")) {
                JsonObject a = e.getAsJsonObject();
                if (!groupId.isEmpty() && !a.get("groupId").getAsString().equals(groupId)) continue;
                JsonObject g = goodsOf(server, a);
                JsonObject item = promotionItem(server, a, "activityId", "activityPrice", "restrictionNum");
                item.add("goodsPrcie", g.get("goodsMarketPrice"));
                item.add("goodsSalePrice", g.get("price"));
                item.add("storeId", g.get("storeId"));
                item.addProperty("partPersonNum", members(server, a, false));
                goods.add(item);
            }
            JsonObject dto = new JsonObject();
            dto.add("groupList", server.list("groupClasses").deepCopy());
            dto.add("activityGoodslist", page(goods, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        server.route("api/shopActivity/groupGoods.json", call -> {
            JsonObject a = server.find("groupActivities", "activityId", call.param("activityId"));
            if (a == null) return fail(0, "活动不存在");
            long left = a.get("end").getAsLong() - System.currentTimeMillis();
            JsonObject activity = pick(a, "activityId", "restrictionNum", "activityRuleDescribe");
            activity.addProperty("activityRuleUrl", "");
            activity.addProperty("ruleImgUrl", "");
            activity.addProperty("activityStatus", left > 0 ? 20 : 30);
            activity.addProperty("activityTimes", Math.max(left, 0));
            activity.addProperty("buyNum", members(server, a, true));
            activity.addProperty("partPersonNum", members(server, a, false));
            JsonObject detail = goodsDetail(server, a.get("goodsId").getAsString(), a.get("activityPrice"), call.user);
            detail.add("activityPrice", a.get("activityPrice"));
            JsonObject dto = new JsonObject();
            dto.add("activityInfo", activity);
            dto.add("goodsDetailInfo", detail);
            dto.add("orderMembersInfo", openGroups(server, a, call.user));
            return ok(dto);
        });

        server.route("api/shopActivity/groupOrderList.json", call -> {
            JsonObject a = server.find("groupActivities", "activityId", call.param("activityId"));
            if (a == null) return fail(0, "活动不存在");
            JsonObject g = goodsOf(server, a);
            JsonObject dto = promotionItem(server, a, "activityId", "activityPrice", "restrictionNum");
            dto.addProperty("soldGoodsNum", members(server, a, false));
            JsonArray open = openGroups(server, a, call.user);
            dto.addProperty("orderCount", open.size());
            dto.add("orderMemberInfo", open);
            return ok(dto);
        });

        server.route("api/shopActivity/joinGroupGoods.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject group = server.find("groupOrders", "orderId", call.param("orderId"));
            if (group == null) return fail(0, "拼团不存在");
            return ok(joinInfo(server, group, call.user));
        });

        // The order of a group purchase has been paid: its buyer opens a group with it, or joins the
        // group that the order names (the "groupOrderId" sent with the order).
        server.route("api/shopActivity/groupOrderCallback.json", call -> {
            if (call.user == null) return notLoggedIn();
            String orderId = call.param("orderId");
            JsonObject group = groupOfMember(server, orderId);
            if (group == null) {
                JsonObject order = server.find("orders", "orderId", orderId);
                if (order == null) return fail(0, "订单不存在");
                if ("10".equals(order.get("orderState").getAsString())) return fail(0, "订单未支付");
                String joined = order.has("groupOrderId") ? order.get("groupOrderId").getAsString() : "";
                JsonObject member = new JsonObject();
                member.add("userId", call.user.get("id"));
                member.addProperty("orderId", orderId);
                if (joined.isEmpty()) {
                    group = new JsonObject();
                    group.addProperty("orderId", orderId);
                    group.addProperty("activityId", call.param("activityId"));
                    group.addProperty("createdAt", System.currentTimeMillis());
                    group.add("members", new JsonArray());
                    server.list("groupOrders").add(group);
                } else {
                    group = server.find("groupOrders", "orderId", joined);
                    if (group == null) return fail(0, "拼团不存在");
                    if (state(server, group) != 1) return fail(0, "该团已结束");
                }
                group.getAsJsonArray("members").add(member);
            }
            return ok(joinInfo(server, group, call.user));
        });

        server.route("api/user/myGroupOrder.json", call -> {
            if (call.user == null) return notLoggedIn();
            boolean started = call.intParam("groupType", 1) == 1;
            JsonArray out = new JsonArray();
            for (JsonElement e : server.list("groupOrders")) {
                JsonObject group = e.getAsJsonObject();
                JsonObject member = memberOf(group, call.user);
                if (member == null || member.has("removed")
                        || started != member.get("orderId").equals(group.get("orderId"))) continue;
                JsonObject a = server.find("groupActivities", "activityId", group.get("activityId").getAsString());
                JsonObject g = goodsOf(server, a);
                JsonObject item = promotionItem(server, a, "activityId", "activityPrice", "restrictionNum");
                item.add("orderId", member.get("orderId"));
                item.add("goodsPrice", g.get("price"));
                item.add("surplusNum", g.get("stock"));
                item.addProperty("orderType", state(server, group));
                item.addProperty("orderNumber", group.getAsJsonArray("members").size());
                out.add(item);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("groupType", call.param("groupType"));
            dto.add("myOrderInfo", page(out, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        server.route("api/user/myGroupOrderDetails.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject group = groupOfMember(server, call.param("orderId"));
            if (group == null || memberOf(group, call.user) == null) return fail(0, "拼团不存在");
            JsonObject a = server.find("groupActivities", "activityId", group.get("activityId").getAsString());
            JsonObject dto = promotionItem(server, a, "activityPrice", "restrictionNum");
            dto.addProperty("orderSn", call.param("orderId"));
            dto.addProperty("shareUrl", "");
            dto.addProperty("orderType", state(server, group));
            dto.addProperty("soldGoodsNum", members(server, a, false));
            JsonObject order = server.find("orders", "orderId", call.param("orderId"));
            boolean shipped = order != null && order.has("receiverName");
            dto.add("memberName", shipped ? order.get("receiverName") : call.user.get("nickname"));
            dto.add("phone", shipped ? order.get("receiverMobile") : call.user.get("mobile"));
            dto.add("address", shipped ? order.get("receiverAddress") : null);
            JsonArray avatars = new JsonArray();
            for (JsonElement m : group.getAsJsonArray("members")) {
                avatars.add(server.userById(m.getAsJsonObject().get("userId").getAsString()).get("avatar"));
            }
            dto.add("memberHeardImgs", avatars);
            dto.addProperty("times", state(server, group) == 1 ? timeLeft(group) : 0);
            return ok(dto);
        });

        server.route("api/user/cancelGroup.json", call -> {
            if (call.user == null) return notLoggedIn();
            String[] ids = call.param("orderId").split(",");
            for (String id : ids) {
                JsonObject group = groupOfMember(server, id);
                if (group == null || memberOf(group, call.user) == null) return fail(0, "拼团不存在");
                if (state(server, group) == 1) return fail(0, "拼团进行中，不能删除");
            }
            for (String id : ids) {
                memberOf(groupOfMember(server, id), call.user).addProperty("removed", true);
            }
            return ok("");
        });

        // ---- crowdfunding ----

        server.route("api/index/crowd-goods-list", call -> {
            int status = call.intParam("crowdStatus", 1);
            JsonArray out = new JsonArray();
            for (JsonElement e : server.list("crowdGoods")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("crowdStatus").getAsInt() == status) out.add(crowdItem(server, c));
            }
            return ok(page(out, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        // "count" is the number of shares bought; each share is crowdUnitNumber pieces at crowdUnitPrice.
        // They count when the order is paid (OrderEndpoints).
        server.route("api/order/crowd-submit", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject c = server.find("crowdGoods", "goodsId", call.param("goodsId"));
            if (c == null || c.get("crowdStatus").getAsInt() != 1) return fail(0, "众筹已结束");
            int shares = call.intParam("count", 0);
            int unit = c.get("crowdUnitNumber").getAsInt();
            int left = sharesLeft(c);
            if (shares < 1) return fail(0, "请选择购买份数");
            if (shares > left) return fail(0, "剩余份数不足");
            double amount = shares * c.get("crowdUnitPrice").getAsDouble();
            JsonObject g = goodsOf(server, c);
            JsonObject line = pick(g, "goodsId", "goodsName", "specInfo", "goodsMarketPrice");
            line.add("defaultImage", g.get("goodsImage"));
            line.addProperty("quantity", shares * unit);
            line.addProperty("goodsStorePrice", amount / (shares * unit));
            JsonArray lines = new JsonArray();
            lines.add(line);
            long orderId = 6000;
            for (JsonElement e : server.list("orders")) orderId = Math.max(orderId, e.getAsJsonObject().get("orderId").getAsLong());
            JsonObject order = new JsonObject();
            order.addProperty("orderId", String.valueOf(orderId + 1));
            order.addProperty("orderSn", "S" + (orderId + 1));
            order.addProperty("paySn", "P" + System.currentTimeMillis());
            order.add("userId", call.user.get("id"));
            order.addProperty("orderState", "10");
            order.add("storeId", g.get("storeId"));
            order.add("goods", lines);
            order.addProperty("goodsAmount", amount);
            order.addProperty("orderAmount", amount);
            order.addProperty("isDelivery", call.param("isDelivery"));
            order.addProperty("createTime", OrderEndpoints.now());
            order.add("crowdGoodsId", c.get("goodsId"));
            order.addProperty("crowdShares", shares);
            server.list("orders").add(order);
            JsonObject dto = pick(order, "orderId");
            dto.add("orderPaySn", order.get("paySn"));
            dto.addProperty("totalAmount", amount);
            dto.add("balance", call.user.get("balance"));
            dto.addProperty("validPayTime", 30 * MINUTE);
            return ok(dto);
        });
    }

    /** The home page's group and flash sale blocks, when the seed gives none: the activities running now. */
    private static void fillHome(StandInServer server) {
        JsonObject home = server.data.getAsJsonObject("home");
        if (home == null) return;
        JsonArray groups = home.getAsJsonArray("groupBuyItemInfo");
        if (groups != null && groups.size() == 0) {
            for (JsonElement e : server.list("groupActivities")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject g = goodsOf(server, a);
                JsonObject item = promotionItem(server, a, "activityId", "activityPrice", "restrictionNum");
                item.add("goodsPrcie", g.get("goodsMarketPrice"));
                groups.add(item);
            }
        }
        JsonArray seckill = home.getAsJsonArray("seckillGoodsItemInfo");
        if (seckill != null && seckill.size() == 0 && server.list("seckillScreenings").size() > 0) {
            JsonObject first = server.list("seckillScreenings").get(0).getAsJsonObject();
            for (JsonElement e : server.list("seckillGoods")) {
                JsonObject s = e.getAsJsonObject();
                if (!s.get("screeningsId").equals(first.get("screeningsId"))) continue;
                JsonObject g = goodsOf(server, s);
                JsonObject item = promotionItem(server, s, "activityId", "activityPrice");
                item.add("goodsPrcie", g.get("price"));
                seckill.add(item);
            }
            JsonObject remind = home.getAsJsonObject("seckillRemindInfo");
            remind.add("seckillScreenings", first.get("screeningsName"));
            remind.addProperty("countDownTimes", Math.max(first.get("end").getAsLong() - System.currentTimeMillis(), 0));
            remind.addProperty("seckillStatus", 1);
        }
    }

    private static JsonObject goodsOf(StandInServer server, JsonObject promotion) {
        return server.find("goods", "goodsId", promotion.get("goodsId").getAsString());
    }

    /** The promotion's named fields with its goods' name and picture. */
    private static JsonObject promotionItem(StandInServer server, JsonObject promotion, String... fields) {
        JsonObject g = goodsOf(server, promotion);
        JsonObject item = pick(promotion, fields);
        item.add("goodsName", g.get("goodsName"));
        item.add("goodsImage", g.get("goodsImage"));
        return item;
    }

    private static JsonObject seckillItem(StandInServer server, JsonObject s, JsonObject user) {
        JsonObject g = goodsOf(server, s);
        JsonObject item = promotionItem(server, s, "activityId", "activityPrice", "saleNum", "stockNumber");
        item.add("goodsPrcie", g.get("price"));
        item.add("goodsSpecId", g.get("goodsSpecId"));
        JsonObject remind = user == null ? null : remindOf(server, user, s);
        item.addProperty("remindMsgStatus", remind == null ? 2 : 1);
        if (remind != null) item.add("remindMsgId", remind.get("remindMsgId"));
        return item;
    }

    private static JsonObject remindOf(StandInServer server, JsonObject user, JsonObject seckill) {
        for (JsonElement e : server.list("remindMsgs")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").equals(user.get("id")) && r.get("activityId").equals(seckill.get("activityId"))) return r;
        }
        return null;
    }

    /** The goods part of a promotion's detail page (SeckillGoodsDto / GroupGoodsDto): one spec, one product at the activity's price. */
    private static JsonObject goodsDetail(StandInServer server, String goodsId, JsonElement activityPrice, JsonObject user) {
        JsonObject g = server.find("goods", "goodsId", goodsId);
        JsonObject store = server.find("stores", "storeId", g.get("storeId").getAsString());
        JsonObject detail = pick(g, "goodsName", "goodsMarketPrice", "price", "storeId");
        detail.add("goodsIs", g.get("goodsId"));
        detail.add("specId", g.get("goodsSpecId"));
        detail.add("listImage", g.get("goodsImage"));
        detail.add("purchaseMaxNum", g.get("limitCount"));
        detail.add("stockNumber", g.get("stock"));
        detail.add("saleNum", g.get("salenum"));
        detail.add("storeName", store == null ? null : store.get("storeName"));
        detail.addProperty("storeImg", "");
        detail.addProperty("mobileBody", "");
        detail.addProperty("shareUrl", "");
        detail.addProperty("chatAccount", "");
        GoodsEndpoints.addEvaluations(server, goodsId, detail);
        boolean fav = false;
        for (JsonElement e : server.list("favorites")) {
            JsonObject f = e.getAsJsonObject();
            fav |= user != null && f.get("userId").equals(user.get("id")) && f.get("goodsId").equals(g.get("goodsId"));
        }
        detail.addProperty("favGoods", fav ? 1 : 0);
        JsonObject value = new JsonObject();
        value.add("value", g.get("specInfo"));
        value.add("valueId", g.get("goodsSpecId"));
        value.addProperty("enabled", true);
        JsonArray values = new JsonArray();
        values.add(value);
        JsonObject spec = new JsonObject();
        spec.addProperty("propName", "规格");
        spec.add("values", values);
        spec.addProperty("checkPos", -1);
        JsonArray specs = new JsonArray();
        specs.add(spec);
        detail.add("specItemList", specs);
        JsonObject product = pick(g, "stock");
        product.add("price", activityPrice);
        product.add("specValueIDS", g.get("goodsSpecId"));
        product.add("skuId", g.get("goodsSpecId"));
        product.add("image", g.get("goodsImage"));
        product.add("specMarketPrice", g.get("goodsMarketPrice"));
        JsonArray products = new JsonArray();
        products.add(product);
        detail.add("products", products);
        return detail;
    }

    /** 1 open, 2 complete, 3 failed (its time ran out first). */
    private static int state(StandInServer server, JsonObject group) {
        JsonObject a = server.find("groupActivities", "activityId", group.get("activityId").getAsString());
        if (group.getAsJsonArray("members").size() >= a.get("restrictionNum").getAsInt()) return 2;
        return timeLeft(group) > 0 ? 1 : 3;
    }

    private static long timeLeft(JsonObject group) {
        return Math.max(group.get("createdAt").getAsLong() + GROUP_LIFE - System.currentTimeMillis(), 0);
    }

    /** The open groups of the activity (openOnly) or everyone who bought in one of its groups. */
    private static int members(StandInServer server, JsonObject activity, boolean openOnly) {
        int n = 0;
        for (JsonElement e : server.list("groupOrders")) {
            JsonObject group = e.getAsJsonObject();
            if (!group.get("activityId").equals(activity.get("activityId"))) continue;
            if (openOnly) {
                if (state(server, group) == 1) n++;
            } else if (state(server, group) != 3) {
                n += group.getAsJsonArray("members").size();
            }
        }
        return n;
    }

    /** The open groups of the activity, each as its leader with the places still free (OrderMembersInfo). */
    private static JsonArray openGroups(StandInServer server, JsonObject activity, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("groupOrders")) {
            JsonObject group = e.getAsJsonObject();
            if (group.get("activityId").equals(activity.get("activityId")) && state(server, group) == 1) {
                JsonObject leader = memberInfo(server, group, group.getAsJsonArray("members").get(0).getAsJsonObject());
                leader.addProperty("diffNum", activity.get("restrictionNum").getAsInt() - group.getAsJsonArray("members").size());
                out.add(leader);
            }
        }
        return out;
    }

    private static JsonObject memberInfo(StandInServer server, JsonObject group, JsonObject member) {
        JsonObject u = server.userById(member.get("userId").getAsString());
        JsonObject info = new JsonObject();
        info.add("orderId", group.get("orderId"));
        info.add("nickName", u.get("nickname"));
        info.add("headImgsUrl", u.get("avatar"));
        info.addProperty("times", timeLeft(group));
        return info;
    }

    private static JsonObject memberOf(JsonObject group, JsonObject user) {
        for (JsonElement m : group.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("userId").equals(user.get("id"))) return m.getAsJsonObject();
        }
        return null;
    }

    /** The group one of whose members bought with this order. */
    private static JsonObject groupOfMember(StandInServer server, String orderId) {
        for (JsonElement e : server.list("groupOrders")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("members")) {
                if (m.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** JoinGroupGoodsDto: the group, its members, and whether the user is one of them (isPartActivity 2). */
    private static JsonObject joinInfo(StandInServer server, JsonObject group, JsonObject user) {
        JsonObject a = server.find("groupActivities", "activityId", group.get("activityId").getAsString());
        JsonObject g = goodsOf(server, a);
        JsonArray members = group.getAsJsonArray("members");
        JsonObject info = promotionItem(server, a, "activityId", "activityName", "activityPrice", "restrictionNum", "activityRuleDescribe");
        info.add("goodsId", g.get("goodsId"));
        info.add("goodsPrcie", g.get("goodsMarketPrice"));
        info.add("goodsSalePrice", g.get("price"));
        info.add("storeId", g.get("storeId"));
        info.addProperty("activityRuleUrl", "");
        info.addProperty("ruleImgUrl", "");
        info.addProperty("shareUrl", "");
        info.addProperty("partPersonNum", members.size());
        info.addProperty("groupGoodsNum", members(server, a, false));
        info.addProperty("isPartActivity", memberOf(group, user) == null ? 1 : 2);
        JsonArray list = new JsonArray();
        for (JsonElement m : members) list.add(memberInfo(server, group, m.getAsJsonObject()));
        JsonObject goods = goodsDetail(server, g.get("goodsId").getAsString(), a.get("activityPrice"), user);
        JsonObject dto = new JsonObject();
        dto.add("joinGroupGoodsInfo", info);
        dto.addProperty("buyNum", members(server, a, true));
        dto.add("orderMembersInfo", list);
        dto.add("specItemList", goods.get("specItemList"));
        dto.add("products", goods.get("products"));
        return dto;
    }

    /** Whether the shares of a crowdfunding order still fit in what is left when it is paid (true for other orders). */
    static boolean crowdFits(StandInServer server, JsonObject order) {
        if (!order.has("crowdShares")) return true;
        JsonObject c = server.find("crowdGoods", "goodsId", order.get("crowdGoodsId").getAsString());
        return c.get("crowdStatus").getAsInt() == 1 && order.get("crowdShares").getAsInt() <= sharesLeft(c);
    }

    /** A crowdfunding order is paid: its shares count, and the crowdfunding whose target is reached succeeds. */
    static void crowdPaid(StandInServer server, JsonObject order) {
        crowdShares(server, order, 1);
    }

    /** A paid crowdfunding order is cancelled: its shares are given back, and a crowdfunding short of its target runs again. */
    static void crowdCancelled(StandInServer server, JsonObject order) {
        crowdShares(server, order, -1);
    }

    /** Adds (sign 1) or takes off (sign -1) the order's shares; the crowdfunding succeeds when none are left, else runs. */
    private static void crowdShares(StandInServer server, JsonObject order, int sign) {
        if (!order.has("crowdShares")) return;
        JsonObject c = server.find("crowdGoods", "goodsId", order.get("crowdGoodsId").getAsString());
        int unit = c.get("crowdUnitNumber").getAsInt();
        c.addProperty("crowdCurrentNumber", c.get("crowdCurrentNumber").getAsInt() + sign * order.get("crowdShares").getAsInt() * unit);
        boolean reached = sharesLeft(c) <= 0;
        c.addProperty("crowdStatus", reached ? 4 : 1);
        if (reached) c.addProperty("crowdUpdateTime", System.currentTimeMillis());
    }

    /**
     * The crowdfunding fields of an order's OrderDto or OrderDetailDto, from the crowdfunding it belongs to: its
     * status as the app names it (0 while the share is unpaid, then the crowdfunding's: 1 in progress, 4 succeeded)
     * and a message on it. A cancelled share is no longer in the crowdfunding and reads as a plain cancelled order.
     */
    static void crowdOrder(StandInServer server, JsonObject order, JsonObject dto) {
        String state = order.get("orderState").getAsString();
        if (!order.has("crowdShares") || "0".equals(state)) return;
        JsonObject c = server.find("crowdGoods", "goodsId", order.get("crowdGoodsId").getAsString());
        int status = "10".equals(state) ? 0 : c.get("crowdStatus").getAsInt();
        dto.addProperty("isCrowdOrder", 1);
        dto.addProperty("crowdStatus", status);
        dto.addProperty("crowdStatusCn", status == 0 ? "待付款" : status == 1 ? "众筹中" : "众筹成功");
        dto.addProperty("crowdMsg", status == 0 ? "付款后份数计入众筹"
                : status == 1 ? String.format("剩余 %s 天，已筹 %s%%", c.get("crowdRemain").getAsString(), crowdItem(server, c).get("crowdPercentage"))
                : String.format("众筹成功，%d 天内返还本金及 %.0f%% 利润", c.get("crowdBenefitDay").getAsInt(), c.get("crowdBenefitRatio").getAsDouble() * 100));
    }

    private static int shares(JsonObject crowd) {
        return (int) (crowd.get("crowdTargetPrice").getAsDouble() / crowd.get("crowdUnitPrice").getAsDouble());
    }

    private static int sharesLeft(JsonObject crowd) {
        return shares(crowd) - crowd.get("crowdCurrentNumber").getAsInt() / crowd.get("crowdUnitNumber").getAsInt();
    }

    /** CrowdFundingBean: the goods with its target, the pieces bought so far and the percentage reached; its price is a share's. */
    private static JsonObject crowdItem(StandInServer server, JsonObject c) {
        JsonObject g = goodsOf(server, c);
        JsonObject item = pick(c, "crowdTargetPrice", "crowdTargetNumber", "crowdUnitPrice", "crowdUnitNumber",
                "crowdCurrentNumber", "crowdBenefitDay", "crowdBenefitRatio", "goodsPriceRemark", "crowdUpdateTime", "crowdRemain");
        item.addProperty("itemId", g.get("goodsId").getAsLong());
        item.addProperty("goodsSpecId", g.get("goodsSpecId").getAsLong());
        item.add("title", g.get("goodsName"));
        item.add("image", g.get("goodsImage"));
        item.add("price", c.get("crowdUnitPrice"));
        int bought = c.get("crowdCurrentNumber").getAsInt() / c.get("crowdUnitNumber").getAsInt();
        item.addProperty("crowdPercentage", Math.round(bought * 10000.0 / shares(c)) / 100.0);
        return item;
    }
}
