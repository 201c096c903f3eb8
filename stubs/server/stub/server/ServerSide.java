// Stand-in for the game's server: its side as the start drives it (steps beginning `server`): other users and
// the operator's acts. Each step goes through the server's own state and routes, for the signed-in user of the
// app ("me"):
//   user <name>                  another user registers (user/Reg, s/user/GuideInfo with a picture and two album
//                                photos, passed by review), logs in and enters my room (s/room/JoinRoom)
//   say <name> <text>            that user says text in the room (s/message/Send, relayed over IM); a text
//                                "@<nick>:<text>" goes out as text_at aimed at the user with that nickname
//   play <name>                  that user is in a game (RoomRoutes.gameRooms: the online list's gameinfo)
//   tell <name> <text>           that user sends me a private message (s/message/Send to me)
//   kick                         my account signs in on another device: my connection gets the "kick" message
//   drop                         my IM connection is closed
//   push <json> [notify]         a push payload to me through the push service (ImRoutes.push): passed through,
//                                or (notify) shown as the push service's notification, handed on when tapped
//   notice <json>                a system notice (sys_notify) to me over IM
//   release <version> <force>   an app version (an integer version code) offered by common/Version (CenterRoutes.release)
//   event <title>                an event published (TaskRoutes.event): its row opens its detail (cmd_open_act),
//                                whose join button opens its page (cmd_open_web, activity/event)
//   prize <goods|topup|card>     a prize given to me (PrizeRoutes.give)
//   ship                         my claimed goods prizes shipped (PrizeRoutes.ship)
//   fight <name> <win|lose> <stars>  a fight between me and that user, its stars to the winner's week
//   week                         the week is settled: this week's ranking becomes last week's, this week starts empty
// event, prize and fight add one to my unread count of their kind (RoomRoutes.unread: event, my_message, combat_gains).
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import stub.server.StandInServer.Req;
import stub.server.StandInServer.User;

public final class ServerSide {

    private ServerSide() {
    }

    /** Runs one step for the app's user me; what it did. */
    public static String step(StandInServer s, String line, long me) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        User user = s.users.get(me);
        if (user == null) return "no user is signed in";
        switch (w[0]) {
            case "user": {
                User u = other(s, w[1]);
                if (u == null) u = register(s, w[1]);
                JSONObject joined = call(s, u, "s/room/JoinRoom", "tag", RoomRoutes.roomOf.getOrDefault(me, RoomRoutes.HALL));
                return w[1] + " (" + u.uid + ") is in room " + joined.optString("tag") + ", " + joined.optInt("total") + " online";
            }
            case "say": {
                User u = known(s, w[1]);
                String room = RoomRoutes.roomOf.getOrDefault(u.uid, RoomRoutes.HALL);
                String content = text(w[2]);
                int colon = w[2].indexOf(':');
                if (w[2].startsWith("@") && colon > 1) {
                    User at = null;
                    for (User x : s.users.values()) if (w[2].substring(1, colon).equals(x.nickname)) at = x;
                    if (at == null) return "no user " + w[2].substring(0, colon);
                    content = new JSONObject().put("type", "text_at").put("tag", room).put("t_uid", at.uid).put("t_nick", at.nickname)
                            .put("content", w[2].substring(colon + 1)).toString();
                }
                return w[1] + " says in room " + room + ": " + call(s, u, "s/message/Send", "tag", room, "to", "0", "content", content).optString("msgid", "refused");
            }
            case "play": {
                User u = known(s, w[1]);
                RoomRoutes.gameRooms.putIfAbsent(u.uid, 100 + u.uid);
                return w[1] + " is in game room " + RoomRoutes.gameRooms.get(u.uid);
            }
            case "tell":
                return w[1] + " tells you: " + call(s, known(s, w[1]), "s/message/Send", "tag", "", "to", String.valueOf(me), "content", text(w[2])).optString("msgid", "refused");
            case "kick":
                return "kick sent: " + ImRoutes.send(me, 0, "", new JSONObject().put("type", "kick").put("imei", "another-device").toString());
            case "drop":
                ImRoutes.drop(me);
                return "connection closed";
            case "push": {
                boolean notify = rest(line).endsWith(" notify");
                String json = notify ? rest(line).substring(0, rest(line).length() - 7).trim() : rest(line);
                return ImRoutes.push(me, json, notify) ? (notify ? "pushed as a notification" : "pushed") : "no device has the alias " + me;
            }
            case "notice":
                return "notice sent: " + ImRoutes.send(me, RoomRoutes.SYSTEM, "", new JSONObject().put("type", "sys_notice").put("sys_notify", rest(line)).toString());
            case "release": {
                if (w.length < 3 || !w[1].matches("\\d+")) return "release <version code, an integer> <force 0|1>";
                CenterRoutes.Release r = new CenterRoutes.Release();
                r.ver = Integer.parseInt(w[1]);
                r.force = Integer.parseInt(w[2]);
                r.title = "新版本 " + r.ver;
                r.summary.add("修复了一些问题");
                r.size = ImRoutes.apk.length / 1024 + "K";
                r.url = s.baseUrl() + "down/TripleFight.apk";
                CenterRoutes.release = r;
                return "version " + r.ver + (r.force == 1 ? " (forced)" : "") + " released";
            }
            case "event": {
                // its row opens its detail, whose join button opens its page
                TaskRoutes.Event e = TaskRoutes.event(rest(line), rest(line), "cmd_open_act", "");
                e.data = new JSONObject().put("id", e.id).toString();
                e.page = s.baseUrl() + "activity/event?id=" + e.id;
                return "event " + e.id + " published" + unread(me, "event");
            }
            case "prize": {
                int type = "goods".equals(w[1]) ? 2 : "topup".equals(w[1]) ? 3 : "card".equals(w[1]) ? 4 : 0;
                if (type == 0) return "prize goods|topup|card";
                String name = type == 2 ? "蓝牙耳机" : type == 3 ? "10元话费" : "京东卡50元";
                return "prize " + PrizeRoutes.give(user, type, name, "运营赠送").id + " given: " + name + unread(me, "my_message");
            }
            case "ship": {
                int n = 0;
                for (PrizeRoutes.Prize p : PrizeRoutes.of(user)) if (p.type == 2 && p.status == 1) {
                    PrizeRoutes.ship(p, "顺丰速运", String.valueOf(1000000000L + p.id));
                    n++;
                }
                return n + " prize(s) shipped";
            }
            case "fight": {
                String[] f = line.trim().split("\\s+");
                User enemy = known(s, f[1]);
                boolean won = "win".equals(f[2]);
                TaskRoutes.fight(user, enemy, won);
                TaskRoutes.thisWeek.merge(won ? me : enemy.uid, Integer.parseInt(f[3]), Integer::sum);
                return (won ? "you won against " : "you lost to ") + enemy.nickname + ", " + f[3] + " stars to the winner" + unread(me, "combat_gains");
            }
            case "week":
                TaskRoutes.lastWeek.clear();
                TaskRoutes.lastWeek.putAll(TaskRoutes.thisWeek);
                TaskRoutes.thisWeek.clear();
                return "week settled: " + TaskRoutes.lastWeek.size() + " user(s) ranked last week";
            default:
                return "server steps: user, say, play, tell, kick, drop, push, notice, release, event, prize, ship, fight, week (README)";
        }
    }

    /** Adds one to uid's unread count of kind; the counts now, as the step's answer ends. */
    static String unread(long uid, String kind) {
        Map<String, Integer> counts = RoomRoutes.unread.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
        counts.merge(kind, 1, Integer::sum);
        return "; unread " + counts;
    }

    static String rest(String line) {
        String t = line.trim();
        return t.indexOf(' ') < 0 ? "" : t.substring(t.indexOf(' ') + 1).trim();
    }

    static String text(String text) throws Exception {
        return new JSONObject().put("type", "text").put("content", text).toString();
    }

    static User other(StandInServer s, String name) {
        for (User u : s.users.values()) if (name.equals(u.nickname) && u.openId.startsWith("server:")) return u;
        return null;
    }

    static User known(StandInServer s, String name) {
        User u = other(s, name);
        if (u == null) throw new IllegalArgumentException("no user " + name + " (server user " + name + " first)");
        return u;
    }

    /** A route called as user as, with the given parameters; its answer. */
    static JSONObject call(StandInServer s, User as, String path, String... params) throws Exception {
        Req r = new Req();
        r.path = path;
        r.cookies.put("uid", String.valueOf(as.uid));
        r.cookies.put("key", as.sid);
        for (int i = 0; i + 1 < params.length; i += 2) r.params.put(params[i], params[i + 1]);
        return new JSONObject(String.valueOf(s.routes.get(path).handle(r)));
    }

    /** A new user, as their phone would make them: registration, profile with a picture, two album photos. */
    static User register(StandInServer s, String name) throws Exception {
        Req reg = new Req();
        reg.params.put("equipid", "server:" + name + ":" + System.nanoTime());
        User u = s.users.get(new JSONObject(String.valueOf(s.routes.get("user/Reg").handle(reg))).getLong("uid"));
        call(s, u, "s/user/GuideInfo", "nickname", name, "avatar", s.baseUrl() + "img/avatar/" + (1 + u.uid % 3) + ".png", "gender", String.valueOf(u.uid % 2));
        JSONArray pics = new JSONArray();
        for (int i = 0; i < 2; i++) {
            Req up = new Req();
            up.path = "Index";
            up.files.put("file_name", png(java.awt.Color.getHSBColor((u.uid * 2 + i) * 0.13f, 0.5f, 0.9f)));
            pics.put(new JSONObject(String.valueOf(s.routes.get("Index").handle(up))).getString("file_http_path"));
        }
        call(s, u, "s/user/AddPhoto2", "pics", pics.toString());
        for (CenterRoutes.Photo p : CenterRoutes.album(u.uid)) CenterRoutes.review(u.uid, p.id, 1);
        return u;
    }

    static byte[] png(java.awt.Color colour) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
