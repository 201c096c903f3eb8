// Stand-in for the game's server: rooms, their messages, online users, notices, gifts.
//
// A room is made by the first JoinRoom naming its tag (no tag: the hall, "1"); a user is in one room at a time.
// Messages sent to a room are kept there (history, delete) and relayed over IM (ImRoutes.send, the room tag as
// the frame's tag) to the room's other users; a message with "to" goes to that user alone (no tag).
// Message contents are the app's own JSON ({"type",..}) with the server's "tm" (ms as a decimal string) added.
// Gifts cost diamonds (User.diamond) at the catalogue's price; a sent gift also makes a room notice.
// API for tests: notice(tag, roomNotify) adds a room notice as the server's operators would; gameRooms;
// unread (s/unread/GetAllUnreadNum, UpdateReadTime: the badges of the room's shortcuts).
// Uploads of chat pictures and voices use the upload host's generic "Index" (AccountRoutes).
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stub.server.StandInServer.Req;
import stub.server.StandInServer.User;

public final class RoomRoutes {

    private RoomRoutes() {
    }

    static final class Room {
        final String tag;
        final List<Long> online = new CopyOnWriteArrayList<>();
        final List<JSONObject> msgs = new CopyOnWriteArrayList<>();
        final List<JSONObject> notices = new CopyOnWriteArrayList<>();

        Room(String tag) {
            this.tag = tag;
        }
    }

    static final String HALL = "1";
    static final long SYSTEM = 1;
    static final int TICKER = 5;
    static final Map<String, Room> rooms = new ConcurrentHashMap<>();
    static final Map<Long, String> roomOf = new ConcurrentHashMap<>();
    /** the gift level: diamonds spent on gifts, "<from>:<to>" -> sum (gifts priced up to it are unlocked) */
    static final Map<String, Integer> giftsSent = new ConcurrentHashMap<>();
    /** A user's game room while the user plays (their online-list entry's gameinfo); set by tests. */
    public static final Map<Long, Long> gameRooms = new ConcurrentHashMap<>();
    /** Unread counts a user has per tab (pet, my_message, combat_gains, mall, event), added by the server's other parts and tests. */
    public static final Map<Long, Map<String, Integer>> unread = new ConcurrentHashMap<>();
    static final AtomicLong nextMsgId = new AtomicLong(1000);
    static StandInServer server;

    // the server's catalogues: gifts {gid, n, info, price, level} and big faces {id, name}
    static final Object[][] GIFTS = {{1, "玫瑰", "一朵玫瑰", 10, 0}, {2, "蛋糕", "生日蛋糕", 50, 0}, {3, "跑车", "豪华跑车", 1000, 1}};
    static final Object[][] FACES = {{101, "大笑"}, {102, "哭泣"}, {103, "鼓掌"}};

    static Room room(String tag) {
        return rooms.computeIfAbsent(tag == null || tag.isEmpty() ? HALL : tag, Room::new);
    }

    /** Adds a room notice ({"id","title","content","img","uid","buts":[..]}) to the room's ticker. */
    public static void notice(String tag, JSONObject roomNotify) throws JSONException {
        Room room = room(tag);
        room.notices.add(0, new JSONObject().put("type", "room_notify").put("img", roomNotify.optString("img"))
                .put("name", roomNotify.optString("title")).put("room_notify", roomNotify).put("tm", String.valueOf(System.currentTimeMillis())));
        // pushed to the room's users as a room_notice message from the system
        String content = new JSONObject().put("type", "room_notice").put("room_notify", roomNotify)
                .put("tm", String.valueOf(System.currentTimeMillis())).toString();
        for (long uid : room.online) ImRoutes.send(uid, SYSTEM, room.tag, content);
    }

    static JSONObject gift(long gid) throws JSONException {
        for (Object[] g : GIFTS) if (((Integer) g[0]) == gid) {
            String base = server.baseUrl() + "gift/" + g[0];
            return new JSONObject().put("gid", g[0]).put("n", g[1]).put("info", g[2]).put("img", base + ".png").put("res", base + ".zip")
                    .put("price", g[3]).put("earn", g[3]).put("level", g[4]);
        }
        return null;
    }

    static JSONObject face(long id) throws JSONException {
        for (Object[] f : FACES) if (((Integer) f[0]) == id) {
            String base = server.baseUrl() + "face/" + f[0];
            return new JSONObject().put("id", f[0]).put("name", f[1]).put("ico", base + ".png").put("pic", base + ".gif").put("gender", 0);
        }
        return null;
    }

    static JSONObject userJson(User u) throws JSONException {
        return new JSONObject().put("uid", u.uid).put("nickname", u.nickname).put("avatar", u.avatar).put("gender", u.sex)
                .put("age", u.age).put("stars", u.star).put("all_star", u.star).put("got_stars", u.star).put("diamond", u.diamond)
                .put("gameinfo", new JSONObject().put("state", gameRooms.containsKey(u.uid) ? 1 : 0).put("room_id", gameRooms.getOrDefault(u.uid, 0L)));
    }

    static JSONObject pages(List<JSONObject> all, Req r) throws JSONException {
        int cur = Math.max(1, parseInt(r.p("cur"), 1)), ps = Math.max(1, parseInt(r.p("ps"), 20));
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * ps; i < Math.min(all.size(), cur * ps); i++) list.put(all.get(i));
        return Routes.ok().put("pages", new JSONObject().put("cur", cur).put("ps", ps).put("total", all.size())).put("list", list);
    }

    static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Keeps a sent message and relays it: to the room's other users, or to the one user "to". Its msgid. */
    static long deliver(User from, Req r, JSONObject content) throws JSONException {
        long msgid = nextMsgId.getAndIncrement();
        long to = parseLong(r.p("to"));
        content.put("tm", String.valueOf(System.currentTimeMillis()));
        if (to != 0) {
            ImRoutes.send(msgid, to, from.uid, "", content.toString());
            return msgid;
        }
        Room room = room(r.p("tag"));
        room.msgs.add(new JSONObject().put("from", from.uid).put("msgid", msgid).put("content", content));
        for (long uid : room.online) if (uid != from.uid) ImRoutes.send(msgid, uid, from.uid, room.tag, content.toString());
        return msgid;
    }

    static JSONObject content(Req r) throws JSONException {
        String c = r.p("content");
        return c.startsWith("{") ? new JSONObject(c) : new JSONObject();
    }

    static JSONObject sent(long msgid, User u) throws JSONException {
        return Routes.ok().put("msgid", msgid).put("resultcode", 1).put("uid", u.uid);
    }

    static void install(StandInServer s) {
        server = s;
        s.route("s/room/JoinRoom", r -> {
            User u = s.user(r);
            if (u == null) return Routes.fail("请重新登录");
            String old = roomOf.remove(u.uid);
            if (old != null) room(old).online.remove(u.uid);
            Room room = room(r.p("tag"));
            if (!room.online.contains(u.uid)) room.online.add(0, u.uid);
            roomOf.put(u.uid, room.tag);
            return Routes.ok().put("tag", room.tag).put("total", room.online.size());
        });
        s.route("s/room/LeaveRoom", r -> {
            User u = s.user(r);
            if (u == null) return Routes.fail("请重新登录");
            Room room = room(r.p("tag"));
            room.online.remove(u.uid);
            roomOf.remove(u.uid, room.tag);
            return Routes.ok().put("tag", room.tag).put("total", room.online.size());
        });
        StandInServer.Route recent = r -> {
            Room room = room(r.p("tag"));
            int max = Math.max(1, parseInt(r.p("maxlen"), 20));
            JSONArray msgs = new JSONArray();
            for (int i = Math.max(0, room.msgs.size() - max); i < room.msgs.size(); i++) msgs.put(room.msgs.get(i));
            return Routes.ok().put("msgs", msgs);
        };
        s.route("s/message/RecentRoomMessages", recent);
        s.route("s/message/RecentRoomMessagesForNew", recent);
        s.route("s/message/RecentTagMessages", r -> {
            Room room = room(r.p("tag"));
            long last = parseLong(r.p("last_msgid"));
            List<JSONObject> older = new ArrayList<>();
            for (JSONObject m : room.msgs) if (last == 0 || m.getLong("msgid") < last) older.add(m);
            JSONArray msgs = new JSONArray();
            for (int i = Math.max(0, older.size() - 20); i < older.size(); i++) msgs.put(older.get(i));
            return Routes.ok().put("msgs", msgs).put("last_msgid", last);
        });
        s.route("s/message/Send", r -> {
            User u = s.user(r);
            if (u == null) return Routes.fail("请重新登录");
            JSONObject content = content(r);
            if ("read".equals(content.optString("type"))) return sent(0, u);
            // a room takes messages from the users in it only
            if (parseLong(r.p("to")) == 0 && !room(r.p("tag")).online.contains(u.uid)) return Routes.fail("你不在这个房间");
            return sent(deliver(u, r, content), u);
        });
        s.route("s/message/Del", r -> {
            User u = s.user(r);
            if (u == null) return Routes.fail("请重新登录");
            long msgid = parseLong(r.p("msgid"));
            for (Room room : rooms.values()) for (JSONObject m : room.msgs) {
                if (m.getLong("msgid") != msgid) continue;
                if (m.getLong("from") != u.uid) return Routes.fail("不能删除别人的消息");
                room.msgs.remove(m);
                return Routes.ok();
            }
            return Routes.fail("消息不存在");
        });
        s.route("s/user/UserSimple", r -> {
            JSONArray list = new JSONArray();
            Matcher m = Pattern.compile("\\d+").matcher(r.p("uidlist"));
            while (m.find()) {
                User other = s.users.get(Long.parseLong(m.group()));
                if (other != null) list.put(userJson(other));
            }
            return Routes.ok().put("list", list);
        });
        s.route("s/room/OnlineList", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (long uid : room(r.p("tag")).online) {
                User other = s.users.get(uid);
                if (other != null) all.add(userJson(other));
            }
            return pages(all, r);
        });
        // the ticker: the room's latest notices, one page; all of them page by page
        s.route("s/room/RoomNotices", r -> {
            List<JSONObject> all = room(r.p("tag")).notices;
            return pages(all.subList(0, Math.min(TICKER, all.size())), r);
        });
        s.route("s/room/AllNotices", r -> pages(room(r.p("tag")).notices, r));
        s.route("face/FaceInfo", r -> {
            JSONArray list = new JSONArray();
            for (Object[] f : FACES) list.put(face((Integer) f[0]));
            JSONObject pack = new JSONObject().put("id", 1).put("Type", "bigface").put("name", "大表情")
                    .put("ico", s.baseUrl() + "face/pack1.png").put("pic", s.baseUrl() + "face/pack1.png").put("gender", 0).put("list", list);
            return Routes.ok().put("ver", 1).put("man", new JSONObject().put("name", "男").put("imgs", new JSONObject()))
                    .put("woman", new JSONObject().put("name", "女").put("imgs", new JSONObject()))
                    .put("packs", new JSONArray().put(pack)).put("extra", new JSONObject());
        });
        s.route("user/GiftShop", r -> {
            JSONArray info = new JSONArray();
            for (Object[] g : GIFTS) info.put(gift((Integer) g[0]));
            return Routes.ok().put("info", info);
        });
        s.route("s/user/GiftLevel", r -> {
            User u = s.user(r);
            if (u == null) return Routes.fail("请重新登录");
            return Routes.ok().put("level", giftsSent.getOrDefault(u.uid + ":" + parseLong(r.p("to")), 0));
        });
        s.route("s/user/GiftSend", r -> {
            User u = s.user(r);
            if (u == null) return Routes.fail("请重新登录");
            JSONObject content = content(r);
            JSONObject g = gift(content.optLong("gid", parseLong(r.p("gid"))));
            if (g == null) return Routes.fail("礼物不存在");
            int price = g.getInt("price");
            if (u.diamond < price) return Routes.ok().put("resultcode", 0).put("msgid", 0).put("text", new JSONObject().put("content", "钻石不足，请先充值").toString());
            u.diamond -= price;
            long to = parseLong(r.p("to"));
            User target = s.users.get(to);
            String key = u.uid + ":" + to;
            int level = giftsSent.merge(key, price, Integer::sum);
            content.put("type", "give_present").put("f_uid", u.uid).put("t_uid", to).put("gid", g.get("gid")).put("cost", price)
                    .put("gift_record_id", nextMsgId.get()).put("gift_name", g.get("n")).put("gift_info", g.get("info"))
                    .put("gift_img", g.get("img")).put("gift_res", g.get("res")).put("f_nickname", u.nickname)
                    .put("t_nickname", target == null ? "" : target.nickname);
            Req roomReq = new Req();
            roomReq.params.put("tag", r.p("tag").isEmpty() ? roomOf.getOrDefault(u.uid, HALL) : r.p("tag"));
            long msgid = deliver(u, r.p("tag").isEmpty() && to != 0 ? r : roomReq, content);
            notice(roomReq.p("tag"), new JSONObject().put("id", msgid).put("title", "礼物").put("uid", u.uid).put("img", u.avatar)
                    .put("content", u.nickname + " 送给 " + content.optString("t_nickname") + " " + g.get("n"))
                    .put("buts", new JSONArray().put(new JSONObject().put("key", "全部").put("cmd", "open_all_broadcast").put("data", ""))));
            return sent(msgid, u).put("level", level).put("cost", price);
        });
        s.route("s/unread/GetAllUnreadNum", r -> {
            User u = s.user(r);
            if (u == null) return Routes.fail("请重新登录");
            return Routes.ok().put("unread", new JSONObject(unread.getOrDefault(u.uid, new ConcurrentHashMap<>())));
        });
        s.route("s/unread/UpdateReadTime", r -> {
            User u = s.user(r);
            if (u == null) return Routes.fail("请重新登录");
            unread.getOrDefault(u.uid, new ConcurrentHashMap<>()).remove(r.p("type"));
            return Routes.ok();
        });
        s.route("s/face/SendBigface", r -> {
            User u = s.user(r);
            if (u == null) return Routes.fail("请重新登录");
            JSONObject f = face(parseLong(content(r).optString("id", r.p("id"))));
            if (f == null) return Routes.fail("表情不存在");
            return sent(deliver(u, r, f.put("type", "bigface")), u);
        });
    }

}
