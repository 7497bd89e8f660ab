// Stand-in server (see StandInServer): the hotel calls under "hatch/" (Http.hotel_url), answered in
// JsonContentResult. Hotels, their pictures, policies and rooms come from the seed's "hotels"; a room
// is free for a stay when its quantity is above the rooms that unpaid and booked orders hold on those
// nights. Orders ("hotelOrders") go 0 待支付 -> 4 预订成功 (paid from the wallet) -> 8 已取消, a paid
// one giving its amount back to the balance.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.okContent;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class HotelEndpoints {

    static void register(final StandInServer server) {
        server.route("hatch/hotel-info/list", call -> okContent(hotelList(server, call)));

        server.route("hatch/hotel-info/detail", call -> {
            JsonObject hotel = server.find("hotels", "hotelId", call.param("hotelId"));
            if (hotel == null) return fail(0, "酒店不存在");
            JsonObject detail = new JsonObject();
            detail.add("hotel", hotelItem(hotel, call));
            detail.add("rate", hotel.get("rate"));
            detail.add("picture", pictures(hotel, null));
            detail.add("policie", hotel.get("policies").deepCopy());
            detail.add("description", new JsonArray());
            JsonArray rooms = new JsonArray();
            for (JsonElement room : hotel.getAsJsonArray("rooms")) {
                rooms.add(roomItem(server, hotel, room.getAsJsonObject(), call.param("start"), call.param("end")));
            }
            detail.add("room", rooms);
            return okContent(detail);
        });

        server.route("hatch/hotel-room-info/info", call -> {
            JsonObject hotel = server.find("hotels", "hotelId", call.param("hotelId"));
            JsonObject room = hotel == null ? null : room(hotel, call.param("roomId"));
            if (room == null) return fail(0, "房型不存在");
            JsonObject details = new JsonObject();
            details.add("picture", pictures(hotel, "房间"));
            JsonArray rooms = new JsonArray();
            rooms.add(roomItem(server, hotel, room, "", ""));
            details.add("room", rooms);
            return okContent(details);
        });

        server.route("hatch/hotel-picture/type", call -> {
            JsonObject hotel = server.find("hotels", "hotelId", call.param("hotelId"));
            JsonArray types = new JsonArray();
            if (hotel == null) return okContent(types);
            for (JsonElement e : hotel.getAsJsonArray("pictures")) {
                String caption = e.getAsJsonObject().get("caption").getAsString();
                JsonObject type = null;
                for (JsonElement t : types) {
                    if (t.getAsJsonObject().get("caption").getAsString().equals(caption)) type = t.getAsJsonObject();
                }
                if (type == null) {
                    type = new JsonObject();
                    type.addProperty("caption", caption);
                    type.addProperty("count", 0);
                    types.add(type);
                }
                type.addProperty("count", type.get("count").getAsInt() + 1);
            }
            return okContent(types);
        });

        server.route("hatch/hotel-picture/list", call -> {
            JsonObject hotel = server.find("hotels", "hotelId", call.param("hotelId"));
            return okContent(hotel == null ? new JsonArray() : pictures(hotel, call.param("caption")));
        });

        server.route("hatch/hotel-order/check-room", call -> {
            JsonObject hotel = server.find("hotels", "hotelId", call.param("hotelId"));
            JsonObject room = hotel == null ? null : room(hotel, call.param("roomId"));
            if (room == null) return fail(0, "房型不存在");
            String refusal = bookingRefusal(server, room, call.param("startTime"), call.param("endTime"), call.intParam("quantity", 0));
            if (refusal != null) return fail(0, refusal);
            JsonObject bean = new JsonObject();
            bean.add("rate", hotel.get("rate"));
            JsonArray rooms = new JsonArray();
            rooms.add(roomItem(server, hotel, room, call.param("startTime"), call.param("endTime")));
            bean.add("room", rooms);
            return okContent(bean);
        });

        server.route("hatch/hotel-order/submit-order", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject hotel = server.find("hotels", "hotelId", call.param("hotelId"));
            JsonObject room = hotel == null ? null : room(hotel, call.param("roomId"));
            if (room == null) return fail(0, "房型不存在");
            int quantity = call.intParam("quantity", 0);
            String refusal = bookingRefusal(server, room, call.param("startTime"), call.param("endTime"), quantity);
            if (refusal != null) return fail(0, refusal);
            if (call.param("contactName").isEmpty() || call.param("tel").length() != 11) return fail(0, "请填写入住人和手机号");
            JsonObject order = new JsonObject();
            order.addProperty("paymentSn", "H" + LocalDate.now().toString().replace("-", "")
                    + String.format("%04d", server.list("hotelOrders").size() + 1));
            order.add("userId", call.user.get("id"));
            order.add("hotelId", hotel.get("hotelId"));
            order.add("roomId", room.get("roomId"));
            order.addProperty("start", date(call.param("startTime")).toString());
            order.addProperty("end", date(call.param("endTime")).toString());
            order.addProperty("roomNumber", quantity);
            order.addProperty("totalAmount", (long) quantity * nights(call.param("startTime"), call.param("endTime"))
                    * nightlyPrice(hotel, room));
            order.addProperty("lodgerName", call.param("contactName"));
            order.addProperty("mobile", call.param("tel"));
            order.addProperty("orderStatus", 0);
            server.list("hotelOrders").add(order);
            JsonObject result = new JsonObject();
            result.add("data", order.get("paymentSn"));
            return okContent(result);
        });

        server.route("hatch/hotel-order/order/pay-wallet", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject order = order(server, call);
            if (order == null) return fail(0, "订单不存在");
            if (order.get("orderStatus").getAsInt() != 0) return fail(0, "订单不是待支付状态");
            double amount = order.get("totalAmount").getAsDouble();
            double balance = call.user.get("balance").getAsDouble();
            if (balance < amount) return fail(0, "余额不足");
            call.user.addProperty("balance", balance - amount);
            order.addProperty("orderStatus", 4);
            return okContent("支付成功");
        });

        // WeChat pay (billing, a stand-in): parameters for the WeChat app, which is not there to take them.
        server.route("hatch/hotel-order/order/pay-params", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject order = order(server, call);
            if (order == null) return fail(0, "订单不存在");
            return okContent(StandInServer.weChatPayRequest(order.get("paymentSn").getAsString()));
        });

        server.route("hatch/hotel-order/order/list", call -> {
            if (call.user == null) return notLoggedIn();
            int type = call.intParam("type", 0);
            JsonArray orders = new JsonArray();
            JsonArray all = server.list("hotelOrders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject order = all.get(i).getAsJsonObject();
                int status = order.get("orderStatus").getAsInt();
                if (!order.get("userId").getAsString().equals(call.user.get("id").getAsString())
                        || type == 1 && status != 0 || type == 2 && (status < 1 || status > 6) || type == 7 && status < 7) {
                    continue;
                }
                JsonObject hotel = server.find("hotels", "hotelId", order.get("hotelId").getAsString());
                JsonObject item = pick(order, "paymentSn", "hotelId", "roomId", "totalAmount", "orderStatus", "roomNumber");
                item.add("hotelName", hotel.get("hotelName"));
                item.addProperty("address", address(hotel));
                item.addProperty("checkInStartTime", order.get("start").getAsString() + " 14:00");
                item.addProperty("checkInEndTime", order.get("end").getAsString() + " 12:00");
                orders.add(item);
            }
            return okContent(page(orders, call.intParam("page", 1), call.intParam("pageSize", 10)));
        });

        server.route("hatch/hotel-order/order/detail", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject order = order(server, call);
            if (order == null) return fail(0, "订单不存在");
            JsonObject hotel = server.find("hotels", "hotelId", order.get("hotelId").getAsString());
            JsonObject room = room(hotel, order.get("roomId").getAsString());
            JsonObject detailHotel = pick(order, "paymentSn", "totalAmount", "orderStatus", "roomNumber", "lodgerName", "mobile");
            detailHotel.add("hotelName", hotel.get("hotelName"));
            detailHotel.addProperty("address", address(hotel));
            detailHotel.add("telephone", hotel.get("telephone"));
            detailHotel.addProperty("checkInStartTime", order.get("start").getAsString() + " 14:00");
            detailHotel.addProperty("checkInEndTime", order.get("end").getAsString() + " 12:00");
            JsonObject detail = new JsonObject();
            detail.add("hotel", detailHotel);
            JsonObject detailRoom = pick(room, "roomId", "roomName", "areaRange");
            detailRoom.add("hotelId", hotel.get("hotelId"));
            detail.add("room", detailRoom);
            JsonArray pictures = pictures(hotel, null);
            if (pictures.size() > 0) detail.add("picture", pictures.get(0));
            if (order.has("refund")) detail.add("refund", order.get("refund"));
            return okContent(detail);
        });

        server.route("hatch/hotel-order/cancle-order", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject order = order(server, call);
            if (order == null) return fail(0, "订单不存在");
            int status = order.get("orderStatus").getAsInt();
            if (status != 0 && status != 4) return fail(0, "该订单不能取消");
            if (status == 4) {
                double amount = order.get("totalAmount").getAsDouble();
                call.user.addProperty("balance", call.user.get("balance").getAsDouble() + amount);
                JsonObject refund = new JsonObject();
                refund.addProperty("refundId", "R" + order.get("paymentSn").getAsString().substring(1));
                refund.addProperty("backDate", LocalDate.now().toString());
                refund.addProperty("refundAmount", String.valueOf(amount));
                refund.addProperty("refundReason", "用户取消订单");
                refund.addProperty("refundDesc", "已退回余额");
                refund.addProperty("status", "2");
                order.add("refund", refund);
            }
            order.addProperty("orderStatus", 8);
            return okContent(new JsonObject());
        });
    }

    /**
     * The hotels in the city (and area, unless the whole city) that match the keyword, price band and star level,
     * sorted by "sorted" (1/2 star up/down, 3/4 price up/down, 5/6 distance near/far), one page.
     */
    private static JsonArray hotelList(StandInServer server, StandInServer.Call call) {
        String keyword = call.param("keyword");
        String area = call.param("area"); // "全杭州": the whole city
        int star = call.intParam("starRating", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("hotels")) {
            JsonObject hotel = e.getAsJsonObject();
            JsonObject item = hotelItem(hotel, call);
            double price = item.get("minPrice").getAsDouble();
            if (!call.param("city").isEmpty() && !hotel.get("cityName").getAsString().equals(call.param("city"))
                    || !area.isEmpty() && !area.startsWith("全") && !hotel.get("areaName").getAsString().equals(area)
                    || !keyword.isEmpty() && !(hotel.get("hotelName").getAsString() + address(hotel)).contains(keyword)
                    || !call.param("lowPrice").isEmpty() && price < Double.parseDouble(call.param("lowPrice"))
                    || !call.param("highPrice").isEmpty() && price > Double.parseDouble(call.param("highPrice"))
                    || star > 2 && hotel.get("starRating").getAsInt() != star
                    || star == 2 && hotel.get("starRating").getAsInt() > 2) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("hotel", item);
            JsonArray pictures = pictures(hotel, null);
            if (pictures.size() > 0) row.add("picture", pictures.get(0));
            found.add(row);
        }
        int sorted = call.intParam("sorted", 0);
        if (sorted >= 1 && sorted <= 6) {
            String field = sorted <= 2 ? "starRating" : sorted <= 4 ? "minPrice" : "km";
            Comparator<JsonObject> order = Comparator.comparingDouble(row -> row.getAsJsonObject("hotel").get(field).getAsDouble());
            found.sort(sorted % 2 == 0 ? order.reversed() : order);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : found) {
            row.getAsJsonObject("hotel").remove("km");
            rows.add(row);
        }
        return page(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
    }

    /** HotelBean_Hotel: the hotel, its lowest nightly price and its distance from lat/lng. */
    private static JsonObject hotelItem(JsonObject hotel, StandInServer.Call call) {
        JsonObject item = pick(hotel, "hotelId", "hotelName", "cityName", "areaName", "address", "starRating");
        long minPrice = Long.MAX_VALUE;
        for (JsonElement room : hotel.getAsJsonArray("rooms")) {
            minPrice = Math.min(minPrice, nightlyPrice(hotel, room.getAsJsonObject()));
        }
        item.addProperty("minPrice", minPrice);
        double km = distanceKm(hotel, call);
        item.addProperty("km", km);
        item.addProperty("distance", String.format("%.1fkm", km));
        return item;
    }

    private static double distanceKm(JsonObject hotel, StandInServer.Call call) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(call.param("lat"));
            lng = Double.parseDouble(call.param("lng"));
        } catch (NumberFormatException e) {
            return 0;
        }
        double dLat = Math.toRadians(hotel.get("lat").getAsDouble() - lat);
        double dLng = Math.toRadians(hotel.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(hotel.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The price the app shows for a night: the room's price, plus 1, plus the hotel's rate of it, in whole yuan. */
    static long nightlyPrice(JsonObject hotel, JsonObject room) {
        double price = room.get("price").getAsDouble();
        return (long) (price + 1 + price * hotel.get("rate").getAsDouble());
    }

    /**
     * HotelBean_Room; its roomList (the rate plan with a price for each night of the stay) only while
     * a room is free on all of those nights.
     */
    private static JsonObject roomItem(StandInServer server, JsonObject hotel, JsonObject room, String start, String end) {
        JsonObject item = pick(room, "roomId", "roomName", "areaRange");
        item.add("hotelId", hotel.get("hotelId"));
        LocalDate from = date(start);
        LocalDate to = date(end);
        if (from == null || to == null || !to.isAfter(from)) {
            from = LocalDate.now();
            to = from.plusDays(1);
        }
        int free = freeRooms(server, room, from, to);
        if (free <= 0) return item;
        JsonArray days = new JsonArray();
        for (LocalDate day = from; day.isBefore(to); day = day.plusDays(1)) {
            JsonObject price = new JsonObject();
            price.addProperty("Currency", "CNY");
            price.addProperty("ExclusiveAmount", room.get("price").getAsString());
            price.addProperty("InclusiveAmount", room.get("price").getAsString());
            price.addProperty("Type", "Base");
            JsonArray prices = new JsonArray();
            prices.add(price);
            JsonObject meal = new JsonObject();
            meal.add("NumberOfBreakfast", room.get("breakfast"));
            JsonObject daily = new JsonObject();
            daily.addProperty("effectiveDate", day.toString());
            daily.add("MealInfo", meal);
            daily.add("Prices", prices);
            days.add(daily);
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("IsCanReserve", true);
        plan.addProperty("IsInstantConfirm", true);
        plan.addProperty("RemainingRooms", String.valueOf(free));
        plan.addProperty("PayType", "SelfPay");
        plan.add("DailyPrices", days);
        JsonArray plans = new JsonArray();
        plans.add(plan);
        item.add("roomList", plans);
        return item;
    }

    /** Why the stay can't be booked (dates, room count, rooms left), or null when it can. */
    static String bookingRefusal(StandInServer server, JsonObject room, String start, String end, int quantity) {
        LocalDate from = date(start);
        LocalDate to = date(end);
        if (from == null || to == null || !to.isAfter(from)) return "请选择正确的入住和离店日期";
        if (quantity < 1) return "请选择房间数";
        if (freeRooms(server, room, from, to) < quantity) return "该房型剩余房间不足";
        return null;
    }

    /** The room's quantity less the most rooms that unpaid or booked orders hold on any night of the stay. */
    private static int freeRooms(StandInServer server, JsonObject room, LocalDate from, LocalDate to) {
        int most = 0;
        for (LocalDate day = from; day.isBefore(to); day = day.plusDays(1)) {
            int held = 0;
            for (JsonElement e : server.list("hotelOrders")) {
                JsonObject order = e.getAsJsonObject();
                int status = order.get("orderStatus").getAsInt();
                if (order.get("roomId").getAsString().equals(room.get("roomId").getAsString()) && (status == 0 || status == 4)
                        && !day.isBefore(LocalDate.parse(order.get("start").getAsString()))
                        && day.isBefore(LocalDate.parse(order.get("end").getAsString()))) {
                    held += order.get("roomNumber").getAsInt();
                }
            }
            most = Math.max(most, held);
        }
        return room.get("quantity").getAsInt() - most;
    }

    /** The session user's order named by "paymentSn". */
    private static JsonObject order(StandInServer server, StandInServer.Call call) {
        JsonObject order = server.find("hotelOrders", "paymentSn", call.param("paymentSn"));
        return order != null && order.get("userId").getAsString().equals(call.user.get("id").getAsString()) ? order : null;
    }

    private static JsonObject room(JsonObject hotel, String roomId) {
        for (JsonElement e : hotel.getAsJsonArray("rooms")) {
            if (e.getAsJsonObject().get("roomId").getAsString().equals(roomId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The hotel's pictures ({url}) with that caption, or all of them. */
    private static JsonArray pictures(JsonObject hotel, String caption) {
        JsonArray out = new JsonArray();
        for (JsonElement e : hotel.getAsJsonArray("pictures")) {
            if (caption == null || e.getAsJsonObject().get("caption").getAsString().equals(caption)) {
                out.add(pick(e.getAsJsonObject(), "url"));
            }
        }
        return out;
    }

    private static String address(JsonObject hotel) {
        return hotel.get("cityName").getAsString() + hotel.get("areaName").getAsString() + hotel.get("address").getAsString();
    }

    private static int nights(String start, String end) {
        return (int) ChronoUnit.DAYS.between(date(start), date(end));
    }

    /** A date as the app writes it, "2026-12-5" or "2026-12-05"; null when it is none. */
    static LocalDate date(String text) {
        String[] parts = text.trim().split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
