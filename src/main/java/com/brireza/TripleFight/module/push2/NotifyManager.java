/*
 * Receives chat messages and app events, turns system notices into saved records, lock-screen
 * items and shown notifications, and runs commands from notification buttons. onMessage drops the
 * user's own messages and routes certify and room_notice types specially. Other types get the
 * NotifyHandler that MessageType maps them to, and unmapped types fall back to showing their
 * sys_notify JSON. handleCommand either queues the command and opens the launch screen when the
 * app is not running, or invokes the same-named CommandHandler method by reflection. counts,
 * items, itemsByIndex and users hold the unread state behind the lock-screen panel and are emptied
 * together by resetState; callbacks only arrive after init registers this manager.
 */
package com.brireza.TripleFight.module.push2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.db.notify.NotifyBean;
import com.brireza.TripleFight.modules.BaseModule;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.AppState;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.setting.AppConstants;
import com.brireza.TripleFight.module.push.view.NotifyPanel;
import com.brireza.TripleFight.module.j.message.CmdData;
import com.brireza.TripleFight.module.j.message.NotifyItem;
import com.brireza.TripleFight.module.j.message.NotifyMessage;
import com.brireza.TripleFight.module.j.notify.CommandNotifyHandler;
import com.brireza.TripleFight.module.j.notify.NotifyHandler;
import com.brireza.TripleFight.module.j.notify.RoomNotifyHandler;
import com.brireza.TripleFight.module.utils.lockscreen.LockScreenHost;
import com.brireza.TripleFight.module.utils.lockscreen.LockScreenListener;
import com.brireza.TripleFight.module.utils.lockscreen.LockScreenUtil;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.notification.NotificationHelper;
import com.brireza.TripleFight.ui.utils.Navigator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class NotifyManager extends BaseModule implements EventListener, com.brireza.TripleFight.module.chat.MessageListener, LockScreenListener {


    /**
     * Bit flags tested against a notice's show type; they can be combined, so 5 carries both the
     * notify and the chat bit.
     */
    private static int FLAG_NOTIFY = 1;
    private static int FLAG_ROOM = 2;
    private static int FLAG_CHAT = 4;
    private static int FLAG_SYSTEM = 8;


    /**
     * A nonzero AND means the chat bit is set: 12 & 4 = 4 gives true, while 3 & 4 = 0 gives false.
     */
    public static boolean isChatFlag(int flag) {
        boolean isState = (flag & FLAG_CHAT) > 0;
        return isState;
    }

    public static boolean isSystemFlag(int flag) {
        boolean isState = (flag & FLAG_SYSTEM) > 0;
        return isState;
    }

    public static boolean isNotifyFlag(int flag) {
        boolean isState = (flag & FLAG_NOTIFY) > 0;
        return isState;
    }


    public static boolean isRoomFlag(int flag) {
        boolean isState = (flag & FLAG_ROOM) > 0;
        return isState;
    }

    /**
     * Posts an empty MT_CMD_Notify event after 1000 ms; init does not register this class for that
     * event.
     */
    public static void sendNotifyCmd() {
        EventData pdata = new EventData();
        EventBus.getInstance().postDelayed(com.juxin.mumu.bean.event.MessageType.MT_CMD_Notify, pdata, 1000);
    }

    /**
     * Set when the lock screen asks for a view; until then resetPanel and dismissPanel do nothing.
     */
    private LockScreenHost lockScreen;


    /**
     * Created on the first createView call that has items, then reused.
     */
    private NotifyPanel panel;


    /**
     * removeUser clears this only when the given tag matches it.
     */
    private String chatTag = "";
    private String pendingTitle = "";

    /**
     * Unread count per chat tag, stored as Integer values and summed by getTotalCount.
     */
    private HashMap counts = new HashMap();
    /**
     * Newest NotifyItem per notify id. items holds the same objects newest first, so both must be
     * updated together, as addItem does.
     */
    private HashMap itemsByIndex = new HashMap();
    private ArrayList items = new ArrayList();
    /**
     * A set, so adding the same tag twice keeps one entry in describeUsers.
     */
    private HashSet users = new HashSet();


    private CommandHandler commandHandler = new CommandHandler(this);
    /**
     * Commands queued while the app was not running, drained oldest first by pollPending.
     */
    private List pendingMessages = new java.util.ArrayList();
    private MessageListener listener = null;

    /**
     * Returning true stops onMessage from processing the message further. Id-card and phone
     * certification messages are dropped, and video certification goes to handleSysNotify.
     */
    private boolean handleCertify(ChatMessage message) {
        if ("certify_idcard".equals(message.getType())) {
            return true;
        } else if ("certify_phone".equals(message.getType())) {
            return true;
        } else if ("certify_video".equals(message.getType())) {
            handleSysNotify(message);
            return true;
        }
        return false;
    }

    /**
     * Consumes room_notice even when no listener is set, so it never reaches the MessageType
     * lookup.
     */
    private boolean handleRoomNotice(ChatMessage message) {
        if ("room_notice".equals(message.getType())) {
            if (listener != null) {
                listener.onSystemMessage(message);
            }
            return true;
        }
        return false;
    }


    private void handleSysNotify(ChatMessage message) {
        // When the content's flag is true and the user is logged in, nothing is shown. Otherwise a
        // non-empty sys_notify text goes to the media module.
        if (message.getContentJson().optBoolean("flag") && App.loggedIn) {
            int retcode = message.getContentJson().optInt("certify_level");
        } else {
            String notifyMsg = message.getContentJson().optString("sys_notify");
            if (notifyMsg != null && !"".equals(notifyMsg)) {
                ModuleRegistry.getMediaModule().showSysNotify(notifyMsg);
            }
        }
    }

    /**
     * 睡眠时间段内，不自动锁定
     */
    public static Boolean isSleepHours() {
        // With the sleep-message setting off, this always reports false.
        if (!ModuleRegistry.getDataModule().getBoolean2("setting_sleep_message", AppConstants.isActive)) {
            return false;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Sleep hours run from 22:00 to 07:59 local time: hours 23 and 7 give true, hours 8 and 21
        // give false.
        Boolean isSleep = hour < 8 || hour >= 22 ? true : false;
        return isSleep;
    }


    /**
     * Adds up every tag's count; the result is 0 when counts is empty.
     */
    public int getTotalCount() {
        int size = 0;
        for (Iterator iterator = counts.keySet().iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            int amount = ((Integer) counts.get(obj)).intValue();
            size += amount;
        }
        return size;
    }

    /**
     * Stores the host for later reset or dismiss calls, then returns null when there are no items.
     */
    @Override
    public View createView(LockScreenHost lsh) {
        lockScreen = lsh;
        if (items.size() > 0) {
            if (panel == null) {
                panel = new NotifyPanel(App.appContext);
            } else {
                // An existing panel is reset rather than rebuilt before its view is returned
                // again.
                panel.reset();
            }
            return panel.getView();
        }
        return null;
    }


    /**
     * Puts the notice at the front of items and replaces any item with the same notifyId. The new
     * item follows the old one, which is removed, so each id appears once; adding ids 5, 7, 5
     * leaves [5 (new), 7].
     */
    public void addItem(long uid, int notifyId, String cmd, String payload, String title, String summary) {
        NotifyItem notifyItem = new NotifyItem(uid, notifyId, cmd, payload, title, summary);
        NotifyItem previous = (NotifyItem) itemsByIndex.put(notifyId, notifyItem);
        if (previous != null) {
            notifyItem.follow(previous);
            items.remove(previous);
        }
        items.add(0, notifyItem);
    }


    /**
     * Only the three event types registered in init arrive here. Foreground events clear all
     * notifications and unread state.
     */
    @Override
    public void onEvent(com.juxin.mumu.bean.event.MessageType type, EventData data) {

        switch (type) {

            case MT_Chat_System: { //系统消息

                ChatMessage chatMessage = (ChatMessage) data.getData();
                // optString returns an empty string for a missing key, so equals is never called
                // on null.
                if (!chatMessage.getContentJson().optString("sys_notify").equals(""))
                    showSysNotify(chatMessage.getContentJson().optString("sys_notify"));
            }
            break;

            case MT_App_Forground: { // 前台
                resetState();
            }
            break;
            case MT_App_IMStatus: { // IM状态变化
                if (App.state == AppState.AS_Run) {
                    int status = ((Bundle) data.getData()).getInt("type");
                }
            }
            break;
        }
    }

    public void addPending(final CmdData cmdData) {
        pendingMessages.add(cmdData);
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null stops
     * room notice delivery.
     */
    public void setListener(final MessageListener listener) {
        this.listener = listener;
    }


    public void addUser(String chatTag) {
        users.add(chatTag);
    }


    /**
     * Clears the panel and all unread state first, so running any command also marks everything
     * read.
     */
    public void handleCommand(String cmd, String data, long uid, boolean fromNotify) {
        resetPanel();
        resetState();
        Logger.info(cmd);
        Logger.info(data);

        // Outside AS_Run the command is queued without fromNotify and the launch screen opens;
        // hasPending and pollPending read the queue.
        if (AppState.AS_Run != App.state) { // 需判断App.state
            CmdData cmdData = new CmdData();
            cmdData.cmd = cmd;
            cmdData.data = data;
            cmdData.uid = uid;
            this.addPending(cmdData);
            Navigator.openLaunch(App.appContext);
        } else {
            try {
                Logger.info(cmd);
                // A logged-out user is sent to launch, and the command is dropped rather than
                // queued.
                if (!App.loggedIn) {// 如果未登录
                    Navigator.openLaunch(App.appContext);
                    return;
                }
                // cmd must name a public CommandHandler method taking (String, long, boolean).
                // "cmd_open_web" resolves, while an unknown name throws NoSuchMethodException,
                // which is caught and printed below.
                Method method = CommandHandler.class.getMethod(cmd, String.class, long.class, boolean.class);
                method.invoke(commandHandler, data, uid, fromNotify);

                // A nonzero uid is touched only after the command ran without throwing.
                if (uid != 0) ModuleRegistry.getBindingModule().touchUser(uid);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openChatRoom(final List<NotifyMessage> arrayList) {
        RoomNotifyHandler handler = new RoomNotifyHandler();
        Intent intent = new Intent(App.appContext, ChatRoomActivity.class);
        intent.putExtra("tag", 2);
    }

    @Override
    public void onMessage(boolean b, ChatMessage message) {

        if (message.getSenderUid() == App.uid) // 忽略自己的消息
            return;
        String type = message.getContentJson().optString("type");
        // The type is copied onto the message first, because handleCertify, handleRoomNotice and
        // the MessageType lookup all read getType.
        message.setType(type);



        /*匹配上的chatMessage消息将被分发，不继续处理了*/
        if(handleCertify(message) || handleRoomNotice(message))
            return;

        Class handlerClass = MessageType.findHandlerClass(message.getType());
        // Unmapped types only get their sys_notify text shown, if they carry one.
        if (handlerClass == null) {
            Logger.debug(message);
            if (!message.getContentJson().optString("sys_notify").equals(""))
                showSysNotify(message.getContentJson().optString("sys_notify"));
            return;
        }

        // 如果设置里-添加消息提醒开关打开

        if (!ModuleRegistry.getDataModule().getBoolean2("setting_message", AppConstants.isEnabled))
            return;


        // Each message gets a fresh handler filled with the sender's uid, name, avatar and status,
        // then parses the content JSON and dispatches. Any failure, including a class that is not
        // a NotifyHandler, is caught and printed.
        try {
            NotifyHandler handler = (NotifyHandler) handlerClass.newInstance();
            handler.setUid(message.getSenderUid());
            handler.setPeerName(message.getNickname());
            handler.setPeerImage(message.getAvatar());
            handler.setStatus(message.getStatus());
            handler.parse(message.getContentJson().toString());

            handler.dispatch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessages(boolean b, List list) {
    }

    /**
     * Number of distinct tags that have a count, not the sum of the counts.
     */
    public int getCountKeys() {
        return counts.size();
    }

    /**
     * Starts a tag at 1 and adds 1 on each later call. Two calls for "a" and one for "b" give
     * getCountKeys 2 and getTotalCount 3.
     */
    public void incrementCount(String chatTag) {
        if (counts.containsKey(chatTag)) {
            int current = ((Integer) counts.get(chatTag)).intValue();
            counts.put(chatTag, current + 1);
        } else {
            counts.put(chatTag, 1);
        }
    }

    @Override
    public void onMessagesRemoved(boolean b, List list) {
    }

    /**
     * Joins the tags in set iteration order. With two or more users, a result of 15 or more
     * characters becomes its first 14 characters plus "...等" and the count, for example "...等3人";
     * a single user is never shortened.
     */
    public String describeUsers() {
        StringBuilder builder = new StringBuilder(users.size() * 16);
        for (final Iterator iterator = users.iterator(); iterator.hasNext(); ) {
            final Object user = iterator.next();
            if (user != this)
                builder.append(user);
            else
                builder.append("(this Collection)");
            if (iterator.hasNext())
                builder.append("、 ");
        }
        String userNames = "";
        if (users.size() == 1) {
            userNames = builder.toString();
        } else {
            userNames = builder.toString();
            if (userNames.length() >= 15) {
                userNames = userNames.substring(0, 14) + "...等" + users.size() + "人";
            }
        }
        return userNames;
    }

    public void handleJson(String jsonString) {
        NotifyMessage notifyMessage = new NotifyMessage();
        notifyMessage.parseJson(jsonString);
        // Runs the default button's command as not coming from a notification, with uid 0 so no
        // user is touched afterwards.
        handleCommand(notifyMessage.getDefaultButton().getCmd(), notifyMessage.getDefaultButton().getData(), 0, false);
    }

    /**
     * Cancels notifications 1, 2 and 3 and empties all four unread collections.
     */
    public void resetState() {
        NotificationHelper.cancelNotification(1);
        NotificationHelper.cancelNotification(2);
        NotificationHelper.cancelNotification(3);
        counts.clear();
        itemsByIndex.clear();
        items.clear();
        users.clear();
    }

    public void showSysNotify(String jsonString) {
        NotifyMessage notifyMessage = new NotifyMessage();
        notifyMessage.parseJson(jsonString);
        NotifyBean bean = new NotifyBean();
        bean.fill(notifyMessage.getId(), notifyMessage.getJson(), 1, 1, String.valueOf(notifyMessage.getId()));
        // The notice is saved when its save flag is 1, even if message alerts are switched off;
        // the setting check only stops what follows.
        if (notifyMessage.getSaveFlag() == 1) {
            ModuleRegistry.getBindingModule().saveNotify(bean);
        }

        // 如果设置里-添加消息提醒开关打开
        if (!ModuleRegistry.getDataModule().getBoolean2("setting_message", AppConstants.isEnabled))
            return;


        // Chat-flagged notices become lock-screen items only while the app is in the background,
        // and the lock screen is enabled outside sleep hours.
        if (isChatFlag(notifyMessage.getShowType())) {
            if (ModuleRegistry.getAppModule().isForeground()) {
            } else {
                Logger.debug(notifyMessage);
                Logger.debug(bean);
                // A notice without a default button is still added, with null cmd and data.
                String cmd = notifyMessage.getDefaultButton() != null ? notifyMessage.getDefaultButton().getCmd() : null;
                String data = notifyMessage.getDefaultButton() != null ? notifyMessage.getDefaultButton().getData() : null;
                addItem(notifyMessage.getUid(), notifyMessage.getId(), cmd, data, notifyMessage.getTitle(), notifyMessage.getContent());
                LockScreenUtil.setEnabled(!isSleepHours());
            }
        }

        // Every notice that passes the setting check is shown here, whatever its show type.
        CommandNotifyHandler handler = new CommandNotifyHandler(notifyMessage, bean);
        handler.show();

    }


    /**
     * Keyed by notify id, not list position; an unknown id returns null.
     */
    public NotifyItem getItem(int index) {
        return (NotifyItem) itemsByIndex.get(index);
    }

    public String getChatTag() {
        return chatTag;
    }

    public void setChatTag(String chatTag) {
        this.chatTag = chatTag;
    }

    /**
     * Returns the live list, so callers see later additions and resets.
     */
    public List getItems() {
        return items;
    }

    public void removeUser(String chatTag) {
        // Only the current tag is cleared; the users set keeps the entry.
        if (this.chatTag.equals(chatTag)) {
            this.chatTag = "";
        }
    }


    public void resetPanel() {
        // Without a lock-screen host nothing is reset, including the unread state.
        if (lockScreen != null) {
            lockScreen.reset();
            resetState();
        }
    }

    public void dismissPanel() {
        if (lockScreen != null) {
            lockScreen.dismiss();
        }
    }

    @Override
    public void init() {
        // Registers for binding-service messages, three bus events and lock-screen view requests.
        ModuleRegistry.getBindingService().addListener(this);
        EventBus.getInstance().register(com.juxin.mumu.bean.event.MessageType.MT_App_IMStatus, this);
        EventBus.getInstance().register(com.juxin.mumu.bean.event.MessageType.MT_App_Forground, this);
        EventBus.getInstance().register(com.juxin.mumu.bean.event.MessageType.MT_Chat_System, this);

        LockScreenUtil.register(this);
    }

    public boolean hasPending() {
        return !pendingMessages.isEmpty();
    }

    public CmdData pollPending() {
        // Removes and returns the oldest queued command, or null when the queue is empty.
        return pendingMessages.isEmpty() ? null : (CmdData) pendingMessages.remove(0);
    }

}
