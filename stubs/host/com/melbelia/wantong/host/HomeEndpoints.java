// Stand-in server (see StandInServer): the home page, its promotions (the activity blocks) and goods
// lists, built from the goods, categories and home blocks of the seed data.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class HomeEndpoints {

    static void register(final StandInServer server) {
        server.route("api/index/getData.json", call -> ok(homeData(server)));

        server.route("api/index/categories.json", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : server.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("flag") && c.get("flag").getAsInt() == call.intParam("flag", 1)) {
                    out.add(pick(c, "categoryId", "categoryName", "cateLogo"));
                }
            }
            return ok(out);
        });

        server.route("api/index/topic/list.json", call -> {
            JsonArray hot = new JsonArray();
            for (JsonElement e : server.list("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("hot") && g.get("hot").getAsBoolean() && onSale(g)) hot.add(goodsItem(g));
            }
            return ok(page(hot, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/common/forUpdate", call -> ok(server.data.get("version")));

        server.route("api/index/goodsListByClassId.json", call -> ok(search(server, call)));
        server.route("api/index/search.json", call -> ok(search(server, call)));

        server.route("api/goods/recommendSearch.json", call -> ok(server.list("hotWords")));

        // 特卖列表：活动名称，按商品分类分组（groupId 为分类），及一组或全部的商品
        server.route("api/shopActivity/salesPromotionList.json", call -> {
            JsonObject activity = promotion(server, call.param("activityId"));
            if (activity == null) return fail(0, "活动不存在");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            JsonArray goods = new JsonArray();
            for (JsonElement e : promotionGoods(server, activity)) {
                String groupId = e.getAsJsonObject().get("groupId").getAsString();
                groups.computeIfAbsent(groupId, k -> {
                    JsonObject group = new JsonObject();
                    group.addProperty("groupId", groupId);
                    group.add("groupName", server.find("categories", "categoryId", groupId).get("categoryName"));
                    return group;
                });
                if (call.param("groupId").isEmpty() || call.param("groupId").equals(groupId)) goods.add(e);
            }
            JsonObject dto = new JsonObject();
            dto.add("activityInfo", pick(activity, "activityName"));
            JsonArray groupList = new JsonArray();
            groups.values().forEach(groupList::add);
            dto.add("groupList", groupList);
            dto.add("activityGoodslist", page(goods, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return ok(dto);
        });

        // 特卖商品：活动中该规格的商品详情
        server.route("api/shopActivity/salesPromotionGoods.json", call -> {
            JsonObject activity = promotion(server, call.param("activityId"));
            if (activity != null) {
                for (JsonElement id : activity.getAsJsonArray("goodsIds")) {
                    JsonObject g = server.find("goods", "goodsId", id.getAsString());
                    if (g != null && onSale(g) && GoodsEndpoints.spec(g, call.param("goodsSpecId")) != null) {
                        JsonObject dto = new JsonObject();
                        dto.add("goodsDetailInfo", GoodsEndpoints.detail(server, g, call.user));
                        return ok(dto);
                    }
                }
            }
            return fail(0, "商品不存在或已下架");
        });

        // 分类树：有二级分类的一级分类，各带其二级分类
        server.route("api/index/categoriesTree.json", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : server.list("categories")) {
                JsonObject top = e.getAsJsonObject();
                if (!"0".equals(top.get("parentId").getAsString())) continue;
                JsonObject node = treeNode(top);
                for (JsonElement c : server.list("categories")) {
                    if (c.getAsJsonObject().get("parentId").equals(top.get("categoryId"))) {
                        node.getAsJsonArray("childCategories").add(treeNode(c.getAsJsonObject()));
                    }
                }
                if (node.getAsJsonArray("childCategories").size() > 0) out.add(node);
            }
            return ok(out);
        });
    }

    private static JsonObject homeData(StandInServer server) {
        JsonObject home = server.data.getAsJsonObject("home").deepCopy();
        for (JsonElement e : home.getAsJsonArray("bannerAdv")) { // a banner with a page of its own opens it by advUrl
            JsonObject adv = e.getAsJsonObject();
            if (adv.has("page")) adv.addProperty("advUrl", server.pageUrl(adv.remove("page").getAsString(), adv.get("advTitle").getAsString(), adv.remove("text").getAsString()));
        }
        for (JsonElement e : home.getAsJsonArray("activityGroupInfo")) {
            JsonObject activity = e.getAsJsonObject();
            activity.add("activityGoodsResults", promotionGoods(server, activity));
            activity.remove("goodsIds");
        }
        return home;
    }

    /** The promotion's goods on sale (HomeActivityDto.Goods, ActivityGoodslistBean), each in its category's group. */
    private static JsonArray promotionGoods(StandInServer server, JsonObject activity) {
        JsonArray goods = new JsonArray();
        for (JsonElement id : activity.getAsJsonArray("goodsIds")) {
            JsonObject g = server.find("goods", "goodsId", id.getAsString());
            if (g == null || !onSale(g)) continue;
            JsonObject item = pick(g, "goodsName", "goodsImage", "goodsSpecId");
            item.add("activityId", activity.get("activityId"));
            item.add("goodsPrice", g.get("goodsMarketPrice"));
            item.add("activityPrice", g.get("price"));
            item.add("saleNum", g.get("salenum"));
            item.add("groupId", g.get("categoryId"));
            goods.add(item);
        }
        return goods;
    }

    /** A promotion of the home page's activity blocks. */
    private static JsonObject promotion(StandInServer server, String activityId) {
        for (JsonElement e : server.data.getAsJsonObject("home").getAsJsonArray("activityGroupInfo")) {
            if (e.getAsJsonObject().get("activityId").getAsString().equals(activityId)) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean onSale(JsonObject goods) {
        return goods.get("onSale").getAsBoolean() && goods.get("stock").getAsInt() > 0;
    }

    /** A goods row as the lists read it (HotGoodsDto, GoodsListDto). */
    static JsonObject goodsItem(JsonObject g) {
        JsonObject item = pick(g, "goodsName", "goodsImage", "goodsSpecId", "goodsMarketPrice", "price", "salenum",
                "points", "storeId");
        item.add("itemId", g.get("goodsId"));
        item.add("title", g.get("goodsName"));
        item.add("image", g.get("goodsImage"));
        item.add("goodsPrice", g.get("price"));
        item.addProperty("activityType", "90");
        return item;
    }

    /**
     * SearchDto: the goods on sale matching the category, keyword, store ("0": the shop's own), brand and price filters,
     * sorted by sortField ("" overall, "salenum", "orderPrice") and orderBy (0 up, 1 down), one page
     * of them, and the brands and classes found among all the matches for the filter drawer.
     */
    static JsonObject search(StandInServer server, StandInServer.Call call) {
        String categoryId = call.param("categoryId");
        List<String> categoryIds = ids(call.param("categoryIds"));
        List<String> brandIds = ids(call.param("brandIds"));
        String keyword = call.param("keyword");
        String storeId = call.param("storeId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            String category = g.get("categoryId").getAsString();
            double price = g.get("price").getAsDouble();
            if (!onSale(g)
                    || !categoryId.isEmpty() && !category.equals(categoryId) && !categoryId.equals(parentOf(server, category))
                    || !categoryIds.isEmpty() && !categoryIds.contains(category)
                    || !brandIds.isEmpty() && !brandIds.contains(g.get("brandId").getAsString())
                    || !keyword.isEmpty() && !g.get("goodsName").getAsString().contains(keyword)
                    || !storeId.isEmpty() && !g.get("storeId").getAsString().equals(storeId)
                    || !call.param("minPrice").isEmpty() && price < Double.parseDouble(call.param("minPrice"))
                    || !call.param("maxPrice").isEmpty() && price > Double.parseDouble(call.param("maxPrice"))) {
                continue;
            }
            found.add(g);
        }
        String sortField = call.param("sortField");
        if (!sortField.isEmpty()) {
            Comparator<JsonObject> order = Comparator.comparingDouble(
                    g -> g.get(sortField.equals("salenum") ? "salenum" : "price").getAsDouble());
            found.sort(call.intParam("orderBy", 0) == 1 ? order.reversed() : order);
        }
        JsonArray goods = new JsonArray();
        Map<String, JsonObject> brands = new LinkedHashMap<>();
        Map<String, JsonObject> classes = new LinkedHashMap<>();
        for (JsonObject g : found) {
            goods.add(goodsItem(g));
            JsonObject brand = server.find("brands", "brandId", g.get("brandId").getAsString());
            if (brand != null) brands.put(brand.get("brandId").getAsString(), brand);
            JsonObject cls = server.find("categories", "categoryId", g.get("categoryId").getAsString());
            if (cls != null) classes.put(cls.get("categoryId").getAsString(), pick(cls, "categoryId", "categoryName"));
        }
        JsonObject dto = new JsonObject();
        dto.add("goodsList", page(goods, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        JsonArray brandsList = new JsonArray();
        brands.values().forEach(brandsList::add);
        JsonArray classList = new JsonArray();
        classes.values().forEach(classList::add);
        dto.add("brandsList", brandsList);
        dto.add("classList", classList);
        return dto;
    }

    /** CategoriesTreeDto of a category, with no children yet. */
    static JsonObject treeNode(JsonObject category) {
        JsonObject node = pick(category, "categoryId", "categoryName", "cateLogo");
        node.add("childCategories", new JsonArray());
        return node;
    }

    private static String parentOf(StandInServer server, String categoryId) {
        JsonObject c = server.find("categories", "categoryId", categoryId);
        return c == null || !c.has("parentId") ? "" : c.get("parentId").getAsString();
    }

    private static List<String> ids(String commaList) {
        return commaList.isEmpty() ? new ArrayList<>() : Arrays.asList(commaList.split(","));
    }
}
