// Stand-in for the game's server: the IM endpoint and the IM port relaying frames to connected users; push.
//
// s/user/GetEndpoint (session cookie uid/key): {"status":"ok","host","port","token"}: a new token for the user;
// without a valid session {"status":"fail","code":"2007"}.
// The IM port (127.0.0.1, a free port) speaks the frames of com.juxin.mumu.bean.tcp.TcpConnection: the first frame
// "|<token>" logs the connection in as the token's user (answer msgId 0 "|{"status":"ok"}", else "fail" and closed);
// later msgId-0 frames are heartbeats "|{"lat":..,"lng":..}", kept as the user's location. A connection logged in
// and its close are printed ("im: uid <n> connected" / "im: uid <n> closed").
// img/avatar.png: a picture (for avatars and notice images: <baseUrl>img/avatar.png). down/TripleFight.apk: the package of the version offered
// (ImRoutes.apk; the offer itself is CenterRoutes.release).
//
// API for the server's other parts (room chat) and tests:
//   long send(to, sender, tag, content)  a chat message to a connected user, as "<tag>|<content>" (a group frame,
//                                        groupType 2, when tag is not empty); its msgId, or 0 when to is offline
//   boolean push(to, content, notify)    a pass-through push to the device whose push alias is to (the Xiaomi
//                                        stand-in hands it to the app's receiver); content as the app's push
//                                        payload: {"msgid","group","tagid","sender","content"}; with notify, the
//                                        push service's own notification instead, titled by the payload's
//                                        content.sys_notify (title, content), handed to the app when tapped
//   boolean online(uid)                  whether uid has a logged-in IM connection
//   String location(uid)                 the body of uid's last heartbeat, or null
//   void drop(uid)                       closes uid's connections (the server going away for that user)
package stub.server;

import android.os.Handler;
import android.os.Looper;

import com.juxin.mumu.bean.tcp.TcpHeader;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import stub.server.StandInServer.User;

public final class ImRoutes {

    private ImRoutes() {
    }

    /** One logged-in IM connection. */
    static final class Conn {
        final Socket socket;
        long uid;

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized boolean write(long msgId, int groupType, long sender, String body) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(TcpHeader.frame(msgId, groupType, sender, body.getBytes(StandardCharsets.UTF_8)));
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    static final Map<String, Long> tokens = new ConcurrentHashMap<>();
    static final Map<Long, CopyOnWriteArrayList<Conn>> conns = new ConcurrentHashMap<>();
    static final Map<Long, String> locations = new ConcurrentHashMap<>();
    static final AtomicLong nextMsgId = new AtomicLong(1);
    static ServerSocket im;
    /** The package of the version offered (CenterRoutes.release, its url <baseUrl>down/TripleFight.apk). */
    public static byte[] apk = new byte[4096];

    static void install(StandInServer s) {
        try {
            im = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread accept = new Thread(() -> {
            while (!im.isClosed()) {
                try {
                    Socket socket = im.accept();
                    Thread t = new Thread(() -> serve(new Conn(socket)), "im " + socket.getPort());
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "im accept");
        accept.setDaemon(true);
        accept.start();

        // a picture to show (avatars, notice images): a small PNG
        s.route("img/avatar.png", r -> png());
        s.route("down/TripleFight.apk", r -> apk);
        s.route("s/user/GetEndpoint", r -> {
            User u = s.user(r);
            if (u == null || !u.sid.equals(r.cookies.get("key"))) return Routes.fail("请重新登录").put("code", "2007");
            String token = Long.toHexString(Double.doubleToLongBits(Math.random()));
            tokens.put(token, u.uid);
            return Routes.ok().put("host", "127.0.0.1").put("port", im.getLocalPort()).put("token", token);
        });
    }

    static byte[] png() throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void serve(Conn c) {
        try (Socket socket = c.socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int length = in.readInt();
                long msgId = in.readLong();
                in.readInt();
                in.readLong();
                byte[] body = new byte[length];
                in.readFully(body);
                String text = new String(body, StandardCharsets.UTF_8);
                String content = text.substring(text.indexOf('|') + 1);
                if (c.uid == 0) {
                    Long uid = tokens.remove(content);
                    if (msgId != 0 || uid == null) {
                        c.write(0, 0, 0, "|{\"status\":\"fail\"}");
                        return;
                    }
                    c.uid = uid;
                    conns.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(c);
                    c.write(0, 0, 0, "|{\"status\":\"ok\"}");
                    System.out.println("im: uid " + uid + " connected");
                } else if (msgId == 0) {
                    locations.put(c.uid, content);
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            if (c.uid != 0) {
                conns.getOrDefault(c.uid, new CopyOnWriteArrayList<>()).remove(c);
                System.out.println("im: uid " + c.uid + " closed");
            }
        }
    }

    /** Sends a chat message to a connected user; its msgId, or 0 when the user is offline. */
    public static long send(long to, long sender, String tag, String content) {
        return send(nextMsgId.getAndIncrement(), to, sender, tag, content);
    }

    /** Sends a chat message under the id the server gave it (a room message's msgid). */
    public static long send(long msgId, long to, long sender, String tag, String content) {
        boolean sent = false;
        for (Conn c : conns.getOrDefault(to, new CopyOnWriteArrayList<>())) {
            sent |= c.write(msgId, tag == null || tag.isEmpty() ? 0 : 2, sender, (tag == null ? "" : tag) + "|" + content);
        }
        return sent ? msgId : 0;
    }

    /** Pushes content to the device whose push alias is the user's id; false when no device has that alias. */
    public static boolean push(long to, String content) throws org.json.JSONException {
        return push(to, content, false);
    }

    public static boolean push(long to, String content, boolean notify) throws org.json.JSONException {
        if (!MiPushClient.b(null).contains(String.valueOf(to))) return false;
        JSONObject body = notify ? new JSONObject(content).optJSONObject("content") : null;
        JSONObject sys = new JSONObject(body == null ? "{}" : body.optString("sys_notify", "{}"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (notify) MiPushClient.notifyAlias(String.valueOf(to), sys.optString("title", "新消息"), sys.optString("content"), content);
            else MiPushClient.deliverToAlias(String.valueOf(to), MiPushClient.PASS_THROUGH, content);
        });
        return true;
    }

    public static boolean online(long uid) {
        return !conns.getOrDefault(uid, new CopyOnWriteArrayList<>()).isEmpty();
    }

    public static String location(long uid) {
        return locations.get(uid);
    }

    public static void drop(long uid) {
        for (Conn c : conns.getOrDefault(uid, new CopyOnWriteArrayList<>())) {
            try {
                c.socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
