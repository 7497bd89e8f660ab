// Stand-in server (see StandInServer): the maker centre. Today's figures from the user's incomes
// ("makerIncomes": order, share, store and points income by day), the community (the users whose
// inviterId is the user), the payment password, earnings switched into the balance, ingots traded
// against the balance and transferred to another member, the data centre's earnings withdrawn into the
// balance and the mine tab's income figures, the VIP payment (by balance for real; by Alipay or WeChat
// an unpaid order, as the billing stand-ins answer), the ad income that a day's share brings,
// applications as maker and colonel.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.paymentPasswordRefusal;

class MakerEndpoints {

    static void register(final StandInServer server) {
        server.route("api/maker/makerCenter.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("availablePredeposit", number(call.user, "balance"));
            dto.addProperty("incomeToday", incomes(server, call.user, null, today()));
            dto.addProperty("shareIncomeToday", incomes(server, call.user, "share", today()));
            dto.addProperty("shopStoreIncome", incomes(server, call.user, "store", null));
            dto.addProperty("totalIncomes", incomes(server, call.user, null, null));
            dto.addProperty("orderNumToday", String.valueOf(count(server, call.user, "order", today())));
            dto.addProperty("makerIdleIngots", number(call.user, "ingot"));
            dto.addProperty("roleLevel", text(call.user, "isMaker", "0"));
            dto.addProperty("memberRole", text(call.user, "isMaker", "0"));
            dto.addProperty("isAnchor", text(call.user, "isAnchor", "0"));
            dto.addProperty("storeStatus", text(call.user, "storeStatus", "-1"));
            dto.addProperty("isActive", text(call.user, "isActive", ""));
            return ok(dto);
        });

        server.route("api/user/getTodayMemberBenefit.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("orderCount", count(server, call.user, "order", today()));
            dto.addProperty("pointStatistics", incomes(server, call.user, "points", today()));
            return ok(dto);
        });

        // queryType: 0 全部，1 最近七天，2 本月，3 上个月 (by the member's registerTime).
        server.route("api/maker/myCommunity.json", call -> {
            if (call.user == null) return notLoggedIn();
            String[] range = range(call.intParam("queryType", 0));
            JsonArray members = new JsonArray();
            BigDecimal consumption = BigDecimal.ZERO;
            for (JsonObject member : invitees(server, call.user)) {
                String joined = text(member, "registerTime", "");
                if (joined.compareTo(range[0]) < 0 || joined.compareTo(range[1]) > 0) continue;
                JsonObject dto = new JsonObject();
                dto.add("userName", member.get("nickname"));
                dto.addProperty("totalConsumption", number(member, "totalConsumption"));
                dto.addProperty("totalNumber", invitees(server, member).size());
                members.add(dto);
                consumption = consumption.add(number(member, "totalConsumption"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("totalNumber", members.size());
            info.addProperty("totalConsumption", consumption);
            JsonObject dto = new JsonObject();
            dto.add("myInfo", info);
            dto.add("myCommunity", page(members, call.intParam("pageNumber", 1), 10));
            return ok(dto);
        });

        server.route("api/user/setPaymentPassword", call -> {
            if (call.user == null) return notLoggedIn();
            if (!call.param("newPaymentPassword").matches("\\d{6}")) return fail(0, "密码为6位数字");
            call.user.addProperty("paymentPassword", call.param("newPaymentPassword"));
            return ok(new JsonObject());
        });

        server.route("api/user/updatePaymentPassword", call -> {
            if (call.user == null) return notLoggedIn();
            String mobile = call.user.get("mobile").getAsString();
            if (!call.param("smsCode").equals(server.smsCodes.get(mobile))) return fail(0, "验证码错误");
            if (!call.param("newPaymentPassword").matches("\\d{6}")) return fail(0, "密码为6位数字");
            server.smsCodes.remove(mobile);
            call.user.addProperty("paymentPassword", call.param("newPaymentPassword"));
            return ok(new JsonObject());
        });

        // 收益提现：the earnings ("reward") move into the balance.
        server.route("api/user/switchEarnings.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject refusal = paymentPasswordRefusal(call.user, call.param("paymentPasswd"));
            if (refusal != null) return refusal;
            BigDecimal sum = amount(call.param("sum"));
            if (sum == null) return fail(0, "请输入正确的提现金额");
            if (sum.compareTo(number(call.user, "reward")) > 0) return fail(0, "可提现收益不足");
            call.user.addProperty("reward", number(call.user, "reward").subtract(sum));
            call.user.addProperty("balance", number(call.user, "balance").add(sum));
            return ok(new JsonObject());
        });

        // 闲宝：tradeIn buys ingots with the balance, tradeOut sells them back, one yuan each.
        server.route("api/maker/makerIdleIngots/trade.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject refusal = paymentPasswordRefusal(call.user, call.param("paymentPassword"));
            if (refusal != null) return refusal;
            BigDecimal amount = amount(call.param("amount"));
            if (amount == null) return fail(0, "请输入正确的金额");
            boolean in = call.param("type").equals("tradeIn");
            if (!in && !call.param("type").equals("tradeOut")) return fail(0, "参数错误");
            String from = in ? "balance" : "ingot";
            String to = in ? "ingot" : "balance";
            if (amount.compareTo(number(call.user, from)) > 0) return fail(0, in ? "余额不足" : "闲宝不足");
            call.user.addProperty(from, number(call.user, from).subtract(amount));
            call.user.addProperty(to, number(call.user, to).add(amount));
            return ok(new JsonObject());
        });

        server.route("api/transfer/transferAccount", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject refusal = paymentPasswordRefusal(call.user, call.param("passWord"));
            if (refusal != null) return refusal;
            JsonObject other = server.find("users", "mobile", call.param("mobile"));
            if (other == null) return fail(0, "该手机号未注册");
            if (other == call.user) return fail(0, "不能转给自己");
            BigDecimal number = amount(call.param("number"));
            if (number == null) return fail(0, "请输入正确的数量");
            if (number.compareTo(number(call.user, "ingot")) > 0) return fail(0, "闲宝不足");
            call.user.addProperty("ingot", number(call.user, "ingot").subtract(number));
            other.addProperty("ingot", number(other, "ingot").add(number));
            return ok(new JsonObject());
        });

        server.route("api/vip/info", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("isMaker", Integer.parseInt(text(call.user, "isMaker", "0")));
            dto.addProperty("remainder", number(call.user, "balance"));
            dto.addProperty("giftCouponsCount", number(call.user, "giftCouponse"));
            return ok(dto);
        });

        // By balance the VIP fee is taken and the user becomes a maker; Alipay and WeChat get an
        // order that their stand-ins leave unpaid, so the user stays what they were.
        server.route("api/order/vip-excharge", call -> {
            if (call.user == null) return notLoggedIn();
            BigDecimal amount = amount(call.param("amount"));
            if (amount == null) return fail(0, "金额错误");
            String orderSn = "V" + System.currentTimeMillis();
            JsonObject dto = new JsonObject();
            switch (call.param("paymentCode")) {
                case "balancePaymentPlugin":
                    if (amount.compareTo(number(call.user, "balance")) > 0) return fail(0, "余额不足");
                    call.user.addProperty("balance", number(call.user, "balance").subtract(amount));
                    if (text(call.user, "isMaker", "0").equals("0")) call.user.addProperty("isMaker", "1");
                    dto.addProperty("tocodeurl", "");
                    return ok(dto);
                case "alipayMobilePaymentPlugin":
                    dto.addProperty("tocodeurl", "out_trade_no=" + orderSn + "&total_amount=" + amount);
                    return ok(dto);
                case "weixinMobilePaymentPlugin":
                    dto.addProperty("tocodeurl", "{\"appid\":\"wantong\",\"partnerid\":\"1\",\"prepayid\":\"" + orderSn
                            + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"" + orderSn + "\",\"timestamp\":\""
                            + System.currentTimeMillis() / 1000 + "\",\"sign\":\"unsigned\"}");
                    return ok(dto);
                default:
                    return fail(0, "不支持的支付方式");
            }
        });

        // 分享赚钱：state 0 once the user has bought an ad product; the share income and the shares logged
        // (api/maker/saveShareLog.json, served by GoodsEndpoints).
        server.route("api/maker/getAdvertisingInfo.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("state", number(call.user, "alreadyBuyAdProduct").intValue() == 1 ? "0" : "1");
            dto.addProperty("amount", incomes(server, call.user, "share", null).toPlainString());
            dto.addProperty("freeze", number(call.user, "adFreeze").toPlainString());
            dto.addProperty("alreadyShare", String.valueOf(mine(server, "shareLogs", call.user).size()));
            dto.addProperty("todayProfit", incomes(server, call.user, "share", today()).toPlainString());
            return ok(dto);
        });

        // The ad product's income of the day (AdvertisingRevenueData): 1 a share today and nothing
        // received yet, 2 no share today, 0 received today.
        server.route("api/maker/isHaveAdvertisingRevenueToday.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("status", count(server, call.user, "share", today()) > 0 ? 0 : sharedToday(server, call.user) ? 1 : 2);
            return ok(dto);
        });

        // Receiving it (ReceiveIncomeData, status 0): the day's part of the frozen return
        // ("adDailyCash" out of "adFreeze") goes into the balance, as a share income; no coupon.
        server.route("api/maker/receivingAdIncome.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("status", 1);
            if (number(call.user, "alreadyBuyAdProduct").intValue() != 1) dto.addProperty("msg", "您还未开通广告");
            else if (!sharedToday(server, call.user)) dto.addProperty("msg", "今日还未分享");
            else if (count(server, call.user, "share", today()) > 0) dto.addProperty("msg", "今日收益已领取");
            if (dto.has("msg")) return ok(dto);
            BigDecimal cash = number(call.user, "adDailyCash").min(number(call.user, "adFreeze")).setScale(2);
            call.user.addProperty("adFreeze", number(call.user, "adFreeze").subtract(cash));
            WalletEndpoints.move(server, call.user, cash, "ad_income", "广告收益");
            JsonObject income = new JsonObject();
            income.add("userId", call.user.get("id"));
            income.addProperty("type", "share");
            income.addProperty("amount", cash);
            income.addProperty("date", today());
            server.list("makerIncomes").add(income);
            dto.addProperty("status", 0);
            dto.addProperty("cash", cash.toPlainString());
            dto.addProperty("coupon", "0.00");
            return ok(dto);
        });

        // The two cash-back classes in their order; hasBuy 1 once the user bought goods of the class.
        server.route("api/maker/showGoodsClassList.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray classes = new JsonArray();
            for (JsonElement id : server.list("advertisingClasses")) {
                JsonObject dto = new JsonObject();
                dto.add("id", id);
                dto.addProperty("hasBuy", 0);
                for (JsonObject bought : mine(server, "adPurchases", call.user)) {
                    if (bought.get("goodsClassId").equals(id)) dto.addProperty("hasBuy", 1);
                }
                classes.add(dto);
            }
            return ok(classes);
        });

        // canBuyNow 0 inside the goods' daily buying hours, else 1.
        server.route("api/maker/advertisingGoodsList.json", call -> {
            String now = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("advertisingGoods")) {
                JsonObject adv = e.getAsJsonObject();
                JsonObject goods = server.find("goods", "goodsId", adv.get("goodsId").getAsString());
                if (!adv.get("goodsClassId").getAsString().equals(call.param("goodsClassId")) || goods == null) continue;
                JsonObject dto = new JsonObject();
                dto.add("itemId", goods.get("goodsId"));
                dto.add("title", goods.get("goodsName"));
                dto.add("image", goods.get("goodsImage"));
                dto.add("advGoodsPrice", adv.get("advGoodsPrice"));
                dto.add("buyBeginTime", adv.get("buyBeginTime"));
                dto.add("buyEndTime", adv.get("buyEndTime"));
                boolean open = now.compareTo(adv.get("buyBeginTime").getAsString()) >= 0
                        && now.compareTo(adv.get("buyEndTime").getAsString()) < 0;
                dto.addProperty("canBuyNow", open ? 0 : 1);
                found.add(dto);
            }
            return ok(found);
        });

        // The gift goods of a maker type (all types when none is given).
        server.route("api/maker/maybeLikeGoodsList.json", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("makerGoods")) {
                JsonObject gift = e.getAsJsonObject();
                JsonObject goods = server.find("goods", "goodsId", gift.get("goodsId").getAsString());
                if (goods == null || !call.param("makerType").isEmpty()
                        && !gift.get("makerType").getAsString().equals(call.param("makerType"))) continue;
                JsonObject dto = StandInServer.pick(goods, "goodsMarketPrice", "price", "salenum", "points", "goodsSpecId");
                dto.add("itemId", goods.get("goodsId"));
                dto.add("title", goods.get("goodsName"));
                dto.add("image", goods.get("goodsImage"));
                found.add(dto);
            }
            return ok(found);
        });

        server.route("api/maker/applyMaker.json", call -> {
            if (call.user == null) return notLoggedIn();
            if (!text(call.user, "isMaker", "0").equals("0")) return fail(0, "您已是创客");
            for (JsonObject apply : mine(server, "makerApplies", call.user)) {
                if (apply.get("state").getAsString().equals("0")) return fail(0, "申请已提交，正在审核中");
            }
            JsonObject apply = new JsonObject();
            apply.add("userId", call.user.get("id"));
            apply.addProperty("state", "0");
            server.list("makerApplies").add(apply);
            return ok("申请已提交");
        });

        server.route("api/user/communityRecruit", call -> {
            if (call.user == null) return notLoggedIn();
            if (!call.param("recruitPhone").matches("1\\d{10}")) return fail(0, "请输入正确的手机号码");
            JsonObject apply = new JsonObject();
            apply.add("userId", call.user.get("id"));
            for (String field : new String[]{"recruitName", "recruitSex", "recruitAge", "recruitPhone",
                    "recruitProfession", "homeAddress", "applyAddress"}) {
                apply.addProperty(field, call.param(field));
            }
            server.list("communityRecruits").add(apply);
            call.user.addProperty("recruitsStatus", "1");
            return ok(new JsonObject());
        });

        server.route("api/wallet/storeWithdrawList", call -> {
            if (call.user == null) return notLoggedIn();
            return ok(mine(server, "storeWithdrawals", call.user));
        });

        // 数据中心提现：the earnings not yet withdrawn move into the balance, as a withdrawal record.
        server.route("api/wallet/withdrawsToAvailablePredeposit", call -> {
            if (call.user == null) return notLoggedIn();
            BigDecimal amount = amount(call.param("amount"));
            if (amount == null) return fail(0, "请输入正确的提现金额");
            if (amount.compareTo(withdrawable(server, call.user)) > 0) return fail(0, "可提现收益不足");
            JsonObject record = new JsonObject();
            record.add("userId", call.user.get("id"));
            record.addProperty("createTime", System.currentTimeMillis());
            record.addProperty("pdcAmount", amount);
            record.addProperty("pdcPaymentState", "1");
            record.addProperty("pdcPaymentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            server.list("storeWithdrawals").add(record);
            WalletEndpoints.move(server, call.user, amount, "earnings", "收益提现");
            return ok(new JsonObject());
        });

        // The mine tab's income figures (whole numbers): withdrawable, today's and all earnings, points.
        server.route("api/ledger/centre", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("name1", "可提现");
            dto.addProperty("name2", "今日收益");
            dto.addProperty("name3", "累计收益");
            dto.addProperty("name4", "累计积分");
            dto.addProperty("num1", withdrawable(server, call.user).intValue());
            dto.addProperty("num2", incomes(server, call.user, null, today()).intValue());
            dto.addProperty("num3", incomes(server, call.user, null, null).intValue());
            dto.addProperty("num4", number(call.user, "consumePoints").intValue());
            return ok(dto);
        });
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** The first and last day of the queryType's span, as yyyy-MM-dd. */
    private static String[] range(int queryType) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        switch (queryType) {
            case 1:
                from.add(Calendar.DAY_OF_MONTH, -6);
                break;
            case 2:
                from.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case 3:
                from.add(Calendar.MONTH, -1);
                from.set(Calendar.DAY_OF_MONTH, 1);
                to.set(Calendar.DAY_OF_MONTH, 1);
                to.add(Calendar.DAY_OF_MONTH, -1);
                break;
            default:
                return new String[]{"", "9999"};
        }
        return new String[]{day.format(from.getTime()), day.format(to.getTime())};
    }

    /** The records of the list that belong to the user (by userId). */
    private static List<JsonObject> mine(StandInServer server, String listName, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list(listName)) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(user.get("id").getAsString())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Whether the user logged a share today (saveShareLog). */
    private static boolean sharedToday(StandInServer server, JsonObject user) {
        for (JsonObject log : mine(server, "shareLogs", user)) {
            if (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(log.get("time").getAsLong())).equals(today())) return true;
        }
        return false;
    }

    private static List<JsonObject> invitees(StandInServer server, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("inviterId") && u.get("inviterId").getAsString().equals(user.get("id").getAsString())) out.add(u);
        }
        return out;
    }

    /** The sum of the user's incomes of that type (any when null) on that day (any when null). */
    private static BigDecimal incomes(StandInServer server, JsonObject user, String type, String day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject income : userIncomes(server, user, type, day)) sum = sum.add(income.get("amount").getAsBigDecimal());
        return sum;
    }

    /** The earnings less what was withdrawn from them into the balance. */
    private static BigDecimal withdrawable(StandInServer server, JsonObject user) {
        BigDecimal sum = incomes(server, user, null, null);
        for (JsonObject record : mine(server, "storeWithdrawals", user)) sum = sum.subtract(record.get("pdcAmount").getAsBigDecimal());
        return sum;
    }

    private static int count(StandInServer server, JsonObject user, String type, String day) {
        return userIncomes(server, user, type, day).size();
    }

    private static List<JsonObject> userIncomes(StandInServer server, JsonObject user, String type, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("makerIncomes")) {
            JsonObject income = e.getAsJsonObject();
            if (income.get("userId").getAsString().equals(user.get("id").getAsString())
                    && (type == null || income.get("type").getAsString().equals(type))
                    && (day == null || income.get("date").getAsString().equals(day))) {
                out.add(income);
            }
        }
        return out;
    }

    static BigDecimal number(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static String text(JsonObject o, String field, String fallback) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : fallback;
    }

    /** A positive amount, or null. */
    private static BigDecimal amount(String given) {
        try {
            BigDecimal value = new BigDecimal(given.trim());
            return value.signum() > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
