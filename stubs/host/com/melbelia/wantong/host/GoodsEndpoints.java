// Stand-in server (see StandInServer): a goods item's page (detail, specs, evaluations), collecting it,
// adding it to the cart or to the maker's store, the store pages, and the coupons to receive.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class GoodsEndpoints {

    /** The deals area's category: its goods may be paid partly with points. */
    private static final String DEALS_CATEGORY = "6525910890330460160";

    static void register(final StandInServer server) {
        server.route("api/index/detail.json", call -> {
            JsonObject g = server.find("goods", "goodsId", call.param("goodsId"));
            if (g == null || !g.get("onSale").getAsBoolean()) return fail(0, "商品不存在或已下架");
            return ok(detail(server, g, call.user));
        });

        server.route("api/goods/evaluate.json", call -> {
            List<JsonObject> all = evaluations(server, call.param("goodsId"));
            JsonArray list = new JsonArray();
            double stars = 0;
            for (JsonObject e : all) {
                list.add(evaluateItem(server, e));
                stars += e.get("stars").getAsDouble();
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("evaluateCount", String.valueOf(all.size()));
            dto.addProperty("allScores", all.isEmpty() ? "5" : String.format("%.1f", stars / all.size()));
            dto.add("evaluateList", page(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        // 收藏与取消收藏：同一商品再点一次即取消
        server.route("api/fav/favGoods.json", call -> {
            if (call.user == null) return notLoggedIn();
            if (server.find("goods", "goodsId", call.param("goodsId")) == null) return fail(0, "商品不存在");
            JsonObject fav = mine(server, "favorites", call.user, "goodsId", call.param("goodsId"));
            if (fav != null) {
                server.list("favorites").remove(fav);
                return ok("取消收藏");
            }
            fav = new JsonObject();
            fav.add("userId", call.user.get("id"));
            fav.addProperty("goodsId", call.param("goodsId"));
            server.list("favorites").add(fav);
            return ok("收藏成功");
        });

        server.route("api/cart/add.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject g = server.find("goods", "goodsId", call.param("goodsId"));
            if (g == null || !HomeEndpoints.onSale(g)) return fail(0, "商品已下架或已售罄");
            JsonObject spec = spec(g, call.param("specId"));
            if (spec == null) return fail(0, "请选择规格");
            int count = call.intParam("count", 0);
            if (count < 1) return fail(0, "数量不能小于1");
            String specId = spec.get("specId").getAsString();
            JsonObject activity = new JsonObject();
            String refused = CartEndpoints.activity(server, call, g, activity);
            if (refused != null) return fail(0, refused);
            JsonObject cart = null;
            for (JsonObject c : CartEndpoints.cartOf(server, call.user)) {
                if (c.get("goodsId").equals(g.get("goodsId")) && specId.equals(specOf(g, c)) && !c.has("buyNow")
                        && Objects.equals(c.get("activityId"), activity.get("activityId"))) cart = c;
            }
            int quantity = count + (cart == null ? 0 : cart.get("quantity").getAsInt());
            if (quantity > spec.get("stock").getAsInt()) return fail(0, "库存不足");
            if (g.get("limitCount").getAsInt() > 0 && quantity > g.get("limitCount").getAsInt()) {
                return fail(0, "超出限购数量");
            }
            if (cart == null) {
                cart = activity;
                cart.addProperty("cartId", String.valueOf(nextId(server, "carts", "cartId", 8001)));
                cart.add("userId", call.user.get("id"));
                cart.add("goodsId", g.get("goodsId"));
                cart.addProperty("specId", specId);
                server.list("carts").add(cart);
            }
            cart.addProperty("quantity", quantity);
            return ok(new JsonObject());
        });

        server.route("api/cart/count.json", call -> {
            if (call.user == null) return notLoggedIn();
            int count = 0;
            for (JsonObject c : CartEndpoints.cartOf(server, call.user)) {
                if (!c.has("buyNow")) count++;
            }
            return ok(count);
        });

        // 创客把商品加入自己的店铺
        server.route("api/store/addGoodsToStore.json", call -> {
            if (call.user == null) return notLoggedIn();
            if ("0".equals(call.user.get("isMaker").getAsString())) return fail(0, "开通创客后才能加入店铺");
            if (server.find("goods", "goodsId", call.param("goodsId")) == null) return fail(0, "商品不存在");
            if (mine(server, "makerStoreGoods", call.user, "goodsId", call.param("goodsId")) != null) {
                return fail(0, "商品已在店铺中");
            }
            JsonObject item = new JsonObject();
            item.add("userId", call.user.get("id"));
            item.addProperty("goodsId", call.param("goodsId"));
            server.list("makerStoreGoods").add(item);
            return ok(new JsonObject());
        });

        server.route("api/goods/storeGoodsList.json", call -> {
            JsonObject s = server.find("stores", "storeId", call.param("storeId"));
            if (s == null) return fail(0, "店铺不存在");
            JsonObject store = new JsonObject();
            store.add("id", s.get("storeId"));
            store.add("storeName", s.get("storeName"));
            store.addProperty("storeLogo", s.has("storeLogo") ? s.get("storeLogo").getAsString() : "");
            store.addProperty("chatAccount", s.has("chatAccount") ? s.get("chatAccount").getAsString() : "");
            JsonArray advs = new JsonArray(); // ShopStoreAdvsBean: the picture and the advert's page
            for (JsonElement e : s.has("advs") ? s.getAsJsonArray("advs") : new JsonArray()) {
                JsonObject adv = e.getAsJsonObject();
                JsonObject bean = pick(adv, "imgPath");
                bean.addProperty("url", server.pageUrl(adv.get("page").getAsString(), adv.get("title").getAsString(), adv.get("text").getAsString()));
                advs.add(bean);
            }
            store.add("shopStoreAdvs", advs);
            JsonObject dto = new JsonObject();
            dto.add("store", store);
            dto.add("goodsList", HomeEndpoints.search(server, call).get("goodsList"));
            return ok(dto);
        });

        // 店铺分类：店里有在售商品的二级分类，挂在各自的一级分类下
        server.route("api/goods/storeClassList.json", call -> {
            Map<String, JsonObject> tops = new LinkedHashMap<>();
            for (JsonElement e : server.list("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (!HomeEndpoints.onSale(g) || !g.get("storeId").getAsString().equals(call.param("storeId"))) continue;
                JsonObject child = server.find("categories", "categoryId", g.get("categoryId").getAsString());
                JsonObject parent = server.find("categories", "categoryId", child.get("parentId").getAsString());
                if (parent == null) continue;
                JsonObject top = tops.computeIfAbsent(parent.get("categoryId").getAsString(), k -> HomeEndpoints.treeNode(parent));
                JsonArray children = top.getAsJsonArray("childCategories");
                if (!children.toString().contains("\"" + child.get("categoryId").getAsString() + "\"")) {
                    children.add(HomeEndpoints.treeNode(child));
                }
            }
            JsonArray out = new JsonArray();
            tops.values().forEach(out::add);
            return ok(out);
        });

        // 优惠券专区：全部或某店铺的当前有效的优惠券，已领取的 status 为 1
        server.route("api/coupon/list.json", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : server.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!call.param("storeId").isEmpty() && !c.get("storeId").getAsString().equals(call.param("storeId"))
                        || !CartEndpoints.current(c)) continue;
                JsonObject item = c.deepCopy();
                JsonObject s = server.find("stores", "storeId", c.get("storeId").getAsString());
                item.addProperty("storeName", s == null ? "" : s.get("storeName").getAsString());
                item.addProperty("status", call.user != null
                        && mine(server, "memberCoupons", call.user, "couponId", c.get("id").getAsString()) != null ? 1 : 0);
                out.add(item);
            }
            return ok(page(out, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/coupon/collect.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject c = server.find("coupons", "id", call.param("couponId"));
            if (c == null) return fail(0, "优惠券不存在");
            if (mine(server, "memberCoupons", call.user, "couponId", call.param("couponId")) != null) {
                return fail(0, "您已领取过该优惠券");
            }
            JsonObject mc = new JsonObject();
            mc.add("userId", call.user.get("id"));
            mc.addProperty("couponId", call.param("couponId"));
            mc.addProperty("state", "0");
            server.list("memberCoupons").add(mc);
            return ok(new JsonObject());
        });

        // VIP 礼品券明细
        server.route("api/vip/giftCouponsLog", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray logs = new JsonArray();
            for (JsonElement e : server.list("giftCouponsLogs")) {
                if (e.getAsJsonObject().get("userId").equals(call.user.get("id"))) {
                    logs.add(pick(e.getAsJsonObject(), "createTime", "glDesc", "glGiftCoupons"));
                }
            }
            JsonObject dto = new JsonObject();
            dto.add("content", page(logs, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        // 推广海报：每种身份一张，由服务器按邀请码生成
        server.route("api/extension/getExtensionInfo.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            for (String role : new String[]{"user", "promoter", "maker", "anchor", "business", "ambassadors", "operate",
                    "community", "supplier", "driver"}) {
                dto.addProperty(role + "Poster", server.baseUrl() + "poster/" + role + ".png?code="
                        + call.user.get("memberInvitationCode").getAsString());
            }
            return ok(dto);
        });

        server.route("api/maker/saveShareLog.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject log = new JsonObject();
            log.add("userId", call.user.get("id"));
            log.addProperty("time", System.currentTimeMillis());
            server.list("shareLogs").add(log);
            return ok(new JsonObject());
        });
    }

    /** GoodsDto: the goods item, its store, its specs as one "规格" row with a product each, and the first evaluations. */
    static JsonObject detail(StandInServer server, JsonObject g, JsonObject user) {
        JsonObject dto = pick(g, "goodsName", "price", "goodsMarketPrice", "salenum", "stock", "points", "storeId");
        String goodsId = g.get("goodsId").getAsString();
        dto.addProperty("itemId", goodsId);
        dto.add("specId", g.get("goodsSpecId"));
        dto.add("listImage", g.get("goodsImage"));
        dto.add("defaultImage", g.get("goodsImage"));
        dto.add("purchasemaxnum", g.get("limitCount"));
        dto.addProperty("mobileBody", g.has("mobileBody") ? g.get("mobileBody").getAsString()
                : "<p>" + g.get("goodsName").getAsString() + "</p>");
        dto.addProperty("shareUrl", server.baseUrl() + "goods/" + goodsId);
        String storeId = g.get("storeId").getAsString();
        JsonObject store = server.find("stores", "storeId", storeId);
        dto.addProperty("storeId", "0".equals(storeId) ? "-1" : storeId);
        dto.add("storeName", store.get("storeName"));
        dto.addProperty("storeImg", store.has("storeLogo") ? store.get("storeLogo").getAsString() : "");
        dto.addProperty("chatAccount", store.has("chatAccount") ? store.get("chatAccount").getAsString() : "");
        boolean deals = DEALS_CATEGORY.equals(g.get("categoryId").getAsString());
        dto.addProperty("isDiscountClass", deals ? 1 : 0);
        dto.addProperty("deductionPoints", deals ? Math.round((g.get("goodsMarketPrice").getAsDouble()
                - g.get("price").getAsDouble()) * 100) / 100.0 : 0);
        dto.addProperty("favGoods", user != null && mine(server, "favorites", user, "goodsId", goodsId) != null ? 1 : 0);
        dto.addProperty("isAddToStore", user != null && mine(server, "makerStoreGoods", user, "goodsId", goodsId) != null ? "1" : "0");
        dto.add("receiveAmount", g.get("receiveAmount"));

        JsonObject row = new JsonObject();
        row.addProperty("propName", "规格");
        row.addProperty("checkPos", -1);
        JsonArray values = new JsonArray();
        JsonArray products = new JsonArray();
        for (JsonObject spec : specs(g)) {
            JsonObject value = new JsonObject();
            value.add("value", spec.get("specInfo"));
            value.add("valueId", spec.get("specId"));
            value.addProperty("enabled", spec.get("stock").getAsInt() > 0);
            values.add(value);
            JsonObject product = new JsonObject();
            product.add("specValueIDS", spec.get("specId"));
            product.add("skuId", spec.get("specId"));
            product.add("stock", spec.get("stock"));
            product.add("price", spec.get("price"));
            product.add("specMarketPrice", spec.has("goodsMarketPrice") ? spec.get("goodsMarketPrice") : g.get("goodsMarketPrice"));
            product.add("image", g.get("goodsImage"));
            products.add(product);
        }
        row.add("values", values);
        JsonArray rows = new JsonArray();
        rows.add(row);
        dto.add("specItemList", rows);
        dto.add("products", products);

        addEvaluations(server, goodsId, dto);
        return dto;
    }

    /** A goods detail's comment count and its first two comments (evaluateCount, evaluateList). */
    static void addEvaluations(StandInServer server, String goodsId, JsonObject dto) {
        List<JsonObject> evaluations = evaluations(server, goodsId);
        dto.addProperty("evaluateCount", evaluations.size());
        JsonArray evaluateList = new JsonArray();
        for (JsonObject e : evaluations) evaluateList.add(evaluateItem(server, e));
        dto.add("evaluateList", page(evaluateList, 1, 2));
    }

    /** The goods item's specs: its "specs" list, or its one spec (goodsSpecId, specInfo, price, stock). */
    private static List<JsonObject> specs(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        if (g.has("specs")) {
            for (JsonElement e : g.getAsJsonArray("specs")) out.add(e.getAsJsonObject());
        } else {
            JsonObject spec = pick(g, "specInfo", "price", "stock");
            spec.add("specId", g.get("goodsSpecId"));
            out.add(spec);
        }
        return out;
    }

    static JsonObject spec(JsonObject g, String specId) {
        for (JsonObject spec : specs(g)) {
            if (spec.get("specId").getAsString().equals(specId)) return spec;
        }
        return null;
    }

    /** The spec of a cart line: its own, or the goods item's one spec for lines that name none. */
    static String specOf(JsonObject g, JsonObject cart) {
        return (cart.has("specId") ? cart : g).get(cart.has("specId") ? "specId" : "goodsSpecId").getAsString();
    }

    /** The seed's "evaluations" of the goods item, newest first. */
    private static List<JsonObject> evaluations(StandInServer server, String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("evaluations")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return out;
    }

    /** EvaluateDto of one evaluation. */
    private static JsonObject evaluateItem(StandInServer server, JsonObject e) {
        JsonObject g = server.find("goods", "goodsId", e.get("goodsId").getAsString());
        JsonObject author = server.userById(e.get("userId").getAsString());
        JsonObject item = new JsonObject();
        item.add("evalGoodsId", e.get("goodsId"));
        item.add("goodsName", g.get("goodsName"));
        item.add("goodsImage", g.get("goodsImage"));
        item.add("gevalFrommembername", author.get("nickname"));
        item.add("gevalFrommemberAvatar", author.get("avatar"));
        item.add("gevalScore", e.get("stars"));
        item.add("comment", e.get("content"));
        item.add("evaluateTime", e.get("time"));
        return item;
    }

    /** The user's record in a list whose field has the value. */
    static JsonObject mine(StandInServer server, String listName, JsonObject user, String field, String value) {
        for (JsonElement e : server.list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").equals(user.get("id")) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static long nextId(StandInServer server, String listName, String field, long first) {
        long next = first;
        for (JsonElement e : server.list(listName)) {
            next = Math.max(next, e.getAsJsonObject().get(field).getAsLong() + 1);
        }
        return next;
    }
}
