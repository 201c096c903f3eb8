// Stand-in for the game's server: accounts: registration, login, passwords, third-party login.
// Passwords are kept as the app sends them (EncryptUtils' digest). The SMS code sent to a phone is printed
// on the server's output, standing in for the SMS. At its start the server holds one phone account, whose phone
// and password it prints. WeChat and Weibo's own servers are stood in for by the accounts in `wechat` (auth code
// -> openid, nickname, headimgurl) and `weibo` (uid -> screen_name, avatar_large): at the start each holds the
// user its SDK stand-in signs in (the WeChat stand-in's code, the Weibo stand-in's uid); tests add others.
// 2/users/show.json answers for api.weibo.com.
package stub.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import stub.server.StandInServer.User;

public final class AccountRoutes {

    /** The codes sent by SMS, by phone. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** WeChat's accounts by the auth code it hands out: {openid, nickname, headimgurl}. */
    public static final Map<String, String[]> wechat = new ConcurrentHashMap<>();
    /** Weibo's accounts by uid: {screen_name, avatar_large}. */
    public static final Map<String, String[]> weibo = new ConcurrentHashMap<>();
    static int uploads;

    private AccountRoutes() {
    }

    static User byPhone(StandInServer s, String phone) {
        for (User u : s.users.values()) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    /** The default avatars the server offers (config common/default_avatar). */
    static String defaultAvatars(StandInServer s) {
        return s.baseUrl() + "img/avatar/1.png," + s.baseUrl() + "img/avatar/2.png," + s.baseUrl() + "img/avatar/3.png";
    }

    static void install(StandInServer s) {
        for (int i = 1; i <= 3; i++) s.route("img/avatar/" + i + ".png", r -> ImRoutes.png());
        User account = s.newUser();
        account.phone = "13600000000";
        account.password = com.juxin.mumu.bean.utils.EncryptUtils.encrypt("123456");
        account.nickname = "手机玩家";
        account.avatar = s.baseUrl() + "img/avatar/1.png";
        System.out.println("Phone account: " + account.phone + ", password 123456");
        wechat.put("wx-auth-code", new String[] {"wx-open-start", "微信玩家", s.baseUrl() + "img/avatar/2.png"});
        weibo.put("1000000001", new String[] {"微博玩家", s.baseUrl() + "img/avatar/3.png"});
        s.route("user/Login", r -> {
            User u = byPhone(s, r.p("username"));
            if (u == null) return Routes.fail("该手机号未注册");
            return u.password.equals(r.p("sid")) ? Routes.login(u, false) : Routes.fail("密码错误");
        });
        s.route("user/SendPhoneCode", r -> {
            String phone = r.p("phone");
            if (byPhone(s, phone) == null) return Routes.fail("该手机号未注册");
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            codes.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return Routes.ok();
        });
        s.route("user/CheckPhoneCode", r -> Routes.ok().put("exists", r.p("code").equals(codes.get(r.p("phone"))) ? 1 : 2));
        s.route("user/SetPhonePwd", r -> {
            User u = byPhone(s, r.p("phone"));
            if (u == null || !r.p("code").equals(codes.get(r.p("phone")))) return Routes.fail("验证码错误");
            codes.remove(r.p("phone"));
            u.password = r.p("sid");
            return Routes.ok();
        });
        s.route("s/user/ChangePwd", r -> {
            User u = s.user(r);
            if (u == null || !u.sid.equals(r.cookies.get("key"))) return Routes.fail("请重新登录");
            if (!u.password.equals(r.p("oldsid"))) return Routes.fail("原密码错误");
            u.password = r.p("sid");
            return Routes.login(u, false);
        });
        s.route("user/ThirdLogin", r -> {
            String tp = r.p("tp"), openId = r.p("openid");
            String[] wx = "1".equals(tp) ? wechat.get(r.p("code")) : null;
            if ("1".equals(tp)) {
                if (wx == null) return Routes.fail("微信授权失败");
                openId = wx[0];
            }
            if (openId.isEmpty()) return Routes.fail("授权失败");
            for (User u : s.users.values()) if ((tp + ":" + openId).equals(u.thirdId)) return Routes.login(u, false);
            User u = s.newUser();
            u.thirdId = tp + ":" + openId;
            JSONObject answer = Routes.login(u, true);
            if (wx != null) answer.put("wxinfo", new JSONObject().put("openid", wx[0]).put("nickname", wx[1]).put("headimgurl", wx[2]).put("sex", 0));
            return answer;
        });
        s.route("2/users/show.json", r -> {
            String[] w = weibo.get(r.p("uid"));
            if (w == null || r.p("access_token").isEmpty()) return Routes.fail("no such user");
            return new JSONObject().put("id", Long.parseLong(r.p("uid"))).put("screen_name", w[0]).put("avatar_large", w[1]);
        });
        s.route("s/user/GuideInfo", r -> {
            User u = s.user(r);
            if (u == null || !u.sid.equals(r.cookies.get("key"))) return Routes.fail("请重新登录");
            if (r.p("nickname").isEmpty() || r.p("avatar").isEmpty()) return Routes.fail("请填写资料");
            u.nickname = r.p("nickname");
            u.avatar = r.p("avatar");
            u.sex = Integer.parseInt(r.p("gender"));
            return Routes.ok();
        });
        // the upload host: a photo is kept and served back from its own path
        s.route("Index", r -> {
            byte[] file = r.files.get("file_name");
            if (file == null || file.length == 0) return Routes.fail("没有文件");
            String path = "img/up/" + (++uploads) + ".jpg";
            s.route(path, q -> file);
            return Routes.ok().put("file_s_path", path).put("file_http_path", s.baseUrl() + path);
        });
    }
}
