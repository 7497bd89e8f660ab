// Stand-in server (see StandInServer): what the live room and the private messages ask the shop's
// server: a viewer entering and leaving a room, its figures, gifts and red packets, relations, the
// message checks. The rooms and the messages themselves run in the live and IM stand-ins.
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.pick;

class LiveRoomEndpoints {

    static void register(final StandInServer server) {
        registerRoom(server);
        registerRedPackets(server);
        // 与各账号的关系，顺序同 accounts：拉黑了对方，未关注对方即陌生人。
        server.route("api/live/getRelation.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray relations = new JsonArray();
            for (String account : call.param("accounts").split(",")) {
                JsonObject other = server.find("users", "liveAccount", account);
                String otherId = other == null ? "" : id(other);
                JsonObject relation = new JsonObject();
                relation.addProperty("isBlack", has(server, "blacks", "blackId", id(call.user), otherId) ? 1 : 0);
                relation.addProperty("isStranger", has(server, "follows", "followId", id(call.user), otherId) ? 0 : 1);
                relations.add(relation);
            }
            return ok(relations);
        });

        // 直播间评论检查：房间在直播，内容不空，通过的原样返回。
        server.route("api/live/sendLiveComment.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject room = server.find("liveRooms", "id", call.param("roomId"));
            if (room == null || !room.get("status").getAsString().equals("1")) return fail(0, "直播已结束");
            if (call.param("content").trim().isEmpty()) return fail(0, "不能发送空白消息");
            if (LiveAdminEndpoints.listed(room, "muted", id(call.user))) return fail(0, "你已被禁言");
            return ok(call.param("content"));
        });

        // 私信内容检查：空的不发，通过的原样返回。
        server.route("api/live/sendLiveLiveGuests.json", call -> {
            if (call.user == null) return notLoggedIn();
            if (call.param("content").trim().isEmpty()) return fail(0, "发送内容不能为空");
            if (server.find("users", "liveAccount", call.param("account")) == null) return fail(0, "用户不存在");
            return ok(call.param("content"));
        });
    }

    /** A viewer in a room: entering, the room's figures, leaving. */
    static void registerRoom(final StandInServer server) {
        // 进入前验证：直播中的房间；设了密码的房间要密码相符。
        server.route("api/live/validateLiveRoomPass.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject room = server.find("liveRooms", "id", call.param("id"));
            if (room == null || !room.get("status").getAsString().equals("1")) return fail(0, "直播已结束");
            if (room.has("password") && !room.get("password").getAsString().equals(call.param("password"))) {
                return fail(5000708, "密码错误");
            }
            return ok(new JsonObject());
        });

        // 房间信息：主播、公告、关注与否；进入的观众记入房间，guestId 供心跳用。
        server.route("api/live/getLiveRoomInfo.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject room = server.find("liveRooms", "id", call.param("id"));
            if (room == null || !room.get("status").getAsString().equals("1")) return fail(0, "直播已结束");
            if (LiveAdminEndpoints.listed(room, "blacklist", id(call.user))) return fail(0, "你已被踢出该直播间");
            JsonObject anchor = server.userById(room.get("userId").getAsString());
            JsonObject guest = guest(room, id(call.user));
            if (guest == null) {
                guest = new JsonObject();
                guest.addProperty("guestId", room.get("id").getAsString() + "-" + id(call.user));
                guest.addProperty("userId", id(call.user));
                guests(room).add(guest);
            }
            JsonObject info = new JsonObject();
            info.addProperty("roomNumber", room.get("id").getAsString());
            info.addProperty("roomMes", "欢迎来到" + anchor.get("nickname").getAsString() + "的直播间：" + room.get("description").getAsString());
            info.add("userName", anchor.get("nickname"));
            info.add("userAvatar", anchor.get("avatar"));
            info.add("account", anchor.get("liveAccount"));
            info.add("userId", anchor.get("id"));
            info.addProperty("isFollow", has(server, "follows", "followId", id(call.user), id(anchor)) ? 1 : 0);
            info.addProperty("commentPrice", room.has("commentPrice") ? room.get("commentPrice").getAsString() : "0");
            info.add("guestId", guest.get("guestId"));
            info.addProperty("bgNo", room.has("bgNo") ? room.get("bgNo").getAsInt() : 0);
            info.addProperty("people", guests(room).size() + 1);
            return ok(info);
        });

        // 观众列表：房间里的观众，自己在房间里的身份（1 主播，2 管理员），人数，收到的礼物。
        server.route("api/live/getLiveGuests.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject room = server.find("liveRooms", "id", call.param("roomId"));
            if (room == null) return fail(0, "房间不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : guests(room)) {
                JsonObject user = server.userById(e.getAsJsonObject().get("userId").getAsString());
                JsonObject dto = new JsonObject();
                dto.add("userId", user.get("id"));
                dto.add("avatar", user.get("avatar"));
                dto.add("account", user.get("liveAccount"));
                list.add(dto);
            }
            JsonObject guests = new JsonObject();
            guests.add("guests", list);
            boolean admin = room.has("admins") && room.getAsJsonArray("admins").toString().contains("\"" + id(call.user) + "\"");
            guests.addProperty("liveRole", room.get("userId").getAsString().equals(id(call.user)) ? 1 : admin ? 2 : 0);
            guests.addProperty("peopleTotal", list.size() + 1);
            guests.addProperty("totalgold", room.has("totalgold") ? room.get("totalgold").getAsString() : "0");
            return ok(guests);
        });

        server.route("api/live/guestHeartbeat.json", call -> call.user == null ? notLoggedIn() : ok(new JsonObject()));

        // 离开房间：观众移出，返回主播和人数给结束页。
        server.route("api/live/exitLive.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject room = server.find("liveRooms", "id", call.param("roomId"));
            if (room == null) return fail(0, "房间不存在");
            guests(room).remove(guest(room, id(call.user)));
            JsonObject anchor = server.userById(room.get("userId").getAsString());
            JsonObject exit = new JsonObject();
            exit.add("userId", anchor.get("id"));
            exit.add("nickName", anchor.get("nickname"));
            exit.add("avatar", anchor.get("avatar"));
            exit.addProperty("isFollow", has(server, "follows", "followId", id(call.user), id(anchor)) ? 1 : 0);
            exit.addProperty("people", guests(room).size());
            return ok(exit);
        });

        // 余额和积分：送礼、发红包前显示。
        server.route("api/live/getAmount.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject amount = new JsonObject();
            amount.addProperty("amount", String.format("%.2f", call.user.get("balance").getAsDouble()));
            amount.addProperty("points", call.user.get("consumePoints").getAsInt());
            return ok(amount);
        });

        // 直播间广告。
        server.route("api/live/getLiveAdvList.json", call -> ok(server.list("liveAdvs")));

        // 礼物：payType 1 从余额付 value 元，其余扣 value 消费积分。
        server.route("api/live/getLiveGif.json", call -> ok(server.list("liveGiftTypes")));

        // 送礼：付不起的不送；记入房间的收礼，返回房间收到的礼物总值。
        server.route("api/live/sentLiveGif.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject room = server.find("liveRooms", "id", call.param("roomId"));
            JsonObject gift = server.find("liveGiftTypes", "id", call.param("gifId"));
            if (room == null || gift == null) return fail(0, "礼物不存在");
            int value = gift.get("value").getAsInt() * Math.max(1, call.intParam("num", 1));
            String purse = gift.get("payType").getAsInt() == 1 ? "balance" : "consumePoints";
            if (call.user.get(purse).getAsDouble() < value) return fail(0, purse.equals("balance") ? "余额不足" : "消费积分不足");
            call.user.addProperty(purse, call.user.get(purse).getAsDouble() - value);
            double total = (room.has("totalgold") ? room.get("totalgold").getAsDouble() : 0) + value;
            room.addProperty("totalgold", total);
            JsonObject given = new JsonObject();
            given.add("roomId", room.get("id"));
            given.add("userId", call.user.get("id"));
            given.add("anchorId", room.get("userId"));
            given.addProperty("value", value);
            server.list("liveGifts").add(given);
            return ok(total);
        });

        // 房间的送礼榜：每人送出的总值，多的在前。
        server.route("api/live/getGifsByuser.json", call -> {
            java.util.Map<String, Double> byUser = new java.util.LinkedHashMap<>();
            for (JsonElement e : server.list("liveGifts")) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("roomId") && g.get("roomId").getAsString().equals(call.param("roomId"))) {
                    byUser.merge(g.get("userId").getAsString(), g.get("value").getAsDouble(), Double::sum);
                }
            }
            JsonArray rows = new JsonArray();
            byUser.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).forEach(e -> {
                JsonObject user = server.userById(e.getKey());
                JsonObject row = new JsonObject();
                row.add("nickName", user.get("nickname"));
                row.add("avatar", user.get("avatar"));
                row.addProperty("amount", String.format("%.0f", e.getValue()));
                rows.add(row);
            });
            return ok(rows);
        });

        // 举报：记下房间、被举报人和内容。
        server.route("api/live/inform.json", call -> {
            if (call.user == null) return notLoggedIn();
            if (call.param("content").trim().isEmpty()) return fail(0, "请选择举报内容");
            JsonObject report = new JsonObject();
            report.addProperty("roomId", call.param("roomId"));
            report.addProperty("userId", call.param("userId"));
            report.addProperty("content", call.param("content"));
            report.add("by", call.user.get("id"));
            server.list("liveReports").add(report);
            return ok(new JsonObject());
        });

        // IM 账号对应的用户：id，以及聊天里显示的昵称、头像和等级。
        server.route("api/live/getUserByAccount.json", call -> {
            JsonObject user = server.find("users", "liveAccount", call.param("account"));
            if (user == null) return fail(0, "用户不存在");
            JsonObject dto = new JsonObject();
            dto.addProperty("id", user.get("id").getAsInt());
            dto.add("nickName", user.get("nickname"));
            dto.add("avatar", user.get("avatar"));
            dto.addProperty("level", user.has("grade") ? user.get("grade").getAsInt() : 0);
            return ok(dto);
        });
    }

    /** Red packets: sent into a room from the balance, split evenly, grabbed once by each user into the balance. */
    static void registerRedPackets(final StandInServer server) {
        // 发红包：金额从余额扣除，按个数均分到分（零头归最后一个）。
        server.route("api/live/sendRedPacket2Group.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject room = server.find("liveRooms", "id", call.param("roomId"));
            if (room == null || !room.get("status").getAsString().equals("1")) return fail(0, "直播已结束");
            long cents;
            int num;
            try {
                cents = Math.round(Double.parseDouble(call.param("amountMoney")) * 100);
                num = Integer.parseInt(call.param("num"));
            } catch (NumberFormatException e) {
                return fail(0, "请输入红包金额和个数");
            }
            if (num < 1 || cents < num) return fail(0, "红包金额不得低于红包个数");
            long balance = Math.round(call.user.get("balance").getAsDouble() * 100);
            if (balance < cents) return fail(0, "余额不足");
            call.user.addProperty("balance", (balance - cents) / 100.0);
            JsonArray shares = new JsonArray();
            for (int i = 0; i < num; i++) shares.add(cents / num + (i == num - 1 ? cents % num : 0));
            JsonObject packet = new JsonObject();
            packet.addProperty("redId", String.valueOf(server.list("liveRedPackets").size() + 1));
            packet.add("roomId", room.get("id"));
            packet.add("anchorId", room.get("userId"));
            packet.add("userId", call.user.get("id"));
            packet.add("userName", call.user.get("nickname"));
            packet.add("userAvatar", call.user.get("avatar"));
            packet.add("shares", shares);
            packet.add("grabbedBy", new JsonArray());
            server.list("liveRedPackets").add(packet);
            return ok(new JsonObject());
        });

        // 房间里还没领完、自己没领过的红包。
        server.route("api/live/getLiveRedPacketsList.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray packets = new JsonArray();
            for (JsonElement e : server.list("liveRedPackets")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("roomId").getAsString().equals(call.param("roomId")) && p.getAsJsonArray("shares").size() > 0
                        && !p.getAsJsonArray("grabbedBy").contains(call.user.get("id"))) {
                    packets.add(pick(p, "redId", "roomId", "anchorId", "userId", "userName", "userAvatar"));
                }
            }
            return ok(packets);
        });

        // 抢红包：每人一次，抢到的一份存入余额，返回金额；抢完了返回 "0"。
        server.route("api/live/getLiveRedPackets.json", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject packet = server.find("liveRedPackets", "redId", call.param("redId"));
            if (packet == null || !packet.get("roomId").getAsString().equals(call.param("roomId"))) return fail(0, "红包不存在");
            JsonArray grabbedBy = packet.getAsJsonArray("grabbedBy");
            if (grabbedBy.contains(call.user.get("id"))) return fail(0, "你已经抢过这个红包了");
            JsonArray shares = packet.getAsJsonArray("shares");
            if (shares.size() == 0) return ok("0");
            long share = shares.remove(0).getAsLong();
            grabbedBy.add(call.user.get("id"));
            call.user.addProperty("balance", (Math.round(call.user.get("balance").getAsDouble() * 100) + share) / 100.0);
            return ok(String.format("%.2f", share / 100.0));
        });
    }

    private static JsonArray guests(JsonObject room) {
        if (!room.has("guests")) room.add("guests", new JsonArray());
        return room.getAsJsonArray("guests");
    }

    private static JsonObject guest(JsonObject room, String userId) {
        for (JsonElement e : guests(room)) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    static boolean has(StandInServer server, String list, String field, String userId, String otherId) {
        for (JsonElement e : server.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(userId) && o.get(field).getAsString().equals(otherId)) return true;
        }
        return false;
    }
}
