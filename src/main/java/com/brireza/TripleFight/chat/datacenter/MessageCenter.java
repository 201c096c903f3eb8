/*
 * Acts as the front end for database work done on a DatabaseThread worker: each send method builds
 * an android Message with a numeric what code and a Bundle of named values and posts it to the
 * worker's handler. Results come back through sendResult, which reaches every registered listener,
 * and sendUpdate, which fires and drops one-shot callbacks keyed by request code. The center and
 * the worker are static shared state. init must run while App.uid is nonzero before anything
 * reaches the worker; with App.uid 0, messages are built but never posted.
 */
package com.brireza.TripleFight.chat.datacenter;

import android.os.Bundle;
import android.os.Message;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MessageCenter {

    /**
     * Persistent listeners notified on every sendResult; addListener keeps each instance at most
     * once, and no removal is offered here.
     */
    private List listeners = new LinkedList();
    /**
     * Maps a boxed Integer request code to a single callback, so a second registration under the
     * same code replaces the first.
     */
    private Map pendingCallbacks = new HashMap();
    private static MessageCenter sharedCenter = null;
    /**
     * The single worker, static so that init, newMessage, dispatchMessage and release all act on
     * the same thread.
     */
    private static DatabaseThread instance = null;

    /**
     * Lazily creates the single center; unlike init, it never starts the worker.
     */
    public static MessageCenter getInstance() {
        if (sharedCenter == null) {
            sharedCenter = new MessageCenter();
        }
        return sharedCenter;
    }

    public void sendResult(int code, boolean success, Bundle result) {
        // Listeners run in insertion order while the list lock is held, so a slow callback also
        // delays addListener and other senders.
        synchronized (this.listeners) {
            Iterator iter = this.listeners.iterator();

            while (iter.hasNext()) {
                ResultCallback callback = (ResultCallback) iter.next();
                callback.onResult(code, success, result);
            }
        }
    }

    // One-shot callbacks registered for a request code are invoked once and then dropped
    public void sendUpdate(int code, boolean success, Bundle result) {
        synchronized (this.pendingCallbacks) {
            Iterator iter = this.pendingCallbacks.keySet().iterator();

            while (iter.hasNext()) {
                Object req = iter.next();
                // Keys are boxed Integers, so equals(code) autoboxes code and, for example, key 19
                // matches only code 19.
                if (!req.equals(code)) continue;

                ResultCallback callback = (ResultCallback) this.pendingCallbacks.get(req);
                callback.onResult(code, success, result);

                // Removing through the iterator avoids a ConcurrentModificationException while the
                // key set is being walked.
                iter.remove();
            }
        }
    }

    /**
     * Codes 1 and 29 both carry the statement under the key "sql"; only the what code differs.
     */
    public void sendRequest(String sql) {
        executeSql(sql, 1);
    }

    public void sendSqlTask(String sql) {
        executeSql(sql, 29);
    }

    /**
     * Each of these wrappers only fixes the what code; the ChatMessage travels serialized under
     * the key "message".
     */
    public void sendData(ChatMessage msg) {
        sendDataMessage(msg, 3);
    }

    public void sendDataType4(ChatMessage msg) {
        sendDataMessage(msg, 4);
    }

    public void sendDataType5(ChatMessage msg) {
        sendDataMessage(msg, 5);
    }

    public void sendDataType6(ChatMessage msg) {
        sendDataMessage(msg, 6);
    }

    public void sendDataType7(ChatMessage msg) {
        sendDataMessage(msg, 7);
    }

    public void sendDataType12(ChatMessage msg) {
        sendDataMessage(msg, 12);
    }

    public void sendDataType15(ChatMessage msg) {
        sendDataMessage(msg, 15);
    }

    public void sendDataType25(ChatMessage msg) {
        sendDataMessage(msg, 25);
    }

    public void sendDataType26(ChatMessage msg) {
        sendDataMessage(msg, 26);
    }

    public void sendDataType27(ChatMessage msg) {
        sendDataMessage(msg, 27);
    }

    public void sendDataType30(ChatMessage msg) {
        sendDataMessage(msg, 30);
    }

    public void sendMessageId(long msgId) {
        Message msg = newMessage();
        msg.what = 18;

        Bundle bundle = new Bundle();
        bundle.putLong("msgid", msgId);
        dispatchMessage(msg, bundle);
    }

    public void sendMessageCancel(long msgId) {
        Message msg = newMessage();
        msg.what = 21;

        Bundle bundle = new Bundle();
        // The key here is "msgID", while sendMessageId uses "msgid", so each must be read back
        // with its exact spelling.
        bundle.putLong("msgID", msgId);
        dispatchMessage(msg, bundle);
    }

    public void sendUserRequest(long userid) {
        sendUserMessage(userid, 9);
    }

    public void sendUserProfile(long userid, String title, String name, String aboutme, int isVip) {
        Message msg = newMessage();
        msg.what = 2;

        Bundle bundle = new Bundle();
        bundle.putLong("userid", userid);
        // title is stored under "avatar" and name under "nickname".
        bundle.putString("avatar", title);
        bundle.putString("nickname", name);
        bundle.putString("aboutme", aboutme);
        bundle.putInt("isVip", isVip);
        dispatchMessage(msg, bundle);
    }

    public void sendUserInfo(long userid, String name, int gender, String avatar, String region, int isVip, int online, long point) {
        Message msg = newMessage();
        msg.what = 10;

        Bundle bundle = new Bundle();
        bundle.putLong("userid", userid);
        bundle.putString("name", name);
        bundle.putInt("gender", gender);
        bundle.putString("avatar", avatar);
        // region is stored under "aboutme", online under "rating" and point under "time".
        bundle.putString("aboutme", region);
        bundle.putInt("isVip", isVip);
        bundle.putInt("rating", online);
        bundle.putLong("time", point);
        dispatchMessage(msg, bundle);
    }

    public void sendChannelUser(String server, long userid) {
        Message msg = newMessage();
        msg.what = 17;

        Bundle bundle = new Bundle();
        // The server argument travels under the key "channelID".
        bundle.putString("channelID", server);
        bundle.putLong("userid", userid);
        dispatchMessage(msg, bundle);
    }

    public void sendChannelWhisper(String channelID, String whisperID, int type) {
        Message msg = newMessage();
        msg.what = 8;

        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putString("whisperID", whisperID);
        // type is stored under the key "number".
        bundle.putInt("number", type);
        dispatchMessage(msg, bundle);
    }

    /**
     * Deletes the conversation with this user and its messages (code 20); isWhisper picks the
     * private chat table, otherwise the other conversations table.
     */
    public void sendUserDelete(long userid, boolean isWhisper) {
        Message msg = newMessage();
        msg.what = 20;
        Bundle bundle = new Bundle();
        bundle.putLong("userid", userid);
        bundle.putBoolean("isWhisper", isWhisper);
        dispatchMessage(msg, bundle);
    }

    public void sendWhisperCancel(String whisperID) {
        sendWhisperRequest(whisperID, 35);
    }

    public void sendUserIcon(String type, String result, String title) {
        Message msg = newMessage();
        msg.what = 32;
        Bundle bundle = new Bundle();
        // type is stored under "otherid" and result under "icon".
        bundle.putString("otherid", type);
        bundle.putString("icon", result);
        bundle.putString("title", title);
        dispatchMessage(msg, bundle);
    }

    public void sendRecentUsers(List recentlyUserList) {
        Message msg = newMessage();
        msg.what = 13;
        Bundle bundle = new Bundle();
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        bundle.putParcelableArrayList("recentlyUserList", (ArrayList) recentlyUserList);
        dispatchMessage(msg, bundle);
    }

    public void sendStringWithCallback(String title, ResultCallback listener) {
        synchronized (this.pendingCallbacks) {
            // The callback is registered under the same lock that sendUpdate takes, so a code-19
            // result cannot be handled before it is in the map.
            pendingCallbacks.put(19, listener);

            Message msg = newMessage();
            msg.what = 19;

            Bundle bundle = new Bundle();
            bundle.putString("str", title);
            dispatchMessage(msg, bundle);
        }
    }

    public void sendDataWithCallback(ChatMessage msg, ResultCallback listener) {
        synchronized (this.pendingCallbacks) {
            // Code 4 is also used by sendDataType4, so the next code-4 update fires this callback
            // whichever call produced it.
            pendingCallbacks.put(4, listener);
            sendDataMessage(msg, 4);
        }
    }

    public void addListener(ResultCallback listener) {
        synchronized (this.listeners) {
            if (this.listeners != null) {
                Iterator iter = this.listeners.iterator();
                boolean isExisting = false;

                while (iter.hasNext()) {
                    ResultCallback callback = (ResultCallback) iter.next();
                    // Comparison is by identity, so an equal but distinct listener object is still
                    // added.
                    if (callback == null || callback != listener) continue;

                    isExisting = true;
                    break;
                }

                if (!isExisting) {
                    this.listeners.add(listener);
                }
            }
        }
    }

    /**
     * Starts the worker only when a user id is set and none exists yet; a repeated call with a
     * worker running changes nothing.
     */
    public static void init() {
        if (sharedCenter == null) {
            sharedCenter = new MessageCenter();
        }

        if (App.uid != 0 && instance == null) {
            instance = new DatabaseThread();
            instance.startWorker();
        }
    }

    // Waits briefly for the worker's handler; restarts the worker if it is still missing
    public Message newMessage() {
        Message msg = null;
        if (instance != null) {
            // Up to three 200 ms sleeps, about 600 ms in all, for run() to set the handler. An
            // interrupt is logged without counting as a try, so repeated interrupts lengthen the
            // wait.
            int i = 3;
            while (instance.handler == null && i > 0) {
                try {
                    Thread.sleep(200);
                    i--;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        if (App.uid == 0) {
            // With no user id, a detached Message is returned; dispatchMessage then drops it
            // instead of posting it.
            msg = new Message();
        } else {
            // run() assigns the handler on the new thread; a new worker is waited for like the
            // one above, and a plain Message is returned only if it is still not ready.
            if (instance == null || instance.handler == null) {
                instance = null;
                instance = new DatabaseThread();
                instance.startWorker();
                // 等待新线程就绪(同上, 最多约600ms), 这条请求不丢
                for (int i = 3; instance.handler == null && i > 0; i--) try { Thread.sleep(200); } catch (InterruptedException e) { e.printStackTrace(); }
            }

            if (instance != null && instance.handler != null) {
                // obtainMessage takes a pooled instance already targeted at this handler.
                msg = instance.handler.obtainMessage();
            } else {
                // This Message has no target; dispatchMessage sees the same missing handler and
                // does not post it.
                msg = new Message();
            }
        }
        return msg;
    }

    /**
     * Public, so any what code can be sent with a statement under "sql".
     */
    public void executeSql(String sql, int type) {
        Message msg = newMessage();
        msg.what = type;
        Bundle bundle = new Bundle();
        bundle.putString("sql", sql);
        dispatchMessage(msg, bundle);
    }

    private void dispatchMessage(Message msg, Bundle bundle) {
        msg.setData(bundle);
        // Posting needs both a user id and a ready handler; otherwise the message is discarded
        // without any error or result for the caller.
        if (!(App.uid == 0) && !(instance == null || instance.handler == null)) {
            instance.handler.sendMessage(msg);
        }
    }

    private void sendDataMessage(ChatMessage chatMsg, int type) {
        Message msg = newMessage();
        msg.what = type;
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", chatMsg);
        dispatchMessage(msg, bundle);
    }

    private void sendUserMessage(long userid, int type) {
        Message msg = newMessage();
        msg.what = type;
        Bundle bundle = new Bundle();
        bundle.putLong("userid", userid);
        dispatchMessage(msg, bundle);
    }

    private void sendWhisperRequest(String whisperID, int which) {
        Message msg = newMessage();
        msg.what = which;
        Bundle bundle = new Bundle();
        bundle.putString("whisperID", whisperID);
        dispatchMessage(msg, bundle);
    }

    /**
     * Closes the database first, then quits the looper and clears the static worker, so a later
     * init or newMessage with a user id builds a fresh one.
     */
    public void release() {
        if (instance != null) {
            instance.release();
            instance.stopLooper();
            instance = null;
        }
    }
}
