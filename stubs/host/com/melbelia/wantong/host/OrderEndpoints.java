// Stand-in server (see StandInServer): the signed-in user's orders. Submitting settles the chosen
// cart lines into one order per store, all under one pay number, and takes those lines out of the
// cart; paying by balance takes the amount from the user's "balance". Order states (orderState):
// 10 unpaid, 20 paid (to ship), 30 shipped, 40 received (to evaluate), 0 cancelled. The courier's
// tracking (api/kuaidi) can't be had: a shipped order's steps are the seed's "shippingSteps".
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;

class OrderEndpoints {

    /** How long an unpaid order waits for its payment. */
    private static final long PAY_TIME = 30 * 60 * 1000;

    static void register(final StandInServer server) {
        server.route("api/order/submit.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject address = AddressEndpoints.mine(server, call.user, call.param("addressId"));
            if (address == null) return fail(0, "请添加收货地址");
            JsonObject checkout;
            try {
                checkout = CartEndpoints.checkout(server, call.user, call.param("cartIds"), call.param("couponIds"));
            } catch (IllegalArgumentException refused) {
                return fail(0, refused.getMessage());
            }
            JsonObject messages = call.param("orderMessages").isEmpty() ? new JsonObject()
                    : JsonParser.parseString(call.param("orderMessages")).getAsJsonObject();
            String paySn = "P" + System.currentTimeMillis();
            double couponLeft = checkout.get("couponAmount").getAsDouble();
            double total = 0;
            List<String> orderIds = new ArrayList<>();
            for (JsonElement e : checkout.getAsJsonArray("storeGoodsContainers")) {
                JsonObject store = e.getAsJsonObject();
                JsonObject order = new JsonObject();
                String orderId = nextId(server.list("orders"));
                order.addProperty("orderId", orderId);
                order.addProperty("orderSn", "S" + orderId);
                order.addProperty("paySn", paySn);
                order.add("userId", call.user.get("id"));
                order.addProperty("orderState", "10");
                order.add("storeId", store.get("storeId"));
                order.add("storeName", store.get("storeName"));
                order.add("goods", store.get("goodsList"));
                for (int i = 0; i < store.getAsJsonArray("goodsList").size(); i++) {
                    store.getAsJsonArray("goodsList").get(i).getAsJsonObject().addProperty("orderGoodsId", orderId + "-" + i);
                }
                double amount = 0;
                for (JsonElement g : store.getAsJsonArray("goodsList")) {
                    amount += g.getAsJsonObject().get("goodsStorePrice").getAsDouble() * g.getAsJsonObject().get("quantity").getAsInt();
                }
                double off = Math.min(couponLeft, amount);
                couponLeft -= off;
                order.addProperty("goodsAmount", amount);
                order.addProperty("couponPrice", off);
                order.addProperty("shippingFee", 0);
                order.addProperty("orderAmount", Math.round((amount - off) * 100) / 100.0);
                String storeId = store.get("storeId").getAsString();
                order.addProperty("message", messages.has(storeId) ? messages.get(storeId).getAsString() : "");
                order.add("receiverName", address.get("name"));
                order.add("receiverMobile", address.get("mobile"));
                order.addProperty("receiverAddress", address.get("area").getAsString() + address.get("addr").getAsString());
                order.addProperty("createTime", now());
                order.addProperty("evaluateState", 0);
                server.list("orders").add(order);
                orderIds.add(orderId);
                total += order.get("orderAmount").getAsDouble();
            }
            for (String id : call.param("couponIds").split(",")) {
                for (JsonElement e : server.list("memberCoupons")) {
                    JsonObject owned = e.getAsJsonObject();
                    if (owned.get("couponId").getAsString().equals(id) && owned.get("userId").equals(call.user.get("id"))) {
                        owned.addProperty("state", "1");
                    }
                }
            }
            for (JsonElement id : checkout.getAsJsonArray("cartIds")) {
                server.list("carts").remove(server.find("carts", "cartId", id.getAsString()));
            }
            return ok(submitted(call.user, orderIds.get(0), paySn, total));
        });

        server.route("api/order/pay.json", call -> {
            if (call.user == null) return notLoggedIn();
            List<JsonObject> orders = unpaid(server, call.user, call.param("paysn"));
            if (orders.isEmpty()) return fail(0, "订单不存在或已支付");
            double total = 0;
            for (JsonObject order : orders) total += order.get("orderAmount").getAsDouble();
            JsonObject dto = new JsonObject();
            switch (call.param("paymentCode")) {
                case "alipayMobilePaymentPlugin":
                    dto.addProperty("tocodeurl", "out_trade_no=" + call.param("paysn") + "&total_amount=" + total);
                    return ok(dto);
                case "weixinMobilePaymentPlugin":
                    // The fields built here are those of a WeChat Pay app payment request, which
                    // WeChat opens only with a registered appid, a prepayid issued by its own
                    // unified order, and a sign made with the merchant key. This stub fills in a
                    // fixed appid and partnerid, uses the pay number as the prepayid, and leaves
                    // sign empty, so the WeChat app would not start a payment from it.
                    JsonObject wechat = new JsonObject();
                    wechat.addProperty("appid", "wx-stand-in");
                    wechat.addProperty("partnerid", "stand-in");
                    wechat.addProperty("prepayid", call.param("paysn"));
                    wechat.addProperty("packageX", "Sign=WXPay");
                    wechat.addProperty("noncestr", String.valueOf(System.nanoTime()));
                    wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wechat.addProperty("sign", "");
                    dto.addProperty("tocodeurl", wechat.toString());
                    return ok(dto);
                case "balancePaymentPlugin":
                    double balance = call.user.get("balance").getAsDouble();
                    if (balance < total) return fail(0, "余额不足");
                    for (JsonObject order : orders) {
                        if (!PromotionEndpoints.crowdFits(server, order)) return fail(0, "剩余份数不足");
                    }
                    call.user.addProperty("balance", Math.round((balance - total) * 100) / 100.0);
                    for (JsonObject order : orders) {
                        PromotionEndpoints.crowdPaid(server, order);
                        order.addProperty("orderState", "20");
                        order.addProperty("paymentCode", "balancePaymentPlugin");
                        order.addProperty("paymentTime", now());
                    }
                    return ok(dto);
                default:
                    return fail(0, "不支持的支付方式");
            }
        });
        registerOrders(server);
    }

    /** The order-list and detail calls, on the user's own orders. */
    private static void registerOrders(final StandInServer server) {
        server.route("api/order/list.json", call -> {
            if (call.user == null) return notLoggedIn();
            String status = call.param("orderStatus");
            JsonArray out = new JsonArray();
            for (JsonObject order : ordersOf(server, call.user)) {
                if ("-1".equals(status) || order.get("orderState").getAsString().equals(status)) out.add(listItem(server, order));
            }
            return ok(StandInServer.page(out, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/order/detail.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject order = mine(server, call.user, call.param("orderId"));
            if (order == null) return fail(0, "订单不存在");
            JsonObject dto = StandInServer.pick(order, "orderSn", "paySn", "shippingCode", "expressCode", "receiverName",
                    "receiverMobile", "receiverAddress", "goodsAmount", "couponPrice", "orderAmount", "paymentCode",
                    "createTime", "paymentTime", "shippingTime", "evaluateState");
            dto.addProperty("state", order.get("orderState").getAsInt());
            dto.add("orderGoodsList", order.get("goods"));
            dto.addProperty("feedback", PAY_TIME);
            PromotionEndpoints.crowdOrder(server, order, dto);
            return ok(dto);
        });

        server.route("api/order/cancel.json", call -> {
            JsonObject order = call.user == null ? null : mine(server, call.user, call.param("orderId"));
            // a paid order not yet shipped is cancelled too, its balance payment and crowdfunding shares given back
            if (order != null && "20".equals(order.get("orderState").getAsString())
                    && "balancePaymentPlugin".equals(order.get("paymentCode").getAsString())) {
                double balance = call.user.get("balance").getAsDouble() + order.get("orderAmount").getAsDouble();
                call.user.addProperty("balance", Math.round(balance * 100) / 100.0);
                PromotionEndpoints.crowdCancelled(server, order);
                order.addProperty("orderState", "10");
            }
            return move(server, call, "10", "0", "订单无法取消");
        });
        server.route("api/order/finish.json", call -> move(server, call, "30", "40", "订单尚未发货"));
        server.route("api/order/delivery/remind.json", call -> move(server, call, "20", "20", "订单无需提醒发货"));

        server.route("api/order/delete.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject order = mine(server, call.user, call.param("orderId"));
            if (order == null) return fail(0, "订单不存在");
            String state = order.get("orderState").getAsString();
            if (!"0".equals(state) && !("40".equals(state) && order.get("evaluateState").getAsInt() != 0)) {
                return fail(0, "只能删除已取消或已完成的订单");
            }
            server.list("orders").remove(order);
            return ok(new JsonObject());
        });

        server.route("api/order/pay/forward.json", call -> {
            if (call.user == null) return notLoggedIn();
            List<JsonObject> orders = unpaid(server, call.user, call.param("paySn"));
            if (orders.isEmpty()) return fail(0, "订单不存在或已支付");
            double total = 0;
            for (JsonObject order : orders) total += order.get("orderAmount").getAsDouble();
            return ok(submitted(call.user, orders.get(0).get("orderId").getAsString(), call.param("paySn"), total));
        });

        server.route("api/kuaidi/shipping.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject order = null;
            for (JsonObject o : ordersOf(server, call.user)) {
                if (o.get("orderSn").getAsString().equals(call.param("orderSn"))) order = o;
            }
            if (order == null || !order.has("shippingSteps")) return fail(0, "暂无物流信息");
            JsonObject detail = new JsonObject();
            detail.addProperty("message", "ok");
            detail.add("data", order.get("shippingSteps"));
            JsonObject dto = new JsonObject();
            dto.add("express", order.get("shippingCode"));
            dto.add("orderSn", order.get("expressCode"));
            dto.add("detail", detail);
            return ok(dto);
        });
    }

    /** Moves the user's order from one state to the next, or refuses when it is in another. */
    private static JsonObject move(StandInServer server, StandInServer.Call call, String from, String to, String refusal) {
        if (call.user == null) return notLoggedIn();
        JsonObject order = mine(server, call.user, call.param("orderId"));
        if (order == null) return fail(0, "订单不存在");
        if (!order.get("orderState").getAsString().equals(from)) return fail(0, refusal);
        order.addProperty("orderState", to);
        if ("20".equals(to)) order.addProperty("isRemind", 1);
        if ("40".equals(to)) order.addProperty("finishTime", now());
        return ok(new JsonObject());
    }

    /** An order as the order list shows it (OrderDto). */
    private static JsonObject listItem(StandInServer server, JsonObject order) {
        JsonObject dto = StandInServer.pick(order, "orderId", "orderSn", "paySn", "shippingFee", "shippingCode",
                "expressCode", "isRemind", "evaluateState");
        dto.addProperty("state", order.get("orderState").getAsInt());
        dto.add("payment", order.get("orderAmount"));
        List<String> images = new ArrayList<>();
        int quantity = 0;
        for (JsonElement e : order.getAsJsonArray("goods")) {
            images.add(e.getAsJsonObject().get("defaultImage").getAsString());
            quantity += e.getAsJsonObject().get("quantity").getAsInt();
        }
        dto.addProperty("goodsImgs", String.join(",", images));
        dto.add("goodsName", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsName"));
        dto.addProperty("quantity", quantity);
        PromotionEndpoints.crowdOrder(server, order, dto);
        return dto;
    }

    /** The user's orders, the newest first. */
    static List<JsonObject> ordersOf(StandInServer server, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("orders")) {
            if (e.getAsJsonObject().get("userId").equals(user.get("id"))) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return out;
    }

    static JsonObject mine(StandInServer server, JsonObject user, String orderId) {
        for (JsonObject order : ordersOf(server, user)) {
            if (order.get("orderId").getAsString().equals(orderId)) return order;
        }
        return null;
    }

    /** The user's unpaid orders under this pay number. */
    static List<JsonObject> unpaid(StandInServer server, JsonObject user, String paySn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("userId").equals(user.get("id")) && order.has("paySn")
                    && order.get("paySn").getAsString().equals(paySn) && "10".equals(order.get("orderState").getAsString())) {
                out.add(order);
            }
        }
        return out;
    }

    /** What the payment screen needs (SumbmitDto). */
    static JsonObject submitted(JsonObject user, String orderId, String paySn, double total) {
        JsonObject dto = new JsonObject();
        dto.addProperty("orderId", orderId);
        dto.addProperty("orderPaySn", paySn);
        dto.addProperty("totalAmount", Math.round(total * 100) / 100.0);
        dto.add("balance", user.get("balance"));
        dto.addProperty("validPayTime", PAY_TIME);
        return dto;
    }

    /** One more than the largest orderId. */
    private static String nextId(JsonArray orders) {
        long max = 6000;
        for (JsonElement e : orders) max = Math.max(max, e.getAsJsonObject().get("orderId").getAsLong());
        return String.valueOf(max + 1);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
