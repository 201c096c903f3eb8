// The start: stands in for the phone. It runs the app in Robolectric from the manifest's launcher activity,
// does the OS's part (launches started activities, hands their results back, creates started services, answers bindService with the
// service's own binder, carries out DownloadManager's downloads), the gallery's and camera's part (a new solid PNG
// for a picture asked for), the microphone's (Microphone), the browser's (a URL a WebView loads is fetched and its
// events played to the page's clients), prints the screen after each step (laid out) with the toasts, the game's
// scripts and the WeChat registrations, and reads steps from standard input:
//   show | tap <id|text> | longtap <id|text> | type <id-name> <text> | item <id-name> <position> | back | wait <ms>
//   swipe <id|text> left|right|up|down | press <id|text> | release <id|text> | home | front | net off|on|wifi
//   screen off|on | broadcast <action> | notices | notice <n> | restart | start <activity class> | game <json> | gallery <n>
//   server ... (the server's side: ServerSide)
// Run: see README ("Start the app"). The stand-in server (stub.server.StandInServer) runs in the same JVM.
package stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.setting.AppConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Device.StartApp.class, shadows = Microphone.class)
public class Device {

    /** The app's own Application, pointed at the stand-in server before it starts. */
    public static class StartApp extends App {
        @Override
        public void onCreate() {
            freshProcess();
            pointAtServer();
            super.onCreate();
        }
    }

    /**
     * A new process starts with its statics new. Robolectric keeps one class loader for many runs, so the
     * app's process-wide state (modules, session, event listeners) is put back to that of a new process.
     */
    public static void freshProcess() {
        try {
            for (java.lang.reflect.Field f : com.brireza.TripleFight.modules.ModuleRegistry.class.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) || java.lang.reflect.Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                f.set(null, f.getType() == java.util.LinkedList.class ? new java.util.LinkedList<>()
                        : f.getType() == com.brireza.TripleFight.network.api.RequestHelper.class ? new com.brireza.TripleFight.network.api.RequestHelper() : null);
            }
            for (java.lang.reflect.Field f : com.juxin.mumu.bean.event.EventBus.class.getDeclaredFields()) {
                if (java.util.Map.class.isAssignableFrom(f.getType()) && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    ((java.util.Map<?, ?>) f.get(com.juxin.mumu.bean.event.EventBus.getInstance())).clear();
                }
            }
            // the game's singletons, the engine's running activity, the pay and share managers
            for (Class<?> c : new Class<?>[] {com.brireza.TripleFight.callback.GameSdk.class, com.brireza.TripleFight.GameBridge.class,
                    com.brireza.TripleFight.ResourceDownloader.class, org.cocos2dx.javascript.AppActivity.class,
                    com.brireza.TripleFight.share.WeChatPayManager.class, com.brireza.TripleFight.share.WeiboShareManager.class,
                    com.brireza.TripleFight.common.util.ShareHelper.class}) {
                java.lang.reflect.Field f = c.getDeclaredField("instance");
                java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
                f.setAccessible(true);
                k.setAccessible(true);
                f.set(null, c == org.cocos2dx.javascript.AppActivity.class ? null : k.newInstance());
            }
            org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.clearForTest();
            // the IM (its connection closed), the bound-service client, push and lock-screen state
            com.brireza.TripleFight.module.service.ImConnectionManager.getInstance().logout();
            com.brireza.TripleFight.chat.datacenter.MessageCenter.getInstance().release();
            java.lang.reflect.Constructor<?> im = com.brireza.TripleFight.module.service.ImConnectionManager.class.getDeclaredConstructor();
            im.setAccessible(true);
            Class<?> cm = com.brireza.TripleFight.module.service.ChatManager.class, push = com.brireza.TripleFight.module.push.PushManager.class,
                    lock = com.brireza.TripleFight.module.utils.lockscreen.LockScreenUtil.class;
            Object[][] statics = {{im.getDeclaringClass(), "instance", im.newInstance()}, {cm, "instance", null},
                    {cm, "connectionState", cm.getDeclaredField("connectionState").getType().getEnumConstants()[0]},
                    {com.brireza.TripleFight.module.service.CoreService.class, "lastStartTime", 0L}, {push, "pendingNotify", null},
                    {push, "pendingAlias", false}, {push, "aliasRegistered", false}, {lock, "receiver", null}, {lock, "listener", null}, {lock, "enabled", false},
                    {com.brireza.TripleFight.chat.datacenter.MessageCenter.class, "sharedCenter", null},
                    {com.brireza.TripleFight.db.notify.NotifyDb.class, "instance", null}};
            for (Object[] st : statics) {
                java.lang.reflect.Field f = ((Class<?>) st[0]).getDeclaredField((String) st[1]);
                f.setAccessible(true);
                f.set(null, st[2]);
            }
            com.xiaomi.mipush.sdk.MiPushClient.resetForTest();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        App.state = com.brireza.TripleFight.module.app.AppState.AS_Start;
        App.loggedIn = false;
        App.uid = 0;
        App.lastUid = 0;
        App.sessionKey = "";
        App.sessionInfo = "";
    }

    /** Sets the hosts of AppConstants to the stand-in server on this machine. */
    public static void pointAtServer() {
        String base = StandInServer.get().baseUrl();
        AppConstants.chatHost = base;
        AppConstants.gameHost = base;
        AppConstants.uploadHost = base;
        AppConstants.webHost = base;
        AppConstants.gameAltHost = base;
        AppConstants.downHost = base;
        AppConstants.payHost = base;
        com.sina.weibo.sdk.net.AsyncWeiboRunner.setBaseUrlForTest(base);
    }

    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<Service> services = new ArrayList<>();
    boolean bindAnswered;
    public PrintStream out = System.out;
    int toasts;
    final java.util.Map<Long, Long> downloads = new java.util.HashMap<>();
    /** In the background (home): the top activity is stopped. */
    boolean background;
    /** The start's gallery and camera answer asks for pictures (tests answer with their own pictures). */
    boolean gallery;
    int pictures, scripts, registered, several = 1;
    int netType = android.net.ConnectivityManager.TYPE_MOBILE;
    /** The connections' proxies: none, or while the network is off one that isn't there. */
    static final java.net.ProxySelector ONLINE = java.net.ProxySelector.getDefault(), OFFLINE = new java.net.ProxySelector() {
        @Override
        public List<java.net.Proxy> select(java.net.URI uri) {
            return List.of(new java.net.Proxy(java.net.Proxy.Type.SOCKS, new java.net.InetSocketAddress("127.0.0.1", 1)));
        }

        @Override
        public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, java.io.IOException ioe) {
        }
    };
    /** The URL whose page each WebView was last shown, and that page's title. */
    final java.util.Map<android.webkit.WebView, String> pages = new java.util.WeakHashMap<>(), titles = new java.util.WeakHashMap<>();

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result r = JUnitCore.runClasses(Device.class);
        r.getFailures().forEach(f -> { System.err.println(f.getMessage()); f.getException().printStackTrace(); });
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // the speaker: a sound the app plays lasts 2 s
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        gallery = true;
        // the phone's storage is mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // the app may end its own process (System.exit): the start says so as it ends
        Thread ended = new Thread(() -> out.println("== the app's process ended"));
        Runtime.getRuntime().addShutdownHook(ended);
        launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            out.println("> " + line);
            try {
                step(line);
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            settle(300);
            print();
        }
        // the app runs on a little after the last step, and its screen then is shown
        settle(3000);
        print();
        Runtime.getRuntime().removeShutdownHook(ended);
        StandInServer.get().stop();
    }

    /** Starts the launcher activity the way the launcher would. */
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        settle(300);
        print();
    }

    public void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String rest = line.substring(w[0].length()).trim();
        Application app = RuntimeEnvironment.getApplication();
        switch (w[0]) {
            case "show": break;
            case "tap": touch(find(rest), false); break;
            case "longtap": touch(find(rest), true); break;
            case "type": ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
            case "item": {
                AdapterView<?> list = (AdapterView<?>) find(w[1]);
                int pos = Integer.parseInt(w[2]);
                list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
                break;
            }
            case "back": {
                // KEYCODE_BACK down and up, dispatched to the dialog on top, else the activity
                Dialog d = ShadowDialog.getLatestDialog();
                for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
                    android.view.KeyEvent key = new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK);
                    if (d != null && d.isShowing()) d.dispatchKeyEvent(key); else top().dispatchKeyEvent(key);
                }
                break;
            }
            case "wait": settle(Long.parseLong(w[1])); break;
            case "swipe": swipe(find(rest.substring(0, rest.lastIndexOf(' ')).trim()), rest.substring(rest.lastIndexOf(' ') + 1)); break;
            case "press": finger(find(rest), MotionEvent.ACTION_DOWN); break;
            case "release": finger(find(rest), MotionEvent.ACTION_UP); break;
            case "home": if (!background && top() != null) stack.get(stack.size() - 1).pause().stop(); background = true; break;
            case "front": if (background && top() != null) stack.get(stack.size() - 1).restart().resume(); background = false; break;
            case "net": net(rest); break;
            case "screen":
                shadowOf((android.os.PowerManager) app.getSystemService(android.content.Context.POWER_SERVICE)).setIsInteractive("on".equals(rest));
                app.sendBroadcast(new Intent("on".equals(rest) ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF));
                break;
            case "broadcast": app.sendBroadcast(new Intent(rest)); break;
            case "notices": notices(-1); break;
            case "notice": notices(Integer.parseInt(rest)); break;
            case "restart": restart(); break;
            case "start": start(new Intent().setClassName(app, activityClass(rest)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); break;
            // the running game's script hands a request to the plugin the app registered with the engine
            case "game": com.brireza.TripleFight.callback.GameSdk.getInstance().getPluginListener().launch(org.cocos2dx.javascript.AppActivity.getInstance(), rest); break;
            case "gallery": several = Integer.parseInt(rest); break;
            case "server": out.println("server: " + stub.server.ServerSide.step(StandInServer.get(), rest, App.uid)); break;
            default: out.println("! steps: show, tap, longtap, type, item, back, wait, swipe, press, release, home, front, net, screen, broadcast,"
                    + " notices, notice, restart, start, game, gallery, server (README)");
        }
    }

    /**
     * A tap (or long press) where v is: a v that doesn't take it passes it to the deepest shown view under its centre
     * (a pager's page), and from there it goes to the nearest clickable parent, a list row to its list. A disabled view
     * takes it and does nothing.
     */
    void touch(View v, boolean longPress) {
        for (View at = (longPress ? v.isLongClickable() : v.isClickable()) ? v : under(v); at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (longPress ? at.isLongClickable() : at.isClickable()) {
                // a disabled view takes the touch and does nothing with it
                if (at.isEnabled()) { if (longPress) at.performLongClick(); else at.performClick(); }
                return;
            }
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int pos = list.getPositionForView(at);
                if (!longPress) { list.performItemClick(at, pos, list.getItemIdAtPosition(pos)); return; }
                if (list.getOnItemLongClickListener() != null) { list.getOnItemLongClickListener().onItemLongClick(list, at, pos, list.getItemIdAtPosition(pos)); return; }
            }
        }
        if (v.isEnabled()) { if (longPress) v.performLongClick(); else v.performClick(); }
    }

    /** The deepest shown view under v's centre, where a finger on v lands. */
    static View under(View v) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        for (boolean deeper = true; deeper && v instanceof ViewGroup; ) {
            ViewGroup g = (ViewGroup) v;
            float px = x + g.getScrollX(), py = y + g.getScrollY();
            deeper = false;
            for (int i = g.getChildCount() - 1; i >= 0 && !deeper; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() == View.VISIBLE && px >= c.getLeft() && px < c.getRight() && py >= c.getTop() && py < c.getBottom()) {
                    x = px - c.getLeft();
                    y = py - c.getTop();
                    v = c;
                    deeper = true;
                }
            }
        }
        return v;
    }

    /** A finger at v's centre (down or up), dispatched from v's window as a touch is. */
    void finger(View v, int action) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        motion(v, action, x, y);
    }

    void motion(View v, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        if (v.getWidth() > 0) v.getRootView().dispatchTouchEvent(e);
        else v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger drag across v: down near one edge, moves every 16 ms, up near the other. */
    void swipe(View v, String direction) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float w = v.getWidth(), h = v.getHeight(), cx = at[0] + w / 2, cy = at[1] + h / 2;
        float dx = "right".equals(direction) ? 0.8f * w : "left".equals(direction) ? -0.8f * w : 0;
        float dy = "down".equals(direction) ? 0.8f * h : "up".equals(direction) ? -0.8f * h : 0;
        motion(v, MotionEvent.ACTION_DOWN, cx - dx / 2, cy - dy / 2);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            motion(v, MotionEvent.ACTION_MOVE, cx - dx / 2 + dx * i / 10, cy - dy / 2 + dy * i / 10);
        }
        motion(v, MotionEvent.ACTION_UP, cx + dx / 2, cy + dy / 2);
    }

    /**
     * The network goes (its type kept) or comes back (mobile, or Wi-Fi); ConnectivityManager's broadcast follows. While it
     * is off the app's connections fail (each goes through a proxy that isn't there) and its IM connection is broken.
     */
    void net(String state) {
        boolean on = !"off".equals(state);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null) netType = cm.getActiveNetworkInfo().getType();
        if (on) netType = "wifi".equals(state) ? android.net.ConnectivityManager.TYPE_WIFI : android.net.ConnectivityManager.TYPE_MOBILE;
        java.net.ProxySelector.setDefault(on ? ONLINE : OFFLINE);
        if (!on) stub.server.ImRoutes.drop(App.uid);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(on ? android.net.NetworkInfo.DetailedState.CONNECTED
                : android.net.NetworkInfo.DetailedState.DISCONNECTED, netType, 0, true, on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The status bar: prints its notifications (n < 0) or taps the n-th (from 1): its intent is sent. */
    void notices(int n) throws android.app.PendingIntent.CanceledException {
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.service.notification.StatusBarNotification[] all = nm.getActiveNotifications();
        for (int i = 0; i < all.length; i++) {
            android.app.Notification no = all[i].getNotification();
            if (n < 0) out.println("notice " + (i + 1) + ": " + no.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " | " + no.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            if (n != i + 1) continue;
            if ((no.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(all[i].getTag(), all[i].getId());
            no.contentIntent.send();
            background = false;
        }
        if (n < 0 && all.length == 0) out.println("notices: none");
    }

    /** The process ends (activities, services, receivers, queued work and statics go) and starts again from the launcher. */
    void restart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.util.List<String> manifest = new ArrayList<>();
        for (android.content.pm.ActivityInfo r : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_RECEIVERS).receivers) manifest.add(r.name);
        for (org.robolectric.shadows.ShadowApplication.Wrapper r : shadowOf(app).getRegisteredReceivers()) {
            if (!manifest.contains(r.broadcastReceiver.getClass().getName())) app.unregisterReceiver(r.broadcastReceiver);
        }
        stack.clear();
        services.clear();
        background = false;
        while (shadowOf(app).getNextStartedActivity() != null) ;
        while (shadowOf(app).getNextStartedService() != null) ;
        ((org.robolectric.shadows.ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).reset();
        ShadowDialog.reset();
        ShadowToast.reset();
        org.robolectric.shadows.ShadowWindowManagerImpl.reset();
        toasts = 0;
        app.onCreate();
        launch();
    }

    /** A manifest activity by its class name (full, or the simple name). */
    static String activityClass(String name) throws android.content.pm.PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(name) || a.name.endsWith("." + name)) return a.name;
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets time pass: real threads (HTTP, TCP) run while the main looper's clock moves on with them. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            osPart();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        osPart();
    }

    /** The OS's part: started activities and services, finished activities. */
    void osPart() {
        Application app = RuntimeEnvironment.getApplication();
        if (!bindAnswered) bindable(app);
        // in the order they were started (Robolectric hands out the latest first)
        for (List<Intent> started = new ArrayList<>(); ; started.clear()) {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, i);
            if (started.isEmpty()) break;
            started.forEach(this::start);
        }
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) startService(i);
        downloads(app);
        if (top() != null) browser(top().getWindow().getDecorView());
        List<String> js = org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.scriptsForTest();
        if (js.size() < scripts) scripts = 0;
        for (; scripts < js.size(); scripts++) out.println("js: " + js.get(scripts));
        // the app ids registered with the WeChat stand-in
        List<String> wechat = com.tencent.mm.sdk.openapi.WXAPIFactory.registeredForTest();
        for (; registered < wechat.size(); registered++) out.println("wechat: registered " + wechat.get(registered));
        // an activity that finishes is destroyed wherever it lies; the one it uncovers comes back
        boolean uncovered = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) continue;
            ActivityController<? extends Activity> c = stack.remove(i);
            destroy(c, i == stack.size() && !uncovered && !background);
            uncovered |= i == stack.size();
            // an activity started for a result hands it to the one below
            if (i > 0 && shadowOf(c.get()).getResultIntent() != null) try {
                shadowOf(stack.get(i - 1).get()).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
            } catch (RuntimeException notForResult) {
            }
        }
        if (uncovered && !stack.isEmpty() && !background) stack.get(stack.size() - 1).restart().resume();
        if (!stack.isEmpty()) shadowOf(stack.get(0).get()).setIsTaskRoot(true);
        // every toast shown, also one that repeats the one before
        List<android.widget.Toast> shown = shadowOf(app).getShownToasts();
        for (String text; toasts < shown.size(); toasts++) {
            if ((text = org.robolectric.util.ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text")) != null) out.println("toast: " + text);
        }
    }

    /**
     * DownloadManager's part (Robolectric's only records requests): a new request's URI is fetched into its
     * destination and shown running; 1.5 s later it is marked done (failed if the fetch failed) and
     * ACTION_DOWNLOAD_COMPLETE is broadcast with its id.
     */
    void downloads(Application app) {
        android.app.DownloadManager dm = (android.app.DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        android.database.Cursor c = dm.query(new android.app.DownloadManager.Query());
        while (c.moveToNext()) {
            long id = c.getLong(c.getColumnIndex(android.app.DownloadManager.COLUMN_ID));
            org.robolectric.shadows.ShadowDownloadManager.ShadowRequest r = shadowOf(shadowOf(dm).getRequest(id));
            if (r.getStatus() == 0) {
                r.setStatus(android.app.DownloadManager.STATUS_RUNNING);
                downloads.put(id, System.currentTimeMillis());
                try (java.io.InputStream in = new java.net.URL(r.getUri().toString()).openStream()) {
                    long n = java.nio.file.Files.copy(in, java.nio.file.Paths.get(r.getDestination().getPath()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    r.setTotalSize(n);
                    r.setBytesSoFar(n);
                } catch (java.io.IOException e) {
                    r.setTotalSize(-1);
                }
            } else if (r.getStatus() == android.app.DownloadManager.STATUS_RUNNING && System.currentTimeMillis() - downloads.getOrDefault(id, 0L) >= 1500) {
                r.setStatus(r.getTotalSize() < 0 ? android.app.DownloadManager.STATUS_FAILED : android.app.DownloadManager.STATUS_SUCCESSFUL);
                app.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }
        c.close();
    }

    @SuppressWarnings("unchecked")
    void start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : ri != null ? ri.activityInfo.name : null;
        if (name == null) {
            if (!picture(intent)) out.println("! no activity for " + intent);
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // CLEAR_TOP or singleTask onto a running instance: those above it are destroyed, it gets onNewIntent
            int at = stack.size() - 1;
            while (at >= 0 && (stack.get(at).get().getClass() != cls || stack.get(at).get().isFinishing())) at--;
            boolean resumed = !background;
            background = false;
            if (at >= 0 && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    || app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK)) {
                if (at == stack.size() - 1 && resumed) {
                    stack.get(at).pause().newIntent(intent).resume();
                    return;
                }
                for (; stack.size() > at + 1; resumed = false) destroy(stack.remove(stack.size() - 1), resumed);
                stack.get(at).newIntent(intent).restart().resume();
                return;
            }
            // the one on top pauses and stops; the new one is the task's root only when no other activity lives
            if (!stack.isEmpty() && resumed) stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            shadowOf(c.get()).setIsTaskRoot(stack.isEmpty());
            stack.add(c.setup());
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            out.println("! " + e);
        }
    }

    /** An activity ends: paused and stopped if it was resumed, then destroyed; the dialogs it shows close with it. */
    void destroy(ActivityController<? extends Activity> c, boolean resumed) {
        (resumed ? c.pause().stop() : c).destroy();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context k = d.getContext();
            while (k instanceof android.content.ContextWrapper && k != c.get()) k = ((android.content.ContextWrapper) k).getBaseContext();
            if (k == c.get() && d.isShowing()) d.dismiss();
        }
    }

    /**
     * The gallery's or the camera's part: a picture asked for (ACTION_GET_CONTENT / ACTION_PICK of images, the camera's
     * capture) is a new solid PNG, a new colour each time, handed back to the asking activity as its result; a pick that
     * allows several (EXTRA_ALLOW_MULTIPLE) gets as many as the step gallery <n> set (1 when not set).
     */
    boolean picture(Intent intent) {
        String action = String.valueOf(intent.getAction());
        boolean camera = android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(action);
        boolean pick = (Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action))
                && (String.valueOf(intent.getType()).startsWith("image") || String.valueOf(intent.getData()).contains("images"));
        if (!gallery || !camera && !pick || top() == null) return false;
        android.net.Uri output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Intent answer = new Intent();
        // a pick that allows several pictures gets as many as the step gallery <n> set
        for (int i = 0, n = intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) ? several : 1; i < n; i++) {
            java.io.File file = output != null ? new java.io.File(output.getPath()) : new java.io.File(android.os.Environment
                    .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "IMG_" + (++pictures) + ".png");
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.getHSBColor(pictures * 0.27f, 0.6f, 0.9f));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            try {
                file.getParentFile().mkdirs();
                javax.imageio.ImageIO.write(img, "png", file);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            out.println((camera ? "camera: " : "gallery: ") + file);
            android.net.Uri uri = android.net.Uri.fromFile(file);
            if (camera) continue;
            if (i == 0) answer.setData(uri).setClipData(android.content.ClipData.newRawUri(null, uri));
            else answer.getClipData().addItem(new android.content.ClipData.Item(uri));
        }
        shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, answer);
        return true;
    }

    /** The browser's part: a URL newly loaded in a WebView is fetched and its page's events played to the WebView's clients. */
    void browser(View v) {
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) browser(((ViewGroup) v).getChildAt(i));
        if (!(v instanceof android.webkit.WebView)) return;
        android.webkit.WebView web = (android.webkit.WebView) v;
        String url = shadowOf(web).getLastLoadedUrl();
        if (url == null || !url.startsWith("http") || url.equals(pages.get(web))) return;
        pages.put(web, url);
        titles.remove(web);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        android.webkit.WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        if (client != null) client.onPageStarted(web, url, null);
        try {
            java.net.URLConnection c = new java.net.URL(url).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            String page = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("<title>(.*?)</title>", java.util.regex.Pattern.DOTALL).matcher(page);
            if (m.find()) titles.put(web, m.group(1).trim());
        } catch (java.io.IOException e) {
            out.println("! page " + url + ": " + e);
        }
        if (chrome != null) {
            chrome.onProgressChanged(web, 100);
            if (titles.containsKey(web)) chrome.onReceivedTitle(web, titles.get(web));
        }
        if (client != null) client.onPageFinished(web, url);
    }

    @SuppressWarnings("unchecked")
    void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            for (Service s : services) if (s.getClass() == cls) { s.onStartCommand(intent, 0, 0); return; }
            Service s = Robolectric.buildService(cls, intent).create().startCommand(0, 0).get();
            services.add(s);
            // bindService is answered with the (running) service's own binder
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), cls), binder(intent));
        } catch (ClassNotFoundException e) {
            out.println("! " + e);
        }
    }

    /**
     * bindService of each service of the manifest is answered with the service's own binder; a service not yet
     * running is created (onCreate, then onBind) on the first call through it.
     */
    void bindable(Application app) {
        bindAnswered = true;
        try {
            for (ServiceInfo si : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services) {
                Intent intent = new Intent().setComponent(new ComponentName(app, si.name));
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder(intent));
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A binder that hands each call to the binder of the service running now (a new process has new services). */
    android.os.Binder binder(Intent intent) {
        Intent service = new Intent().setComponent(intent.getComponent());
        return new android.os.Binder() {
            @Override
            public android.os.IInterface queryLocalInterface(String descriptor) {
                return service(service).onBind(service).queryLocalInterface(descriptor);
            }

            @Override
            protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
                return service(service).onBind(service).transact(code, data, reply, flags);
            }
        };
    }

    /** The running service of intent's component, created if none runs. */
    @SuppressWarnings("unchecked")
    Service service(Intent intent) {
        for (Service s : services) if (s.getClass().getName().equals(intent.getComponent().getClassName())) return s;
        try {
            Service s = Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent).create().get();
            services.add(s);
            return s;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A view of the dialog on top, else of the top activity, by id name or by text. */
    public View find(String key) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = null;
        for (View w : popups()) if (v == null) v = find(w, key);
        if (v == null && d != null && d.isShowing()) v = find(d.getWindow().getDecorView(), key);
        if (v == null && top() != null) v = find(top().getWindow().getDecorView(), key);
        if (v == null) throw new IllegalArgumentException("no view " + key);
        return v;
    }

    static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        if (v instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) v;
            for (int i = 0; i < a.getChildCount(); i++) {
                View f = find(a.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void print() {
        Activity a = top();
        out.println("== screen: " + (a == null ? "(none)" : a.getClass().getSimpleName()) + (background ? " (in the background)" : ""));
        if (a != null) print(laidOut(a.getWindow().getDecorView()), "  ");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            out.println("== dialog: " + d.getClass().getSimpleName());
            print(laidOut(d.getWindow().getDecorView()), "  ");
        }
        for (View w : popups()) {
            out.println("== window: " + w.getClass().getSimpleName());
            print(laidOut(w), "  ");
        }
    }

    /** A window as the next frame lays it out (measured and placed at its size): a list's newest rows are its children. */
    static View laidOut(View root) {
        if (root.getWidth() > 0 && root.isLayoutRequested()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
        return root;
    }

    /** The windows the app added itself (popups, in-app notices): those that are no activity's and no dialog's. */
    List<View> popups() {
        List<View> views = new ArrayList<>(((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews());
        for (ActivityController<? extends Activity> c : stack) views.remove(c.get().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) views.remove(d.getWindow().getDecorView());
        views.removeIf(v -> v.getVisibility() != View.VISIBLE);
        return views;
    }

    void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        // a switch's or box's checked state, a bar's progress, a pager's page, a web page's URL and title
        String state = v instanceof android.widget.CompoundButton ? (((android.widget.CompoundButton) v).isChecked() ? " [on]" : " [off]")
                : v instanceof android.widget.ProgressBar && !((android.widget.ProgressBar) v).isIndeterminate() ? " [" + ((android.widget.ProgressBar) v).getProgress() + "/" + ((android.widget.ProgressBar) v).getMax() + "]"
                : v instanceof android.support.v4.view.ViewPager && ((android.support.v4.view.ViewPager) v).getAdapter() != null ? " [page " + (((android.support.v4.view.ViewPager) v).getCurrentItem() + 1)
                        + "/" + ((android.support.v4.view.ViewPager) v).getAdapter().getCount() + "]"
                : v instanceof android.webkit.WebView ? " <" + shadowOf((android.webkit.WebView) v).getLastLoadedUrl() + "> \"" + titles.getOrDefault(v, "") + "\"" : "";
        boolean show = id != null || (text != null && text.length() > 0) || !state.isEmpty();
        if (show) out.println(indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "") + (text != null && text.length() > 0 ? " \"" + text + "\"" : "") + state + (v.isEnabled() ? "" : " [disabled]"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), show ? indent + "  " : indent);
        }
    }
}
