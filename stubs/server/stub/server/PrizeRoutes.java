// Stand-in for the game's server: prizes, their claims and logistics, addresses.
// Each user's prizes (given by give(), as a game or event would) move from unclaimed (0) to claimed (1), shipping (2)
// and done (3): a claim fills in where the prize goes (an address, a phone to top up) and sets 1; a card code is
// issued at once (3); shipping (ship()) is the operator's part. Each user's shipping addresses are kept in order.
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stub.server.StandInServer.Req;
import stub.server.StandInServer.User;

public final class PrizeRoutes {

    /** One prize of a user. type: 2 goods, 3 phone top-up, 4 card code; status: 0 unclaimed .. 3 done. */
    public static class Prize {
        public long id, time = System.currentTimeMillis(), shipTime;
        public int type, status;
        public String name = "", from = "", img = "", addressName = "", addressPhone = "", address = "", province = "", city = "",
                chargePhone = "", code = "", company = "", shipNum = "";
    }

    /** One shipping address of a user. */
    public static class Address {
        public long id;
        public String name = "", phone = "", province = "", city = "", detail = "";
    }

    public static final Map<Long, List<Prize>> prizes = new ConcurrentHashMap<>();
    public static final Map<Long, List<Address>> addresses = new ConcurrentHashMap<>();
    static long nextId = 501, nextAddrId = 801;

    private PrizeRoutes() {
    }

    /** Gives the user a prize (as a won game or event does); the newest is listed first. */
    public static synchronized Prize give(User u, int type, String name, String from) {
        Prize p = new Prize();
        p.id = nextId++;
        p.type = type;
        p.name = name;
        p.from = from;
        prizes.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(0, p);
        return p;
    }

    /** The operator ships a claimed prize: its company and number. */
    public static void ship(Prize p, String company, String num) {
        p.company = company;
        p.shipNum = num;
        p.shipTime = System.currentTimeMillis();
        p.status = 2;
    }

    static synchronized List<Prize> of(User u) {
        return prizes.computeIfAbsent(u.uid, k -> new ArrayList<>());
    }

    static synchronized List<Address> addrs(User u) {
        return addresses.computeIfAbsent(u.uid, k -> new ArrayList<>());
    }

    static Prize prize(User u, Req r) {
        for (Prize p : of(u)) if (String.valueOf(p.id).equals(r.p("id"))) return p;
        return null;
    }

    static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    /** The carrier of a mobile number, by its first three digits. */
    static String supplier(String phone) {
        String head = phone.substring(0, 3);
        if ("130 131 132 145 155 156 166 175 176 185 186".contains(head)) return "联通";
        if ("133 149 153 173 177 180 181 189 199".contains(head)) return "电信";
        return "移动";
    }

    /** The area of a number segment (its first seven digits); a few segments are known. */
    static final Map<String, String[]> segments = new ConcurrentHashMap<>(Map.of(
            "1380013", new String[] {"广东", "广州"}, "1391000", new String[] {"北京", "北京"},
            "1860210", new String[] {"上海", "上海"}, "1330571", new String[] {"浙江", "杭州"}));

    static JSONObject info(String text) throws JSONException {
        return Routes.ok().put("res", new JSONObject().put("info", text));
    }

    static JSONObject item(Prize p) throws JSONException {
        return new JSONObject().put("id", p.id).put("type", p.type).put("status", p.status).put("name", p.name)
                .put("frominfo", p.from).put("img", p.img).put("info", "")
                .put("tm", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date(p.time)));
    }

    static JSONObject address(Address a) throws JSONException {
        return new JSONObject().put("addrid", a.id).put("username", a.name).put("phone", a.phone).put("province", a.province)
                .put("city", a.city).put("address", a.detail);
    }

    interface UserRoute { Object handle(User u, Req r) throws Exception; }

    static void route(StandInServer s, String path, UserRoute h) {
        s.route(path, r -> {
            User u = s.user(r);
            return u == null || !u.sid.equals(r.cookies.get("key")) ? Routes.fail("请重新登录") : h.handle(u, r);
        });
    }

    /** A claim of an unclaimed prize of this type, or the reason it is refused (null when it may go on). */
    static String refuse(Prize p, int type) {
        if (p == null || p.type != type) return "没有这个奖品";
        return p.status != 0 ? "奖品已领取" : null;
    }

    static void install(StandInServer s) {
        route(s, "s/award/AwardList", (u, r) -> {
            List<Prize> all = of(u);
            int cur = Math.max(1, Integer.parseInt(r.p("cur").isEmpty() ? "1" : r.p("cur")));
            int ps = Math.max(1, Integer.parseInt(r.p("ps").isEmpty() ? "10" : r.p("ps")));
            JSONArray list = new JSONArray();
            synchronized (PrizeRoutes.class) {
                for (int i = (cur - 1) * ps; i < Math.min(all.size(), cur * ps); i++) list.put(item(all.get(i)));
            }
            return Routes.ok().put("pages", new JSONObject().put("cur", cur).put("ps", ps).put("total", all.size())).put("list", list);
        });
        // goods: where it goes, then what was entered and how it ships
        route(s, "s/award/AwardItem", (u, r) -> {
            Prize p = prize(u, r);
            String no = refuse(p, 2);
            if (no != null) return Routes.fail(no);
            if (r.p("address_name").isEmpty() || r.p("address").isEmpty()) return Routes.fail("请填写收货信息");
            if (!isPhone(r.p("address_phone"))) return Routes.fail("手机号错误");
            p.addressName = r.p("address_name");
            p.addressPhone = r.p("address_phone");
            p.address = r.p("address");
            p.status = 1;
            return info("领取成功，我们会尽快为您发货");
        });
        route(s, "s/award/AwardInfoItem", (u, r) -> {
            Prize p = prize(u, r);
            if (p == null) return Routes.fail("没有这个奖品");
            return Routes.ok().put("res", new JSONObject().put("status", p.status).put("address_name", p.addressName)
                    .put("address_phone", p.addressPhone).put("address", p.address).put("name", p.company).put("num", p.shipNum)
                    .put("tm", p.shipTime == 0 ? "" : String.valueOf(p.shipTime)));
        });
        // phone top-up
        route(s, "s/award/AwardPhone", (u, r) -> claimPhone(u, r));
        route(s, "s/user/AwardPhone", (u, r) -> claimPhone(u, r));
        route(s, "s/award/AwardInfoPhone", (u, r) -> {
            Prize p = prize(u, r);
            if (p == null) return Routes.fail("没有这个奖品");
            return Routes.ok().put("res", new JSONObject().put("status", p.status).put("charge_phone", p.chargePhone)
                    .put("tm", p.shipTime == 0 ? "" : String.valueOf(p.shipTime)));
        });
        s.route("user/PhoneArea", r -> {
            String phone = r.p("phone");
            if (!isPhone(phone)) return Routes.fail("手机号错误");
            String[] area = segments.getOrDefault(phone.substring(0, 7), new String[] {"", ""});
            return Routes.ok().put("res", new JSONObject().put("province", area[0]).put("city", area[1]).put("supplier", supplier(phone)));
        });
        // card code: issued when claimed
        route(s, "s/award/AwardJD", (u, r) -> {
            Prize p = prize(u, r);
            String no = refuse(p, 4);
            if (no != null) return Routes.fail(no);
            if (!isPhone(r.p("phone"))) return Routes.fail("手机号错误");
            p.chargePhone = r.p("phone");
            p.code = "JD" + Long.toString(Math.abs(new java.util.Random().nextLong()), 36).toUpperCase();
            p.shipTime = System.currentTimeMillis();
            p.status = 3;
            return info("领取成功，卡密已发放");
        });
        route(s, "s/award/AwardInfoJD", (u, r) -> {
            Prize p = prize(u, r);
            if (p == null) return Routes.fail("没有这个奖品");
            return Routes.ok().put("res", new JSONObject().put("status", p.status).put("code", p.code).put("charge_phone", p.chargePhone));
        });
        // a saved address for goods
        route(s, "s/user/AwardItem", (u, r) -> {
            Prize p = prize(u, r);
            String no = refuse(p, 2);
            if (no != null) return Routes.fail(no);
            Address a = null;
            for (Address x : addrs(u)) if (String.valueOf(x.id).equals(r.p("addrid"))) a = x;
            if (a == null) return Routes.fail("没有这个地址");
            p.addressName = a.name;
            p.addressPhone = a.phone;
            p.province = a.province;
            p.city = a.city;
            p.address = a.detail;
            p.status = 1;
            return info("您的奖品将寄往" + a.province + a.city + a.detail);
        });
        route(s, "s/user/AwardInfo", (u, r) -> {
            Prize p = prize(u, r);
            if (p == null) return Routes.fail("没有这个奖品");
            return Routes.ok().put("res", new JSONObject().put("type", p.type).put("status", p.status).put("num", p.shipNum)
                    .put("name", p.company).put("address_name", p.addressName).put("address_phone", p.addressPhone)
                    .put("address", p.address).put("province", p.province).put("city", p.city).put("charge_phone", p.chargePhone));
        });
        // addresses
        route(s, "s/user/GetAddr", (u, r) -> {
            JSONArray list = new JSONArray();
            synchronized (PrizeRoutes.class) {
                for (Address a : addrs(u)) list.put(address(a));
            }
            return Routes.ok().put("addr", list);
        });
        route(s, "s/user/SetAddr", (u, r) -> {
            List<Address> mine = addrs(u);
            synchronized (PrizeRoutes.class) {
                Address a = null;
                for (Address x : mine) if (String.valueOf(x.id).equals(r.p("addrid"))) a = x;
                switch (r.p("act")) {
                    case "1":
                        a = new Address();
                        break;
                    case "2":
                        if (a == null) return Routes.fail("没有这个地址");
                        break;
                    case "3":
                        if (a == null) return Routes.fail("没有这个地址");
                        mine.remove(a);
                        return Routes.ok().put("addrid", a.id);
                    default:
                        return Routes.fail("act?");
                }
                if (r.p("username").isEmpty() || r.p("province").isEmpty() || r.p("city").isEmpty() || r.p("address").isEmpty())
                    return Routes.fail("请填写完整的地址");
                if (!isPhone(r.p("phone"))) return Routes.fail("手机号错误");
                if (a.id == 0) {
                    a.id = nextAddrId++;
                    mine.add(a);
                }
                a.name = r.p("username");
                a.phone = r.p("phone");
                a.province = r.p("province");
                a.city = r.p("city");
                a.detail = r.p("address");
                return Routes.ok().put("addrid", a.id);
            }
        });
    }

    static JSONObject claimPhone(User u, Req r) throws JSONException {
        Prize p = prize(u, r);
        String no = refuse(p, 3);
        if (no != null) return Routes.fail(no);
        if (!isPhone(r.p("phone"))) return Routes.fail("手机号错误");
        p.chargePhone = r.p("phone");
        p.status = 1;
        return info("话费将充值到" + p.chargePhone + "，请耐心等候");
    }
}
