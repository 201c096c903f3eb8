// Stand-in for the game's server: not the real one, a plain in-memory server that lets the app's code run.
// Plain JDK (com.sun.net.httpserver), started in-process on 127.0.0.1 with a free port by tests and by the start.
// It answers the endpoints that the app's jobs call with data computed from the requests, in the JSON shapes the
// app's parsers read. Payment endpoints answer unpaid.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class StandInServer {

    /** One request: its path, query and body parameters (form, JSON or multipart text parts) and the session cookie. */
    public static class Req {
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> cookies = new HashMap<>();

        public String p(String k) { String v = params.get(k); return v == null ? "" : v; }
        public long uid() {
            try { return Long.parseLong(cookies.getOrDefault("uid", params.getOrDefault("uid", "0"))); } catch (NumberFormatException e) { return 0; }
        }
    }

    public interface Route { Object handle(Req r) throws Exception; }

    /** A user the server knows. */
    public static class User {
        public long uid;
        public String sid, phone = "", password = "", nickname = "", avatar = "", openId = "", thirdId = "";
        public int sex, age, star;
        public long diamond;
        // the personal center: where the user lives, shipping info, album background, fights won and lost
        public String province = "", city = "", addressName = "", addressPhone = "", address = "", albumBackground = "";
        public int win, lose;
    }

    private static StandInServer instance;

    public static synchronized StandInServer get() {
        if (instance == null) {
            instance = new StandInServer();
            instance.start();
        }
        return instance;
    }

    final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    long nextUid = 10001;
    HttpServer http;

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        Routes.install(this);
    }

    public synchronized void stop() {
        http.stop(0);
        instance = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void route(String path, Route r) {
        routes.put(path, r);
    }

    public synchronized User newUser() {
        User u = new User();
        u.uid = nextUid++;
        u.sid = Long.toHexString(Double.doubleToLongBits(Math.random()));
        users.put(u.uid, u);
        return u;
    }

    public User user(Req r) {
        return users.get(r.uid());
    }

    void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath().substring(1);
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) for (String c : cookie.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2) r.cookies.put(kv[0], kv[1]);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        else if (body.length > 0) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) try {
                JSONObject jo = new JSONObject(s);
                for (java.util.Iterator<String> it = jo.keys(); it.hasNext(); ) { String k = it.next(); r.params.put(k, String.valueOf(jo.get(k))); }
            } catch (org.json.JSONException e) {
                r.params.put("", s);
            } else parseForm(s, r.params);
        }
        // the image host's size/quality suffix ("<image>@100w_90Q_1x.png"): the stand-in serves the image as it is
        Route route = routes.get(r.path.contains("@") ? r.path.substring(0, r.path.indexOf('@')) : r.path);
        Object answer;
        int code = 200;
        try {
            answer = route == null ? null : route.handle(r);
            if (route == null) { code = 404; answer = "{\"status\":\"error\",\"msg\":\"no such call: " + r.path + "\"}"; }
        } catch (Exception e) {
            code = 500;
            answer = "{\"status\":\"error\",\"msg\":\"" + e + "\"}";
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream"
                : String.valueOf(answer).startsWith("<!DOCTYPE html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            into.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
    }

    static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String data = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) r.files.put(name.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
            else r.params.put(name.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
