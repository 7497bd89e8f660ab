// Stand-in server (see StandInServer): the signed-in user's shipping addresses. The region text is
// looked up from the app's own region file (src/main/assets/areas.json) by the district's id; the
// user's first address is the default one.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;

class AddressEndpoints {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    static void register(final StandInServer server) {
        server.route("api/address/list.json", call -> {
            if (call.user == null) return notLoggedIn();
            return ok(page(addressesOf(server, call.user), call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/address/add.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject address = new JsonObject();
            address.addProperty("addrId", String.valueOf(System.nanoTime()));
            address.add("userId", call.user.get("id"));
            address.addProperty("isDefAddr", defaultOf(server, call.user) == null ? 1 : 0);
            JsonObject refused = fill(address, call);
            if (refused != null) return refused;
            server.list("addresses").add(address);
            return ok(address);
        });

        server.route("api/address/update.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject address = mine(server, call.user, call.param("addrId"));
            if (address == null) return fail(0, "收货地址不存在");
            JsonObject refused = fill(address.deepCopy(), call);
            if (refused != null) return refused;
            fill(address, call);
            return ok(new JsonObject());
        });

        server.route("api/address/remove.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject address = mine(server, call.user, call.param("addrId"));
            if (address == null) return fail(0, "收货地址不存在");
            server.list("addresses").remove(address);
            JsonArray left = addressesOf(server, call.user);
            if (address.get("isDefAddr").getAsInt() == 1 && left.size() > 0) {
                mine(server, call.user, left.get(0).getAsJsonObject().get("addrId").getAsString()).addProperty("isDefAddr", 1);
            }
            return ok(new JsonObject());
        });

        server.route("api/address/setDefault.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject address = mine(server, call.user, call.param("addrId"));
            if (address == null) return fail(0, "收货地址不存在");
            for (JsonElement e : addressesOf(server, call.user)) {
                mine(server, call.user, e.getAsJsonObject().get("addrId").getAsString()).addProperty("isDefAddr", 0);
            }
            address.addProperty("isDefAddr", 1);
            return ok(new JsonObject());
        });
    }

    /** Sets the form's fields on the address, or returns the refusal of the first wrong one. */
    private static JsonObject fill(JsonObject address, StandInServer.Call call) {
        if (call.param("name").trim().isEmpty()) return fail(0, "请填写收货人");
        if (!MOBILE.matcher(call.param("mobile")).matches()) return fail(0, "请填写正确的电话号码");
        String area = areaName(call.param("areaId"));
        if (area == null) return fail(0, "请选择省市区");
        if (call.param("addr").trim().isEmpty()) return fail(0, "请填写详细的收货地址");
        address.addProperty("name", call.param("name"));
        address.addProperty("mobile", call.param("mobile"));
        address.addProperty("addr", call.param("addr"));
        address.addProperty("areaId", call.param("areaId"));
        address.addProperty("area", area);
        return null;
    }

    /** Province, city and district names joined, for the id of a district (or of a city without districts). */
    static String areaName(String areaId) {
        String[] names = areaNames(areaId);
        return names == null ? null : String.join("", names);
    }

    /** Puts the province, city and district names of a known area id on the object (as a store or company carries them). */
    static void addAreaNames(JsonObject into, String areaId) {
        String[] names = areaNames(areaId);
        if (names != null) {
            into.addProperty("province", names[0]);
            into.addProperty("city", names[1]);
            into.addProperty("area", names[2]);
        }
    }

    /** Province, city and district names (the district "" for a city without districts), or null for an unknown id. */
    static String[] areaNames(String areaId) {
        try {
            String json = new String(Files.readAllBytes(Paths.get("src/main/assets/areas.json")), StandardCharsets.UTF_8);
            for (JsonElement p : JsonParser.parseString(json).getAsJsonArray()) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("child")) {
                    JsonArray districts = c.getAsJsonObject().getAsJsonArray("child");
                    if (districts.size() == 0 && id(c).equals(areaId)) return new String[]{name(p), name(c), ""};
                    for (JsonElement d : districts) {
                        if (id(d).equals(areaId)) return new String[]{name(p), name(c), name(d)};
                    }
                }
            }
            return null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String name(JsonElement node) {
        return node.getAsJsonObject().get("name").getAsString();
    }

    private static String id(JsonElement node) {
        return node.getAsJsonObject().get("id").getAsString();
    }

    /** The user's addresses (AddressDto), the default one first. */
    static JsonArray addressesOf(StandInServer server, JsonObject user) {
        JsonArray out = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement e : server.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("userId").getAsString().equals(user.get("id").getAsString())) continue;
            (a.get("isDefAddr").getAsInt() == 1 ? out : others).add(a);
        }
        out.addAll(others);
        return out;
    }

    static JsonObject defaultOf(StandInServer server, JsonObject user) {
        JsonArray all = addressesOf(server, user);
        return all.size() > 0 && all.get(0).getAsJsonObject().get("isDefAddr").getAsInt() == 1 ? all.get(0).getAsJsonObject() : null;
    }

    static JsonObject mine(StandInServer server, JsonObject user, String addrId) {
        for (JsonElement e : addressesOf(server, user)) {
            if (e.getAsJsonObject().get("addrId").getAsString().equals(addrId)) return e.getAsJsonObject();
        }
        return null;
    }
}
