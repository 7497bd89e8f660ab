// Stand-in server (see StandInServer): the signed-in user's wallet (balance with its log, top-up orders,
// withdrawals, transfers by phone with the payment password, points and ingots), invitations, collection,
// my coupons, and the applications (real name, store, supplier, driver), which wait for review once stored.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.paymentPasswordRefusal;
import static com.melbelia.wantong.host.StandInServer.pick;

class WalletEndpoints {

    /** 未实名认证 / 尚未申请开店：the codes the screens answer by opening the empty form. */
    static final int NO_NAME_AUTH = 40006;
    static final int NO_STORE_APPLY = 40007;

    static void register(final StandInServer server) {
        server.route("api/user/balance/balanceDetail.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("yueE", money(balance(call.user)));
            dto.addProperty("txYue", money(balance(call.user)));
            return ok(dto);
        });

        // 账单：lgType 为逗号分隔的业务类型，空则不筛。
        server.route("api/user/balance/balanceList.json", call -> {
            if (call.user == null) return notLoggedIn();
            List<String> types = Arrays.asList(call.param("lgType").split(","));
            JsonArray found = new JsonArray();
            for (JsonElement log : mineOf(server, "walletLogs", call.user)) {
                if (call.param("lgType").isEmpty() || types.contains(field(log, "bizType"))) found.add(log);
            }
            JsonObject dto = new JsonObject();
            dto.add("userWalletLogListResult", page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        // 充值：记下待支付的充值单，交给支付宝或微信支付；余额在支付成功后才增加（这里的支付替身总是未支付）。
        server.route("api/order/excharge.json", call -> {
            if (call.user == null) return notLoggedIn();
            BigDecimal amount = amount(call.param("amount"));
            if (amount == null || amount.signum() <= 0) return fail(0, "请输入正确的充值金额");
            String sn = UUID.randomUUID().toString().replace("-", "");
            JsonObject order = new JsonObject();
            order.addProperty("sn", sn);
            order.add("userId", call.user.get("id"));
            order.addProperty("amount", amount);
            order.addProperty("paymentCode", call.param("paymentCode"));
            order.addProperty("paid", false);
            server.list("rechargeOrders").add(order);
            JsonObject dto = new JsonObject();
            if ("alipayMobilePaymentPlugin".equals(call.param("paymentCode"))) {
                dto.addProperty("tocodeurl", "out_trade_no=" + sn + "&total_amount=" + money(amount) + "&subject=余额充值");
            } else {
                JsonObject wechat = new JsonObject();
                wechat.addProperty("appid", "wx-stand-in");
                wechat.addProperty("partnerid", "stand-in");
                wechat.addProperty("prepayid", sn);
                wechat.addProperty("packageX", "Sign=WXPay");
                wechat.addProperty("noncestr", sn.substring(0, 16));
                wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wechat.addProperty("sign", sn.substring(16));
                dto.addProperty("tocodeurl", wechat.toString());
            }
            return ok(dto);
        });

        server.route("api/user/balance/withdrawJsp.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("amount", balance(call.user));
            dto.add("commission", server.data.get("withdrawCommission"));
            return ok(dto);
        });

        // 提现：从余额中扣下金额，记为待打款的提现申请。
        server.route("api/order/withdraw.json", call -> {
            if (call.user == null) return notLoggedIn();
            BigDecimal amount = amount(call.param("amount"));
            if (amount == null || amount.signum() <= 0) return fail(0, "请输入正确的提现金额");
            if (call.param("account").isEmpty() || call.param("cardNo").isEmpty()) return fail(0, "请填写到账账号");
            if (amount.compareTo(balance(call.user)) > 0) return fail(0, "余额不足");
            JsonObject apply = new JsonObject();
            for (String field : new String[]{"account", "cardNo", "brand", "bank", "pdcType"}) {
                apply.addProperty(field, call.param(field));
            }
            apply.add("userId", call.user.get("id"));
            apply.addProperty("amount", amount);
            server.list("withdrawals").add(apply);
            move(server, call.user, amount.negate(), "cash_apply", "提现到" + call.param("cardNo"));
            return ok(new JsonObject());
        });

        server.route("api/user/user-by-mobile", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject other = server.find("users", "mobile", call.param("mobile"));
            if (other == null) return fail(0, "该用户不存在");
            if (other == call.user) return fail(0, "不能给自己转账");
            JsonObject dto = pick(other, "avatar", "mobile");
            dto.add("name", other.get("nickname"));
            dto.addProperty("memberId", other.get("id").getAsLong());
            return ok(dto);
        });

        // 转账：核对支付密码，从自己的余额转到对方的余额，两边各记一笔。
        server.route("api/transfer/balance-transfer", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject other = server.userById(call.param("toMemberId"));
            if (other == null || other == call.user) return fail(0, "收款人不存在");
            BigDecimal amount = amount(call.param("number"));
            if (amount == null || amount.signum() <= 0) return fail(0, "请输入正确的转账金额");
            JsonObject refusal = paymentPasswordRefusal(call.user, call.param("payPassWord"));
            if (refusal != null) return refusal;
            if (amount.compareTo(balance(call.user)) > 0) return fail(0, "余额不足");
            move(server, call.user, amount.negate(), "transfer_out", "转账给" + other.get("nickname").getAsString());
            move(server, other, amount, "transfer_in", "来自" + call.user.get("nickname").getAsString() + "的转账");
            return ok(new JsonObject());
        });

        server.route("api/user/balance/pointList.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("balance", String.valueOf(count(call.user, "consumePoints")));
            dto.add("userPointLogListResult", page(mineOf(server, "pointLogs", call.user),
                    call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        // 积分：type 1 消费积分，2 奖励积分。
        server.route("api/user/rewardPoint.json", call -> {
            if (call.user == null) return notLoggedIn();
            int type = call.intParam("type", 2);
            JsonArray items = new JsonArray();
            for (JsonElement log : mineOf(server, "pointLogs", call.user)) {
                if (!field(log, "plType").equals(String.valueOf(type))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("date", field(log, "createTime").substring(0, 10));
                item.addProperty("name", field(log, "plDesc"));
                item.addProperty("rewardPoint", field(log, "plPoints"));
                items.add(item);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("rewardPoints", String.valueOf(count(call.user, type == 1 ? "consumePoints" : "rewardPoints")));
            dto.add("pointItems", page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        server.route("api/user/balance/ingotList.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.add("userIngotLogListResult", page(mineOf(server, "ingotLogs", call.user),
                    call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        // 邀请：经自己邀请码注册的人数、订单返佣之和，以及带邀请码的注册链接。
        server.route("api/user/share.json", call -> {
            if (call.user == null) return notLoggedIn();
            int invited = 0;
            for (JsonElement e : server.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("inviterId") && u.get("inviterId").getAsString().equals(call.user.get("id").getAsString())) invited++;
            }
            BigDecimal brokerage = BigDecimal.ZERO;
            for (JsonElement log : mineOf(server, "walletLogs", call.user)) {
                if (field(log, "bizType").equals("order_benefit")) brokerage = brokerage.add(new BigDecimal(field(log, "amount")));
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("brokerage", money(brokerage));
            dto.addProperty("shareTotal", String.valueOf(invited));
            dto.addProperty("codeUrl", server.baseUrl() + "reg/index.html?tjrId=" + call.user.get("memberInvitationCode").getAsString());
            return ok(dto);
        });

        server.route("api/user/shareRule.json", call -> {
            JsonObject dto = new JsonObject();
            dto.add("content", server.data.get("shareRule"));
            return ok(dto);
        });

        // 收藏：商品页收藏的商品（"favorites"），删除时 id 为逗号分隔的商品 id。
        server.route("api/user/collect.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonElement favorite : mineOf(server, "favorites", call.user)) {
                JsonObject goods = server.find("goods", "goodsId", field(favorite, "goodsId"));
                if (goods == null) continue;
                JsonObject dto = pick(goods, "goodsId");
                dto.add("title", goods.get("goodsName"));
                dto.add("totalFee", goods.get("price"));
                dto.add("picPath", goods.get("goodsImage"));
                dto.add("specId", goods.get("goodsSpecId"));
                out.add(dto);
            }
            return ok(page(out, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/user/collect/remove.json", call -> {
            if (call.user == null) return notLoggedIn();
            List<String> ids = Arrays.asList(call.param("id").split(","));
            int removed = removeMine(server, "favorites", call.user, o -> ids.contains(o.get("goodsId").getAsString()));
            return removed == 0 ? fail(0, "收藏不存在") : ok(new JsonObject());
        });

        // 我的优惠券：state 0 未使用，1 已使用，2 已过期；只有过期的券可以删除。
        server.route("api/coupon/myCoupon.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonElement mine : mineOf(server, "memberCoupons", call.user)) {
                JsonObject coupon = server.find("coupons", "id", field(mine, "couponId"));
                if (coupon != null && field(mine, "state").equals(call.param("state"))) out.add(coupon);
            }
            return ok(page(out, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/coupon/removeExpire", call -> {
            if (call.user == null) return notLoggedIn();
            List<String> ids = Arrays.asList(call.param("couponIds").split(","));
            int removed = removeMine(server, "memberCoupons", call.user,
                    o -> ids.contains(o.get("couponId").getAsString()) && o.get("state").getAsString().equals("2"));
            return removed == 0 ? fail(0, "只能删除已过期的优惠券") : ok(new JsonObject());
        });

        // 实名认证：status 0 审核中，1 通过，2 未通过（可再次提交）。
        server.route("api/nameauth/detail.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject auth = mineOne(server, "nameAuths", call.user);
            return auth == null ? fail(NO_NAME_AUTH, "您还没有实名认证") : ok(pick(auth, "status"));
        });
        server.route("api/nameauth/add.json", call -> apply(server, call, "nameAuths", "status", 0, null,
                "name", "identityCard", "mobile", "sex", "frontFile", "backFile", "handheldFile"));
        server.route("api/nameauth/again.json", call -> apply(server, call, "nameAuths", "status", 0, 2,
                "name", "identityCard", "mobile", "sex", "frontFile", "backFile", "handheldFile"));

        // 开店：state 1 审核通过，2 等待审核，3 审核不通过（可再次提交）。
        server.route("api/store/storeDetail.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject store = mineOne(server, "storeApplies", call.user);
            if (store == null) return fail(NO_STORE_APPLY, "尚未申请开店");
            JsonObject detail = store.deepCopy();
            if (store.has("areaId")) AddressEndpoints.addAreaNames(detail, store.get("areaId").getAsString());
            return ok(detail);
        });
        server.route("api/store/storeApply.json", call -> apply(server, call, "storeApplies", "state", 2, 3,
                "name", "province", "city", "area", "address", "legalName", "legalCard", "contactsName", "contactsMobile",
                "companyName", "wechatQq", "goodsType", "creditCode", "areaId", "licenseFromTime", "licenseToTime",
                "logo", "licenseFile", "frontFile", "backFile"));
        server.route("api/supplier/save", call -> apply(server, call, "supplierApplies", "state", 2, 3,
                "province", "city", "areaInfo", "address", "type", "frontFile", "backFile"));
        server.route("api/driver/save", call -> apply(server, call, "driverApplies", "state", 2, 3,
                "driverYear", "frontFile", "backFile"));
    }

    /**
     * Stores the user's application in the list with the given state (waiting for review). A user has one
     * application a list: another is refused unless the stored one is in the state that allows again.
     */
    private static JsonObject apply(StandInServer server, StandInServer.Call call, String listName, String stateField,
                                    int waiting, Integer again, String... fields) {
        if (call.user == null) return notLoggedIn();
        JsonObject old = mineOne(server, listName, call.user);
        if (old != null && (again == null || old.get(stateField).getAsInt() != again)) return fail(0, "您的资料已提交，请勿重复申请");
        if (old != null) server.list(listName).remove(old);
        JsonObject application = new JsonObject();
        for (String field : fields) {
            if (call.params.containsKey(field)) application.addProperty(field, call.param(field));
        }
        application.add("userId", call.user.get("id"));
        application.addProperty(stateField, waiting);
        server.list(listName).add(application);
        return ok(new JsonObject());
    }

    /** Moves the amount into (or, when negative, out of) the user's balance and logs it. */
    static void move(StandInServer server, JsonObject user, BigDecimal amount, String bizType, String bizInfo) {
        user.addProperty("balance", balance(user).add(amount));
        JsonObject log = new JsonObject();
        log.add("userId", user.get("id"));
        log.addProperty("bizType", bizType);
        log.addProperty("bizInfo", bizInfo);
        log.addProperty("opType", amount.signum() < 0 ? 1 : 0);
        log.addProperty("amount", amount.abs());
        log.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.list("walletLogs").add(log);
    }

    static BigDecimal balance(JsonObject user) {
        return user.has("balance") ? user.get("balance").getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static long count(JsonObject user, String field) {
        return user.has(field) ? user.get(field).getAsLong() : 0;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The amount the user typed, or null when it is no amount of money. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.scale() > 2 ? null : amount;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The user's entries of the list, the newest (last added) first. */
    private static JsonArray mineOf(StandInServer server, String listName, JsonObject user) {
        JsonArray all = server.list(listName), out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (field(all.get(i), "userId").equals(user.get("id").getAsString())) out.add(all.get(i));
        }
        return out;
    }

    private static String field(JsonElement o, String name) {
        return o.getAsJsonObject().get(name).getAsString();
    }

    private static JsonObject mineOne(StandInServer server, String listName, JsonObject user) {
        JsonArray mine = mineOf(server, listName, user);
        return mine.size() == 0 ? null : mine.get(0).getAsJsonObject();
    }

    private interface Match {
        boolean test(JsonObject o);
    }

    private static int removeMine(StandInServer server, String listName, JsonObject user, Match match) {
        int removed = 0;
        for (Iterator<JsonElement> it = server.list(listName).iterator(); it.hasNext(); ) {
            JsonObject o = it.next().getAsJsonObject();
            if (o.get("userId").getAsString().equals(user.get("id").getAsString()) && match.test(o)) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }
}
