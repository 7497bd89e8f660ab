// Stand-in server (see StandInServer): the offline shops (types, the shops of a type in a city, a
// shop's page) and paying a shop whose code was scanned: the reward points that an amount can use,
// the payment's serial, then the payment by balance (the wallet) or by Alipay / WeChat pay.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class ShopEndpoints {

    static void register(final StandInServer server) {
        server.route("api/memberOffline/type.json", call -> ok(server.list("shopTypes")));

        server.route("api/memberOffline/list.json", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if ((call.param("typeId").isEmpty() || call.param("typeId").equals(shop.get("typeId").getAsString()))
                        && (call.param("city").isEmpty() || call.param("city").equals(shop.get("city").getAsString()))) {
                    found.add(pick(shop, "id", "logo", "name", "address", "mobile", "longitude", "latitude"));
                }
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/memberOffline/detail.json", call -> {
            JsonObject shop = server.find("shops", "id", call.param("id"));
            return shop == null ? fail(0, "商家不存在")
                    : ok(pick(shop, "mobile", "service", "name", "logo", "latitude", "longitude", "address"));
        });

        // the scanned code is the shop's id
        server.route("api/memberOffline/servicepay.json", call -> {
            JsonObject shop = server.find("shops", "id", call.param("id").trim());
            if (shop == null) return fail(0, "无效的商家二维码");
            JsonObject dto = pick(shop, "logo", "name", "address", "serviceType", "spareGold");
            dto.addProperty("id", shop.get("id").getAsInt());
            return ok(dto);
        });

        server.route("api/a/memberOffline/calcPayOfRewardPoint.json", call -> {
            if (call.user == null) return notLoggedIn();
            BigDecimal points = usablePoints(call.user, money(call.param("price")));
            JsonObject dto = new JsonObject();
            dto.addProperty("rewardPoint", points);
            dto.addProperty("rewardPointPrice", points.divide(POINTS_PER_YUAN, 2, RoundingMode.DOWN));
            return ok(dto);
        });

        server.route("api/a/memberOffline/selectPayType.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject shop = server.find("shops", "id", call.param("id"));
            BigDecimal price = money(call.param("price"));
            if (shop == null) return fail(0, "商家不存在");
            if (price.signum() <= 0) return fail(0, "请输入服务金额");
            BigDecimal points = "1".equals(call.param("isUseRewardPoint")) ? usablePoints(call.user, price) : BigDecimal.ZERO;
            JsonObject payment = new JsonObject();
            payment.addProperty("paySn", "SP" + System.nanoTime());
            payment.addProperty("userId", call.user.get("id").getAsString());
            payment.addProperty("shopId", shop.get("id").getAsString());
            payment.addProperty("points", points);
            payment.addProperty("price", price.subtract(points.divide(POINTS_PER_YUAN, 2, RoundingMode.DOWN)));
            payment.addProperty("state", "unpaid");
            server.list("shopPayments").add(payment);
            JsonObject dto = pick(payment, "paySn", "price");
            dto.addProperty("id", shop.get("id").getAsString());
            dto.addProperty("isUseRewardPoint", points.signum() > 0 ? 1 : 0);
            dto.addProperty("availablePredeposit", call.user.get("balance").getAsBigDecimal());
            return ok(dto);
        });

        server.route("api/a/memberOffline/toPay.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject payment = server.find("shopPayments", "paySn", call.param("paysn"));
            if (payment == null || !payment.get("userId").getAsString().equals(call.user.get("id").getAsString())
                    || !payment.get("shopId").getAsString().equals(call.param("id"))) {
                return fail(0, "支付单不存在");
            }
            if (!"unpaid".equals(payment.get("state").getAsString())) return fail(0, "该支付单已支付");
            JsonObject shop = server.find("shops", "id", payment.get("shopId").getAsString());
            BigDecimal price = payment.get("price").getAsBigDecimal();
            JsonObject dto = pick(shop, "logo", "name", "address");
            dto.addProperty("price", price);
            switch (call.param("paymentCode")) {
                case "balancePaymentPlugin": {
                    BigDecimal balance = call.user.get("balance").getAsBigDecimal();
                    if (balance.compareTo(price) < 0) return fail(0, "余额不足");
                    call.user.addProperty("balance", balance.subtract(price));
                    call.user.addProperty("rewardPoints", call.user.get("rewardPoints").getAsBigDecimal()
                            .subtract(payment.get("points").getAsBigDecimal()));
                    payment.addProperty("state", "paid");
                    dto.addProperty("tocodeurl", "");
                    return ok(dto);
                }
                case "alipayMobilePaymentPlugin": // signed order string for the Alipay app, which answers the payment
                    dto.addProperty("tocodeurl", "out_trade_no=" + payment.get("paySn").getAsString() + "&total_amount=" + price);
                    return ok(dto);
                case "weixinMobilePaymentPlugin":
                    dto.addProperty("tocodeurl", StandInServer.weChatPayRequest(payment.get("paySn").getAsString()).toString());
                    return ok(dto);
                default:
                    return fail(0, "不支持的支付方式");
            }
        });
    }

    /** Reward points pay 1 yuan for each 1 point. */
    private static final BigDecimal POINTS_PER_YUAN = BigDecimal.ONE;

    /** The user's reward points that may pay part of this amount: all of them, up to the amount. */
    private static BigDecimal usablePoints(JsonObject user, BigDecimal price) {
        BigDecimal points = user.has("rewardPoints") ? user.get("rewardPoints").getAsBigDecimal() : BigDecimal.ZERO;
        return points.min(price.multiply(POINTS_PER_YUAN).setScale(0, RoundingMode.DOWN)).max(BigDecimal.ZERO);
    }

    private static BigDecimal money(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
