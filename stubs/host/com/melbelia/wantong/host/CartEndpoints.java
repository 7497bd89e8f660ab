// Stand-in server (see StandInServer): the signed-in user's cart, listed by store, with the goods
// that can no longer be bought gathered under store "-1"; the settlement of chosen cart lines (buy
// now puts its goods on a hidden cart line) with the user's coupons that fit them. A line of a group
// buying or flash sale activity is priced at the activity's price.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.pick;

class CartEndpoints {

    static void register(final StandInServer server) {
        server.route("api/cart/list.json", call -> {
            if (call.user == null) return notLoggedIn();
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            JsonObject lost = store("-1", "失效商品");
            for (JsonObject cart : cartOf(server, call.user)) {
                if (cart.has("buyNow")) continue;
                JsonObject goods = server.find("goods", "goodsId", cart.get("goodsId").getAsString());
                JsonObject item = item(goods, cart);
                JsonObject group = lost;
                if (HomeEndpoints.onSale(goods)) {
                    String storeId = goods.get("storeId").getAsString();
                    group = stores.get(storeId);
                    if (group == null) {
                        JsonObject s = server.find("stores", "storeId", storeId);
                        group = store(storeId, s == null ? "" : s.get("storeName").getAsString());
                        stores.put(storeId, group);
                    }
                }
                group.getAsJsonArray("cartItems").add(item);
            }
            JsonArray out = new JsonArray();
            stores.values().forEach(out::add);
            if (lost.getAsJsonArray("cartItems").size() > 0) out.add(lost);
            return ok(out);
        });

        server.route("api/cart/update.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject cart = mine(server, call.user, call.param("cartId"));
            if (cart == null) return fail(0, "购物车商品不存在");
            int num = call.intParam("num", 0);
            JsonObject goods = server.find("goods", "goodsId", cart.get("goodsId").getAsString());
            if (num < 1) return fail(0, "数量不能小于1");
            if (num > spec(goods, cart).get("stock").getAsInt()) return fail(0, "库存不足");
            if (goods.has("limitCount") && goods.get("limitCount").getAsInt() > 0
                    && num > goods.get("limitCount").getAsInt()) {
                return fail(0, "超出限购数量");
            }
            cart.addProperty("quantity", num);
            return ok(new JsonObject());
        });

        server.route("api/cart/remove.json", call -> {
            if (call.user == null) return notLoggedIn();
            List<String> ids = Arrays.asList(call.param("cartIds").split(","));
            for (String id : ids) {
                if (mine(server, call.user, id) == null) return fail(0, "购物车商品不存在");
            }
            Iterator<JsonElement> it = server.list("carts").iterator();
            while (it.hasNext()) {
                if (ids.contains(it.next().getAsJsonObject().get("cartId").getAsString())) it.remove();
            }
            return ok(new JsonObject());
        });

        server.route("api/cart/checkout.json", call -> {
            if (call.user == null) return notLoggedIn();
            try {
                return ok(checkout(server, call.user, call.param("cartIds"), call.param("couponIds")));
            } catch (IllegalArgumentException refused) {
                return fail(0, refused.getMessage());
            }
        });

        server.route("api/cart/getCoupons.json", call -> {
            if (call.user == null) return notLoggedIn();
            try {
                return ok(coupons(server, call.user, lines(server, call.user, call.param("cartIds"))));
            } catch (IllegalArgumentException refused) {
                return fail(0, refused.getMessage());
            }
        });

        server.route("api/cart/buyNow.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject goods = server.find("goods", "goodsId", call.param("goodsId"));
            if (goods == null || !HomeEndpoints.onSale(goods)) return fail(0, "商品已下架");
            if (GoodsEndpoints.spec(goods, call.param("specId")) == null) return fail(0, "请选择规格");
            JsonObject cart = new JsonObject();
            cart.addProperty("cartId", String.valueOf(System.nanoTime()));
            cart.add("userId", call.user.get("id"));
            cart.add("goodsId", goods.get("goodsId"));
            cart.addProperty("specId", call.param("specId"));
            cart.addProperty("quantity", call.intParam("count", 0));
            cart.addProperty("buyNow", true);
            String noActivity = activity(server, call, goods, cart);
            if (noActivity != null) return fail(0, noActivity);
            server.list("carts").add(cart);
            try {
                return ok(checkout(server, call.user, cart.get("cartId").getAsString(), ""));
            } catch (IllegalArgumentException refused) {
                server.list("carts").remove(cart);
                return fail(0, refused.getMessage());
            }
        });
    }

    /** Puts the group buying (50) or flash sale (60) activity that the app names on the cart line, at its price; the refusal
     *  (no such activity for the goods, or a flash sale whose stock is spent), or null. */
    static String activity(StandInServer server, StandInServer.Call call, JsonObject goods, JsonObject cart) {
        String type = call.param("activityType");
        String list = "50".equals(type) ? "groupActivities" : "60".equals(type) ? "seckillGoods" : null;
        if (list == null) return null;
        JsonObject activity = server.find(list, "activityId", call.param("activityId"));
        if (activity == null || !activity.get("goodsId").equals(goods.get("goodsId"))) return "活动不存在";
        if (activity.has("stockNumber") && activity.get("stockNumber").getAsInt() <= 0) return "已抢光";
        cart.add("activityId", activity.get("activityId"));
        cart.addProperty("activityType", type);
        cart.add("activityPrice", activity.get("activityPrice"));
        return null;
    }

    /** The user's cart lines of these comma-joined ids, each with its goods under "goods"; refused when one can't be bought. */
    static List<JsonObject> lines(StandInServer server, JsonObject user, String cartIds) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : cartIds.split(",")) {
            JsonObject cart = mine(server, user, id.trim());
            if (cart == null) throw new IllegalArgumentException("购物车商品不存在");
            JsonObject goods = server.find("goods", "goodsId", cart.get("goodsId").getAsString());
            int quantity = cart.get("quantity").getAsInt();
            if (!HomeEndpoints.onSale(goods)) throw new IllegalArgumentException(goods.get("goodsName").getAsString() + " 已失效");
            if (quantity < 1 || quantity > spec(goods, cart).get("stock").getAsInt()) throw new IllegalArgumentException("库存不足");
            JsonObject line = cart.deepCopy();
            line.add("goods", goods);
            line.add("spec", spec(goods, cart));
            lines.add(line);
        }
        return lines;
    }

    /** What the lines of one store cost (storeId "0" coupons count every line). */
    private static double amount(List<JsonObject> lines, String storeId) {
        double sum = 0;
        for (JsonObject line : lines) {
            JsonObject goods = line.getAsJsonObject("goods");
            if ("0".equals(storeId) || goods.get("storeId").getAsString().equals(storeId)) {
                sum += price(line, line.getAsJsonObject("spec")).getAsDouble() * line.get("quantity").getAsInt();
            }
        }
        return sum;
    }

    /** The user's unused, current coupons whose store's lines reach the coupon's minimum (CouponListDto). */
    static JsonArray coupons(StandInServer server, JsonObject user, List<JsonObject> lines) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("memberCoupons")) {
            JsonObject owned = e.getAsJsonObject();
            JsonObject coupon = server.find("coupons", "id", owned.get("couponId").getAsString());
            if (coupon == null || !owned.get("userId").getAsString().equals(user.get("id").getAsString())
                    || !"0".equals(owned.get("state").getAsString()) || !current(coupon)) continue;
            double amount = amount(lines, coupon.get("storeId").getAsString());
            if (amount > 0 && amount >= coupon.get("full").getAsDouble()) out.add(coupon.deepCopy());
        }
        return out;
    }

    /** Whether the coupon's dates hold now. */
    static boolean current(JsonObject coupon) {
        long now = System.currentTimeMillis();
        return coupon.get("beginDate").getAsLong() <= now && coupon.get("endDate").getAsLong() >= now;
    }

    /** The settlement of the lines (CheckoutDto): goods by store, the chosen coupons taken off, the user's default address. */
    static JsonObject checkout(StandInServer server, JsonObject user, String cartIds, String couponIds) {
        List<JsonObject> lines = lines(server, user, cartIds);
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        int quantity = 0;
        for (JsonObject line : lines) {
            JsonObject goods = line.getAsJsonObject("goods");
            String storeId = goods.get("storeId").getAsString();
            JsonObject container = stores.get(storeId);
            if (container == null) {
                container = new JsonObject();
                container.addProperty("storeId", storeId);
                container.add("storeName", server.find("stores", "storeId", storeId).get("storeName"));
                container.add("goodsList", new JsonArray());
                stores.put(storeId, container);
            }
            container.getAsJsonArray("goodsList").add(item(goods, line));
            quantity += line.get("quantity").getAsInt();
        }
        double total = amount(lines, "0");
        double off = 0;
        JsonArray usable = coupons(server, user, lines);
        List<String> usedStores = new ArrayList<>();
        for (String id : couponIds.isEmpty() ? new String[0] : couponIds.split(",")) {
            JsonObject coupon = null;
            for (JsonElement e : usable) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) coupon = e.getAsJsonObject();
            }
            if (coupon == null) throw new IllegalArgumentException("优惠券不可用");
            String storeId = coupon.get("storeId").getAsString();
            if (usedStores.contains(storeId)) throw new IllegalArgumentException("同家店铺下的优惠券只能选用一张");
            usedStores.add(storeId);
            // ruleType 120 is a discount: "85" pays 85 % of the store's goods
            double minus = coupon.get("minus").getAsDouble();
            off += coupon.get("ruleType").getAsInt() == 120 ? amount(lines, storeId) * (100 - minus) / 100 : minus;
        }
        off = Math.min(Math.round(off * 100) / 100.0, total);
        JsonObject dto = new JsonObject();
        JsonArray containers = new JsonArray();
        stores.values().forEach(containers::add);
        dto.add("storeGoodsContainers", containers);
        JsonArray ids = new JsonArray();
        lines.forEach(line -> ids.add(line.get("cartId")));
        dto.add("cartIds", ids);
        dto.addProperty("totalQuantity", quantity);
        dto.addProperty("goodsTotalAmount", total);
        dto.addProperty("couponAmount", off);
        dto.addProperty("freight", 0);
        dto.addProperty("needToPay", Math.round((total - off) * 100) / 100.0);
        JsonObject address = AddressEndpoints.defaultOf(server, user);
        dto.addProperty("hadReceiveAddr", address == null ? 0 : 1);
        if (address != null) {
            dto.add("addressId", address.get("addrId"));
            dto.add("receiveName", address.get("name"));
            dto.add("receivePhone", address.get("mobile"));
            dto.addProperty("receiveAddrInfo", address.get("area").getAsString() + address.get("addr").getAsString());
        }
        return dto;
    }

    /** One cart line as the cart, the settlement and the order show it (CartGoodsDto, GoodsListBean). */
    private static JsonObject item(JsonObject goods, JsonObject cart) {
        JsonObject spec = spec(goods, cart);
        JsonObject item = pick(goods, "goodsId", "goodsName", "goodsMarketPrice", "limitCount", "points");
        for (String field : new String[]{"specId", "specInfo", "stock", "goodsMarketPrice"}) {
            if (spec.has(field)) item.add(field, spec.get(field));
        }
        item.add("cartId", cart.get("cartId"));
        item.add("quantity", cart.get("quantity"));
        item.add("defaultImage", goods.get("goodsImage"));
        item.add("goodsStorePrice", price(cart, spec));
        item.addProperty("activityType", "90");
        for (String field : new String[]{"activityId", "activityType"}) {
            if (cart.has(field)) item.add(field, cart.get(field));
        }
        return item;
    }

    /** A cart line's price: its activity's, or its spec's. */
    private static JsonElement price(JsonObject cart, JsonObject spec) {
        return cart.has("activityPrice") ? cart.get("activityPrice") : spec.get("price");
    }

    /** The spec a cart line holds (GoodsEndpoints: the goods item's one spec for lines that name none). */
    private static JsonObject spec(JsonObject goods, JsonObject cart) {
        return GoodsEndpoints.spec(goods, GoodsEndpoints.specOf(goods, cart));
    }

    private static JsonObject store(String storeId, String storeName) {
        JsonObject group = new JsonObject();
        group.addProperty("storeId", storeId);
        group.addProperty("storeName", storeName);
        group.add("cartItems", new JsonArray());
        return group;
    }

    static Iterable<JsonObject> cartOf(StandInServer server, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("carts")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(user.get("id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject mine(StandInServer server, JsonObject user, String cartId) {
        for (JsonObject cart : cartOf(server, user)) {
            if (cart.get("cartId").getAsString().equals(cartId)) return cart;
        }
        return null;
    }
}
