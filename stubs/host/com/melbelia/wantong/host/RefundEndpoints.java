// Stand-in server (see StandInServer): after-sale requests on the goods of the user's paid orders.
// A new request waits for the shop's review (state 1); the shop can't be had here, so a request the
// shop has accepted (state 4) comes from the seed's "refunds". A return (refundType 2) accepted and
// not yet sent back takes the return's tracking number.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class RefundEndpoints {

    static void register(final StandInServer server) {
        server.route("api/order/refundReturn/forward.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonObject order : OrderEndpoints.ordersOf(server, call.user)) {
                int state = order.get("orderState").getAsInt();
                if (state < 20) continue;
                JsonObject dto = new JsonObject();
                dto.add("orderSn", order.get("orderSn"));
                dto.addProperty("time", millis(order.get("createTime").getAsString()));
                JsonArray items = new JsonArray();
                for (JsonElement e : order.getAsJsonArray("goods")) {
                    JsonObject item = pick(e.getAsJsonObject(), "orderGoodsId", "goodsName", "goodsStorePrice", "specInfo", "defaultImage", "quantity");
                    item.addProperty("orderState", state);
                    item.addProperty("isMakerGoods", 0);
                    items.add(item);
                }
                dto.add("itemList", items);
                out.add(dto);
            }
            return ok(page(out, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/order/refundReturn.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject[] found = line(server, call.user, call.param("orderGoodsId"));
            if (found == null || found[0].get("orderState").getAsInt() < 20) return fail(0, "该商品不能申请售后");
            if (call.param("buyerMessage").trim().isEmpty()) return fail(0, "请输入退款原因");
            int num = call.intParam("goodsNum", 0);
            if (num < 1 || num > found[1].get("quantity").getAsInt()) return fail(0, "退货数量不正确");
            if (server.find("refunds", "orderGoodsId", call.param("orderGoodsId")) != null) return fail(0, "该商品已申请售后");
            JsonObject refund = new JsonObject();
            refund.addProperty("refundSn", "R" + System.currentTimeMillis());
            refund.add("userId", call.user.get("id"));
            refund.add("orderId", found[0].get("orderId"));
            refund.addProperty("orderGoodsId", call.param("orderGoodsId"));
            refund.addProperty("refundType", call.intParam("type", 1));
            refund.addProperty("buyerMessage", call.param("buyerMessage"));
            refund.addProperty("goodsNum", num);
            refund.addProperty("goodsImageMore", call.param("goodsImageMore"));
            refund.addProperty("applyTime", System.currentTimeMillis());
            refund.addProperty("state", 1);
            refund.addProperty("expressStatus", 0);
            server.list("refunds").add(refund);
            return ok(new JsonObject());
        });

        server.route("api/order/refundReturn/list.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray out = new JsonArray();
            JsonArray refunds = server.list("refunds");
            for (int i = refunds.size() - 1; i >= 0; i--) {
                JsonObject refund = refunds.get(i).getAsJsonObject();
                if (!refund.get("userId").equals(call.user.get("id"))) continue;
                JsonObject goods = line(server, call.user, refund.get("orderGoodsId").getAsString())[1];
                JsonObject dto = pick(refund, "refundSn", "refundType", "expressStatus", "applyTime", "state", "feedback", "operateDesc", "operateTime");
                for (String field : new String[]{"defaultImage", "goodsId", "goodsName", "goodsMarketPrice", "goodsStorePrice", "specId", "specInfo"}) {
                    dto.add(field, goods.get(field));
                }
                dto.add("quantity", refund.get("goodsNum"));
                out.add(dto);
            }
            return ok(page(out, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/order/fillInLogisticsInformation", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject refund = server.find("refunds", "refundSn", call.param("refundSn"));
            if (refund == null || !refund.get("userId").equals(call.user.get("id"))) return fail(0, "售后单不存在");
            if (refund.get("refundType").getAsInt() != 2 || refund.get("state").getAsInt() != 4
                    || refund.get("expressStatus").getAsInt() != 0) return fail(0, "该售后单无需寄回");
            if (call.param("invoiceNo").trim().isEmpty()) return fail(0, "请填写快递物流单号");
            refund.addProperty("invoiceNo", call.param("invoiceNo"));
            refund.addProperty("expressStatus", 1);
            refund.addProperty("operateDesc", "已寄回");
            refund.addProperty("operateTime", System.currentTimeMillis());
            return ok(new JsonObject());
        });
    }

    /** The user's order and its goods line of this orderGoodsId, or null. */
    static JsonObject[] line(StandInServer server, JsonObject user, String orderGoodsId) {
        for (JsonObject order : OrderEndpoints.ordersOf(server, user)) {
            for (JsonElement e : order.getAsJsonArray("goods")) {
                if (orderGoodsId.equals(e.getAsJsonObject().get("orderGoodsId").getAsString())) {
                    return new JsonObject[]{order, e.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
