// Stand-in for the game's server: daily tasks, events, web pages, rankings, fight records.
// Daily tasks: a catalog (ids up to 100000 are share tasks, larger ids profile tasks); a user's task is done once
// reported (s/work/TaskComplete, which pays its gain in diamonds) or, for a profile task, once the profile holds
// what it asks. Events: a list, newest first, paged. Rankings: each user's stars of this week and of last week,
// ranked by stars; the week is settled on Monday. Fights: each user's fight records, newest first, written by
// fight() as a game would. Web pages (events, guide, help) are small HTML pages calling the app's JS bridge ("mumu").
package stub.server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stub.server.StandInServer.Req;
import stub.server.StandInServer.User;

public final class TaskRoutes {

    /** One daily task. shareType (share tasks): 12 Weibo, 14 WeChat friends, 15 WeChat timeline. */
    public static class Task {
        public int id, gain, shareType;
        public String name = "", info = "", pic = "", url = "", shareDesc = "", buttonDesc = "";
    }

    /** One event; its default button runs cmd with data; in its detail (s/event/Detail) it opens page when that is set. */
    public static class Event {
        public long id, time = System.currentTimeMillis(), timeout = System.currentTimeMillis() + 7 * 86400000L;
        public String style = "0", title = "", pic = "", contentPic = "", text = "", cmd = "", data = "", tip = "", page = "";
    }

    /** One fight record of a user. result: 0 won, 1 lost; action: 0 attacked, 1 was attacked; rankingStat: 0 up, 1 down, 2 same. */
    public static class Fight {
        public long id, enemyId, newRanking, time = System.currentTimeMillis();
        public int result, action, rankingStat;
        public String enemyNickname = "", comment = "";
    }

    public static final List<Task> tasks = new CopyOnWriteArrayList<>();
    public static final Map<Long, Set<Integer>> done = new ConcurrentHashMap<>();
    public static final List<Event> events = new CopyOnWriteArrayList<>();
    public static final Map<Long, Integer> thisWeek = new ConcurrentHashMap<>(), lastWeek = new ConcurrentHashMap<>();
    public static final Map<Long, List<Fight>> fights = new ConcurrentHashMap<>();
    /** Arena places: 1 is first; a user without a place takes the next one at their first fight. */
    public static final Map<Long, Long> arena = new ConcurrentHashMap<>();
    static long nextId = 1001;

    static {
        task(1, "分享到朋友圈", "分享游戏到朋友圈，奖励10钻石", 10, 15);
        task(2, "分享给微信好友", "邀请微信好友一起玩，奖励5钻石", 5, 14);
        task(3, "分享到微博", "分享游戏到微博，奖励5钻石", 5, 12).buttonDesc = "微博分享";
        task(100001, "上传头像", "上传一张自己的头像，奖励5钻石", 5, 0);
        task(100002, "上传照片", "在相册里上传一张照片，奖励5钻石", 5, 0);
        task(100003, "填写年龄", "在个人中心填写年龄，奖励5钻石", 5, 0);
    }

    private TaskRoutes() {
    }

    static Task task(int id, String name, String info, int gain, int shareType) {
        Task t = new Task();
        t.id = id;
        t.name = name;
        t.info = info;
        t.gain = gain;
        t.shareType = shareType;
        if (id <= 100000) {
            t.url = "h5/introduction.html";
            t.shareDesc = name;
            t.buttonDesc = "去分享";
        }
        tasks.add(t);
        return t;
    }

    /** Adds an event (as the operator does); the newest is listed first. */
    public static synchronized Event event(String title, String text, String cmd, String data) {
        Event e = new Event();
        e.id = nextId++;
        e.title = title;
        e.text = text;
        e.cmd = cmd;
        e.data = data;
        e.tip = "立即参加";
        events.add(0, e);
        return e;
    }

    /** A fight, as the game reports it: both sides get a record; a winning attacker below the defender takes its place. */
    public static synchronized Fight fight(User attacker, User defender, boolean attackerWon) {
        long a = place(attacker), d = place(defender);
        boolean swap = attackerWon && a > d;
        (attackerWon ? attacker : defender).win++;
        (attackerWon ? defender : attacker).lose++;
        if (swap) {
            arena.put(attacker.uid, d);
            arena.put(defender.uid, a);
        }
        record(defender, attacker, attackerWon ? 1 : 0, 1, swap ? 1 : 2);
        return record(attacker, defender, attackerWon ? 0 : 1, 0, swap ? 0 : 2);
    }

    static long place(User u) {
        return arena.computeIfAbsent(u.uid, k -> arena.values().stream().mapToLong(Long::longValue).max().orElse(0) + 1);
    }

    static Fight record(User u, User enemy, int result, int action, int stat) {
        Fight f = new Fight();
        f.id = nextId++;
        f.enemyId = enemy.uid;
        f.enemyNickname = enemy.nickname;
        f.result = result;
        f.action = action;
        f.rankingStat = stat;
        f.newRanking = arena.get(u.uid);
        fights.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>()).add(0, f);
        return f;
    }

    /** Days until the weekly settlement (Monday 00:00): 7 on a Monday, 1 on a Sunday. */
    static int leftDays() {
        return 8 - LocalDate.now().getDayOfWeek().getValue();
    }

    /** Whether the user's task is done: reported, or (profile task) what it asks is in the profile. */
    static boolean isDone(User u, Task t) {
        if (done.getOrDefault(u.uid, Set.of()).contains(t.id)) return true;
        return (t.id == 100001 && !u.avatar.isEmpty()) || (t.id == 100003 && u.age > 0);
    }

    static String tm(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    static JSONObject event(Event e, boolean detail) throws JSONException {
        boolean web = detail && !e.page.isEmpty();
        JSONObject but = new JSONObject().put("def", true).put("cmd", web ? "cmd_open_web" : e.cmd)
                .put("data", web ? new JSONObject().put("url", e.page).toString() : e.data).put("tip", e.tip);
        return new JSONObject().put("id", e.id).put("pic", e.pic).put("style", e.style).put("title", e.title)
                .put("tm", tm(e.time)).put("timeout", tm(e.timeout))
                .put("content", new JSONObject().put("pic", e.contentPic).put("text", e.text).put("buts", new JSONArray().put(but)));
    }

    static int num(Req r, String key, int def) {
        try {
            return Math.max(1, Integer.parseInt(r.p(key)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A week's ranking, page by page (10 a page): users with stars that week, most stars first. */
    static JSONObject ranking(StandInServer s, Map<Long, Integer> week, Req r) throws JSONException {
        List<Map.Entry<Long, Integer>> all = new ArrayList<>(week.entrySet());
        all.removeIf(e -> e.getValue() <= 0 || !s.users.containsKey(e.getKey()));
        all.sort((x, y) -> y.getValue() != x.getValue().intValue() ? y.getValue() - x.getValue() : Long.compare(x.getKey(), y.getKey()));
        int cur = num(r, "page_cur", 1), ps = 10;
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * ps; i < Math.min(all.size(), cur * ps); i++) {
            User u = s.users.get(all.get(i).getKey());
            list.put(new JSONObject().put("uid", u.uid).put("nickname", u.nickname).put("avatar", u.avatar)
                    .put("stars", all.get(i).getValue()).put("passed_level", u.star).put("ranking", i + 1));
        }
        return Routes.ok().put("pages", new JSONObject().put("cur", cur).put("ps", ps).put("total", all.size())).put("list", list);
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
    }

    /** A link that runs an app command through the JS bridge. */
    static String command(String label, String cmd, String data) {
        String json = JSONObject.quote(new JSONObject(Map.of("cmd", cmd, "data", data)).toString()).replace("\"", "&quot;");
        return "<p><a href=\"javascript:void(0)\" onclick=\"mumu.command(" + json + ")\">" + label + "</a></p>";
    }

    static void install(StandInServer s) {
        PrizeRoutes.route(s, "s/work/TaskList", (u, r) -> {
            JSONArray list = new JSONArray();
            for (Task t : tasks) {
                boolean d = isDone(u, t);
                list.put(new JSONObject().put("id", t.id).put("pic", t.pic).put("name", t.name).put("gain", t.gain)
                        .put("per_info", (d ? 1 : 0) + "/1").put("stat", d ? 0 : 1).put("info", t.info)
                        .put("url", t.url.isEmpty() ? "" : s.baseUrl() + t.url).put("share_desc", t.shareDesc)
                        .put("share_type", t.shareType).put("button_desc", t.buttonDesc));
            }
            return Routes.ok().put("list", list);
        });
        // a share task reported done: its reward once
        PrizeRoutes.route(s, "s/work/TaskComplete", (u, r) -> {
            for (Task t : tasks) {
                if (!String.valueOf(t.id).equals(r.p("id")) || t.id > 100000) continue;
                if (!done.computeIfAbsent(u.uid, k -> ConcurrentHashMap.newKeySet()).add(t.id)) return Routes.fail("任务已完成");
                u.diamond += t.gain;
                return Routes.ok().put("res", new JSONObject().put("num", t.gain).toString());
            }
            return Routes.fail("没有这个任务");
        });
        PrizeRoutes.route(s, "s/event/List", (u, r) -> {
            int cur = num(r, "cur", 1), ps = num(r, "ps", 10);
            JSONArray list = new JSONArray();
            List<Event> all = new ArrayList<>(events);
            for (int i = (cur - 1) * ps; i < Math.min(all.size(), cur * ps); i++) list.put(event(all.get(i), false));
            return Routes.ok().put("events", new JSONObject().put("list", list)
                    .put("pages", new JSONObject().put("cur", cur).put("ps", ps).put("total", all.size())));
        });
        s.route("s/event/Detail", r -> {
            for (Event e : events) if (String.valueOf(e.id).equals(r.p("id"))) {
                JSONObject o = event(e, true), reply = Routes.ok();
                for (java.util.Iterator<String> k = o.keys(); k.hasNext(); ) { String key = k.next(); reply.put(key, o.get(key)); }
                return reply;
            }
            return Routes.fail("活动不存在");
        });
        // the red dot of the event tab: the newest event
        s.route("s/event/Info", r -> Routes.ok().put("id", events.isEmpty() ? 0 : events.get(0).id));
        // the combat screen's first tab: its new results are read (the room's combat badge clears)
        PrizeRoutes.route(s, "s/Common/GetStarListLatest", (u, r) -> {
            RoomRoutes.unread.getOrDefault(u.uid, new ConcurrentHashMap<>()).remove("combat_gains");
            return ranking(s, thisWeek, r).put("left_days", leftDays());
        });
        PrizeRoutes.route(s, "s/Common/GetStarListLast", (u, r) -> ranking(s, lastWeek, r));
        PrizeRoutes.route(s, "s/Common/GetFightRecords", (u, r) -> {
            JSONArray list = new JSONArray();
            for (Fight f : fights.getOrDefault(u.uid, List.of())) {
                list.put(new JSONObject().put("arena_record_id", f.id).put("ranking_stat", f.rankingStat).put("enemy_id", f.enemyId)
                        .put("action", f.action).put("fight_res", f.result).put("new_ranking", f.newRanking)
                        .put("enemy_nickname", f.enemyNickname).put("arena_comment", f.comment).put("tm", tm(f.time)));
            }
            return Routes.ok().put("list", list);
        });
        // web pages
        s.route("activity/list", r -> {
            StringBuilder b = new StringBuilder();
            for (Event e : events) b.append(command(e.title, "cmd_open_act", new JSONObject().put("id", e.id).toString()));
            return page("游戏活动", events.isEmpty() ? "<p>暂时没有活动</p>" : b.toString());
        });
        // an event's own page (Event.page)
        s.route("activity/event", r -> {
            for (Event e : events) if (String.valueOf(e.id).equals(r.p("id"))) return page(e.title, "<p>" + e.text + "</p>");
            return page("游戏活动", "<p>活动不存在</p>");
        });
        s.route("admin/Help/text", r -> page("新手指引", "<p>三人一组，消除相同的方块得星星；星星多的本周排行靠前。</p>"
                + command("去每日任务看看", "open_everyday_task", "") + command("查看挑战记录", "open_challenge_record", "")));
        for (String[] p : new String[][] {{"h5/wenti.html", "常见问题"}, {"h5/contact.html", "联系我们"}, {"h5/zhifu.html", "支付帮助"},
                {"h5/introduction.html", "游戏介绍"}, {"h5/SendOutMan.html", "发奖说明"}, {"h5/SendOutWoMan.html", "发奖说明"}}) {
            s.route(p[0], r -> page(p[1], "<p>" + p[1] + "</p>"));
        }
    }
}
