// Stand-in for the game's server: the endpoints the app's jobs call, each answering from the server's
// in-memory state with the JSON shape the app's parser for that endpoint reads.
package stub.server;

import org.json.JSONException;
import org.json.JSONObject;

import stub.server.StandInServer.Req;
import stub.server.StandInServer.User;

final class Routes {

    private Routes() {
    }

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "ok").put("msg", "");
    }

    static JSONObject fail(String msg) throws JSONException {
        return new JSONObject().put("status", "fail").put("msg", msg);
    }

    /** The reply of user/Reg and the login calls (LoginResponse). */
    static JSONObject login(User u, boolean isNew) throws JSONException {
        return ok().put("uid", u.uid).put("sid", u.sid).put("nickname", u.nickname).put("sex", u.sex)
                .put("age", u.age).put("img", u.avatar).put("exists", isNew ? 0 : 1).put("ifnew", isNew ? 1 : 0);
    }

    /** The reply of s/user/Info (UserProfile). */
    static JSONObject profile(User u) throws JSONException {
        return ok().put("uid", u.uid).put("nickname", u.nickname).put("avatar", u.avatar).put("gender", u.sex)
                .put("age", u.age).put("star", u.star).put("diamond", u.diamond)
                .put("guidecomplete", u.nickname.isEmpty() ? 0 : 1).put("province", u.province).put("city", u.city)
                .put("address_name", u.addressName).put("address_phone", u.addressPhone).put("address", u.address)
                .put("album_background", u.albumBackground).put("win", u.win).put("lose", u.lose);
    }

    static void install(StandInServer s) {
        AccountRoutes.install(s);
        ImRoutes.install(s);
        RoomRoutes.install(s);
        CenterRoutes.install(s);
        PrizeRoutes.install(s);
        TaskRoutes.install(s);
        GameRoutes.install(s);
        PayRoutes.install(s);
        s.route("common/Config", r -> ok().put("common", new JSONObject().put("default_avatar", AccountRoutes.defaultAvatars(s))));
        // a device registers as a guest: one user a device id
        s.route("user/Reg", r -> {
            String device = r.p("equipid");
            for (User u : s.users.values()) if (!device.isEmpty() && device.equals(u.openId)) return login(u, false);
            User u = s.newUser();
            u.openId = device;
            return login(u, true);
        });
        s.route("s/user/Info", r -> {
            User u = s.user(r);
            return u == null || !u.sid.equals(r.cookies.get("key")) ? fail("请重新登录") : profile(u);
        });
    }
}
