// Stand-in for the game's server: profiles, albums, settings, feedback; feedback is also printed.
// Each user's profile is StandInServer.User; the album, the feedback, the arena/stage record and the cleared
// chat histories are kept here by uid. New album photos wait for review (status 0); the reviewer's part is
// review(). A photo whose picture is already in the album is refused (listed in invalid_pic). The released
// app version (common/Version) is `release`, null when none is offered.
package stub.server;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stub.server.StandInServer.Req;
import stub.server.StandInServer.User;

public final class CenterRoutes {

    /** One album photo: its id, picture URL and review status (0 under review, 1 passed, 2 refused). */
    public static class Photo {
        public long id;
        public String pic;
        public int status;
    }

    /** The app version the server offers. */
    public static class Release {
        public int ver, force;
        public String title = "", size = "", url = "";
        public List<String> summary = new ArrayList<>();
    }

    /** A user's stage and arena record (the game's part): highest stage passed, arena name and rank. */
    public static class Arena {
        public long maxPassedLevel, ranking;
        public String comment = "";
    }

    public static final Map<Long, List<Photo>> albums = new ConcurrentHashMap<>();
    public static final Map<Long, List<String>> feedback = new ConcurrentHashMap<>();
    public static final Map<Long, Arena> arenas = new ConcurrentHashMap<>();
    /** How often each user cleared all chat history. */
    public static final Map<Long, Integer> cleared = new ConcurrentHashMap<>();
    public static volatile Release release;
    static final AtomicLong nextPhoto = new AtomicLong(1);

    private CenterRoutes() {
    }

    public static List<Photo> album(long uid) {
        return albums.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>());
    }

    /** The reviewer passes (1) or refuses (2) an album photo. */
    public static void review(long uid, long photoId, int status) {
        for (Photo p : album(uid)) if (p.id == photoId) p.status = status;
    }

    /** The signed-in user of a request, or null. */
    static User me(StandInServer s, Req r) {
        User u = s.user(r);
        return u == null || !u.sid.equals(r.cookies.get("key")) ? null : u;
    }

    /** A digest of the picture this server serves at url, or of the url when it serves none. */
    static String picture(StandInServer s, String url) throws Exception {
        String path = url.startsWith(s.baseUrl()) ? url.substring(s.baseUrl().length()) : url;
        StandInServer.Route route = s.routes.get(path);
        Object body = route == null ? null : route.handle(new Req());
        byte[] bytes = body instanceof byte[] ? (byte[]) body : url.getBytes("UTF-8");
        return Arrays.toString(MessageDigest.getInstance("SHA-1").digest(bytes));
    }

    static JSONObject photo(Photo p) throws JSONException {
        return new JSONObject().put("albumid", p.id).put("pic", p.pic).put("status", p.status);
    }

    static void install(StandInServer s) {
        s.route("s/user/SetInfo", r -> {
            User u = me(s, r);
            if (u == null) return Routes.fail("请重新登录");
            if (r.params.containsKey("nickname") && r.p("nickname").trim().isEmpty()) return Routes.fail("昵称不能为空");
            if (r.params.containsKey("nickname")) u.nickname = r.p("nickname");
            if (r.params.containsKey("age")) u.age = Integer.parseInt(r.p("age"));
            if (r.params.containsKey("gender")) u.sex = Integer.parseInt(r.p("gender"));
            if (r.params.containsKey("star")) u.star = Integer.parseInt(r.p("star"));
            if (r.params.containsKey("province")) u.province = r.p("province");
            if (r.params.containsKey("city")) u.city = r.p("city");
            if (r.params.containsKey("album_background")) u.albumBackground = r.p("album_background");
            if (r.params.containsKey("address_name")) u.addressName = r.p("address_name");
            if (r.params.containsKey("address_phone")) u.addressPhone = r.p("address_phone");
            if (r.params.containsKey("address")) u.address = r.p("address");
            return Routes.ok();
        });
        s.route("s/user/OtherInfo", r -> {
            if (me(s, r) == null) return Routes.fail("请重新登录");
            User other = s.users.get(Long.parseLong(r.p("uid")));
            return other == null ? Routes.fail("用户不存在") : Routes.profile(other);
        });
        s.route("s/Common/GetRanking", r -> {
            Arena a = arenas.get(Long.parseLong(r.p("uid")));
            if (a == null) return Routes.ok().put("max_passed_level", 0).put("arena_comment", "");
            return Routes.ok().put("max_passed_level", a.maxPassedLevel).put("arena_comment", a.comment).put("target_ranking", a.ranking);
        });
        s.route("s/user/SetUserAvatar", r -> {
            User u = me(s, r);
            if (u == null) return Routes.fail("请重新登录");
            if (r.p("pic").isEmpty()) return Routes.fail("没有头像");
            u.avatar = r.p("pic");
            return Routes.ok();
        });
        s.route("s/user/PhotoList", r -> {
            User u = me(s, r);
            if (u == null) return Routes.fail("请重新登录");
            long uid = r.p("uid").isEmpty() ? u.uid : Long.parseLong(r.p("uid"));
            List<Photo> all = album(uid);
            int ps = r.p("ps").isEmpty() ? 20 : Integer.parseInt(r.p("ps")), cur = r.p("cur").isEmpty() ? 1 : Integer.parseInt(r.p("cur"));
            JSONArray list = new JSONArray();
            for (int i = (cur - 1) * ps; i < Math.min(all.size(), cur * ps); i++) list.put(photo(all.get(i)));
            return Routes.ok().put("pages", new JSONObject().put("cur", cur).put("ps", ps).put("total", all.size())).put("list", list);
        });
        s.route("s/user/AddPhoto2", r -> {
            User u = me(s, r);
            if (u == null) return Routes.fail("请重新登录");
            JSONArray pics = r.p("pics").startsWith("[") ? new JSONArray(r.p("pics")) : new JSONArray();
            List<String> have = new ArrayList<>();
            for (Photo p : album(u.uid)) have.add(picture(s, p.pic));
            JSONArray ids = new JSONArray(), refused = new JSONArray();
            for (int i = 0; i < pics.length(); i++) {
                String digest = picture(s, pics.getString(i));
                if (have.contains(digest)) { refused.put(pics.getString(i)); continue; }
                have.add(digest);
                Photo p = new Photo();
                p.id = nextPhoto.getAndIncrement();
                p.pic = pics.getString(i);
                album(u.uid).add(p);
                ids.put(p.id);
            }
            JSONObject invalid = new JSONObject().put("code", refused.length() > 0 ? 1 : 0).put("error_pic", refused)
                    .put("error_reason", refused.length() > 0 ? "以下照片已在相册中" : "");
            return Routes.ok().put("albumids", ids).put("invalid_pic", invalid);
        });
        s.route("s/user/DelPhoto", r -> {
            User u = me(s, r);
            if (u == null) return Routes.fail("请重新登录");
            long id = Long.parseLong(r.p("albumid"));
            return album(u.uid).removeIf(p -> p.id == id) ? Routes.ok().put("albumids", new JSONArray()) : Routes.fail("照片不存在");
        });
        s.route("s/user/Feedback", r -> {
            User u = me(s, r);
            if (u == null) return Routes.fail("请重新登录");
            if (r.p("info").trim().isEmpty()) return Routes.fail("请填写您的宝贵建议");
            feedback.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>()).add(r.p("info"));
            System.out.println("feedback from " + u.uid + ": " + r.p("info"));
            return Routes.ok();
        });
        s.route("s/message/ClearAllMessages", r -> {
            User u = me(s, r);
            if (u == null) return Routes.fail("请重新登录");
            cleared.merge(u.uid, 1, Integer::sum);
            return Routes.ok();
        });
        // the newest version, when it is newer than the app's ("ver")
        s.route("common/Version", r -> {
            Release rel = release;
            int ver = r.p("ver").matches("\\d+") ? Integer.parseInt(r.p("ver")) : 0;
            if (rel == null || rel.ver <= ver) return Routes.ok();
            return Routes.ok().put("ver", rel.ver).put("title", rel.title).put("summary", new JSONArray(rel.summary))
                    .put("size", rel.size).put("url", rel.url).put("is_force", rel.force);
        });
    }
}
