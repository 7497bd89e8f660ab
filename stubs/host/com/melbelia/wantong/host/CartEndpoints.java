// Stand-in server (see StandInServer): the signed-in user's cart, listed by store, with the goods
// that can no longer be bought gathered under store "-1".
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
                JsonObject goods = server.find("goods", "goodsId", cart.get("goodsId").getAsString());
                JsonObject item = pick(goods, "goodsId", "goodsName", "goodsMarketPrice", "stock", "limitCount");
                item.add("cartId", cart.get("cartId"));
                item.add("quantity", cart.get("quantity"));
                item.add("specId", goods.get("goodsSpecId"));
                item.add("specInfo", goods.get("specInfo"));
                item.add("defaultImage", goods.get("goodsImage"));
                item.add("goodsStorePrice", goods.get("price"));
                item.addProperty("activityType", "90");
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
            if (num > goods.get("stock").getAsInt()) return fail(0, "库存不足");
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
