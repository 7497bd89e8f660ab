// Stand-in server (see StandInServer): the user's evaluations of the goods of received orders
// (state 40), kept in the seed's "evaluations" (goodsId, userId, content, stars, images, time),
// where the goods' comments read them too. An order is evaluated (evaluateState 1) once each of
// its goods is.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;

class EvaluationEndpoints {

    static void register(final StandInServer server) {
        server.route("api/user/myEvaluate.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("haveEvaluation", evaluated(server, call.user).size());
            dto.addProperty("notEvaluation", lines(server, call.user, null, false).size());
            return ok(dto);
        });

        server.route("api/user/myNotEvaluate.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray all = lines(server, call.user, null, false);
            JsonObject dto = new JsonObject();
            dto.addProperty("itemCount", all.size());
            dto.add("itemList", page(all, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        server.route("api/user/notEvaluate.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray all = lines(server, call.user, call.param("orderId"), true);
            JsonObject dto = new JsonObject();
            dto.addProperty("itemCount", all.size());
            dto.add("itemList", all);
            return ok(dto);
        });

        server.route("api/user/evaluate.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonObject evaluation : evaluated(server, call.user)) {
                JsonObject dto = detail(server, evaluation);
                dto.add("evalGoodsId", evaluation.get("evalGoodsId"));
                dto.add("goodsName", server.find("goods", "goodsId", evaluation.get("goodsId").getAsString()).get("goodsName"));
                dto.add("gevalFrommembername", call.user.get("nickname"));
                dto.add("gevalFrommemberAvatar", call.user.get("avatar"));
                out.add(dto);
            }
            return ok(page(out, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/evaluate/evaluateDetail.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject evaluation = server.find("evaluations", "evalGoodsId", call.param("evaluateId"));
            if (evaluation == null) return fail(0, "评价不存在");
            return ok(detail(server, evaluation));
        });

        server.route("api/evaluate/saveEvaluate.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject[] found = RefundEndpoints.line(server, call.user, call.param("orderGoodsId"));
            if (found == null || !"40".equals(found[0].get("orderState").getAsString())) return fail(0, "确认收货后才能评价");
            if (server.find("evaluations", "orderGoodsId", call.param("orderGoodsId")) != null) return fail(0, "该商品已评价");
            if (call.param("comment").trim().isEmpty()) return fail(0, "请输入评价");
            int stars = call.intParam("goodsScore", 0);
            if (stars < 1 || stars > 5) return fail(0, "请选择评分");
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("evalGoodsId", "E" + System.nanoTime());
            evaluation.addProperty("orderGoodsId", call.param("orderGoodsId"));
            evaluation.add("goodsId", found[1].get("goodsId"));
            evaluation.add("userId", call.user.get("id"));
            evaluation.addProperty("content", call.param("comment"));
            evaluation.addProperty("stars", stars);
            evaluation.add("images", new JsonArray());
            evaluation.addProperty("time", System.currentTimeMillis());
            server.list("evaluations").add(evaluation);
            boolean all = true;
            for (JsonElement e : found[0].getAsJsonArray("goods")) {
                all &= server.find("evaluations", "orderGoodsId", e.getAsJsonObject().get("orderGoodsId").getAsString()) != null;
            }
            if (all) found[0].addProperty("evaluateState", 1);
            return ok("评价成功");
        });
    }

    /** The goods lines of the user's received orders (or of one order), evaluated ones only when asked (ItemListBean). */
    private static JsonArray lines(StandInServer server, JsonObject user, String orderId, boolean withEvaluated) {
        JsonArray out = new JsonArray();
        for (JsonObject order : OrderEndpoints.ordersOf(server, user)) {
            if (!"40".equals(order.get("orderState").getAsString())
                    || (orderId != null && !order.get("orderId").getAsString().equals(orderId))) continue;
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject goods = e.getAsJsonObject();
                JsonObject evaluation = server.find("evaluations", "orderGoodsId", goods.get("orderGoodsId").getAsString());
                if (evaluation != null && !withEvaluated) continue;
                JsonObject item = new JsonObject();
                item.add("orderGoodsId", goods.get("orderGoodsId"));
                item.add("goodsName", goods.get("goodsName"));
                item.add("showImage", goods.get("defaultImage"));
                item.addProperty("evaluateState", evaluation == null ? 0 : 1);
                if (evaluation != null) item.add("evalGoodsId", evaluation.get("evalGoodsId"));
                out.add(item);
            }
        }
        return out;
    }

    /** The user's evaluations of the goods of their orders (the seed's other ones are comments only), the newest first. */
    private static List<JsonObject> evaluated(StandInServer server, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("evaluations")) {
            JsonObject evaluation = e.getAsJsonObject();
            if (evaluation.get("userId").equals(user.get("id")) && evaluation.has("orderGoodsId")) out.add(0, evaluation);
        }
        return out;
    }

    /** EvaluateDeatilDto. */
    private static JsonObject detail(StandInServer server, JsonObject evaluation) {
        JsonObject dto = new JsonObject();
        dto.add("goodsImage", server.find("goods", "goodsId", evaluation.get("goodsId").getAsString()).get("goodsImage"));
        dto.add("gevalScore", evaluation.get("stars"));
        dto.add("comment", evaluation.get("content"));
        dto.add("evaluateTime", evaluation.get("time"));
        return dto;
    }
}
