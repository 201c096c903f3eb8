package com.brireza.TripleFight.room;

import android.support.v4.app.FragmentActivity;

import com.brireza.TripleFight.DeviceTestBase;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.ChatDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;

import stub.server.StandInServer;

/** The phone and the stand-in server, with a new user whose session is saved on the phone. */
public abstract class RoomTestBase extends DeviceTestBase {

    StandInServer.User user;

    @Before
    public void setUpDevice() {
        user = server.newUser();
        user.nickname = "小明";
        // the users of earlier tests leave the hall
        for (StandInServer.User u : server.users.values()) try {
            post(u, "s/room/LeaveRoom", new JSONObject().put("tag", "1"));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The saved session of user, then the app's start: App, the splash, the services. */
    void startLoggedIn() {
        ModuleRegistry.getDataModule().putLong2("Uid", user.uid);
        ModuleRegistry.getDataModule().putString2("Sid", user.sid);
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        ((App) app).restoreSession();
        device.launch();
    }

    /** The start as the user, on to the room, its history loaded and the IM logged in. */
    void enterRoom() {
        startLoggedIn();
        if (!until(() -> device.top() instanceof com.brireza.TripleFight.ui.chatroom.ChatRoomActivity
                && stub.server.ImRoutes.online(user.uid) && device.find("chat_room_list") != null)) throw new AssertionError("not in the room");
        device.settle(500);
    }

    /** The private chat with uid, opened over the room as the app opens it. */
    ChatDialog openChat(long uid) {
        ChatDialog.show((FragmentActivity) device.top(), uid);
        device.settle(300);
        return (ChatDialog) ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentByTag("");
    }

    /** Another user's client: a POST of a JSON body to the stand-in server as that user; the reply. */
    JSONObject post(StandInServer.User as, String path, JSONObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Cookie", "uid=" + as.uid + "; key=" + as.sid);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Another user in the hall saying text there. */
    void say(StandInServer.User as, String text) {
        try {
            post(as, "s/room/JoinRoom", new JSONObject().put("tag", "1"));
            post(as, "s/message/Send", new JSONObject().put("tag", "1").put("to", 0)
                    .put("content", new JSONObject().put("type", "text").put("content", text)));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The messages the room's list shows, in order. */
    java.util.List<Object> messages() {
        java.util.List<Object> items = new java.util.ArrayList<>();
        android.view.View v = device.top() == null ? null : device.top().findViewById(com.brireza.TripleFight.R.id.chat_room_list);
        if (v == null) return items;
        android.widget.ListAdapter a = ((android.widget.ListView) v).getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) if (a.getItem(i) instanceof com.brireza.TripleFight.module.chat.message.ChatMessage) items.add(a.getItem(i));
        return items;
    }

    /** Lets the device run until the condition holds, at most 15 s; says whether it holds. */
    boolean until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) return false;
            device.settle(50);
        }
        return true;
    }
}
