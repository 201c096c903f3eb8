/*
 * A chat message built from a new local message, an fmessage row given as a Map, a
 * conversation-list row, or content JSON passed to fromJson. fromExtras and convertList use
 * reflection to pick a subclass through MessageType, and fall back to this class when that fails.
 * content holds the raw JSON: when it is empty, getRawContent rebuilds it through toJson, and
 * getContentJson parses it. createLocalId draws ids from one counter shared by all instances.
 */
package com.brireza.TripleFight.module.chat.message;

import android.text.TextUtils;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.MessageExtras;
import com.brireza.TripleFight.module.msgview.chatview.item.MessageCategory;
import com.brireza.TripleFight.modules.ModuleRegistry;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天消息基类.
 * 频道(channelId)与私聊对象(whisperId)决定消息归属; msgId 是服务器的消息id, localId 是本地生成的id.
 * content 保存消息内容的原始JSON, 与数据库 fmessage 的 content 列相同.
 */
public class ChatMessage implements Serializable {

    /**
     * The last id handed out by createLocalId, shared by every instance and read and written only
     * under the ChatMessage.class lock.
     */
    private static long lastLocalId = 0;

    private String channelId;
    private String whisperId;
    private long senderUid;
    private long fromUid;
    private long toUid;
    private long msgId;
    private long localId;
    private String type;
    private String chatType;
    private int status;
    private int readStatus;
    private long time;
    private String content;
    private String talkNick;
    private String nickname;
    private String avatar;
    private boolean instant;
    private String localPath;
    private int displayWidth;
    private MessageCategory category = MessageCategory.CPT_Normal;

    /**
     * 新建的消息(如重发的副本): 时间是当前时间; 解析内容或读库时再改写.
     */
    public ChatMessage() {
        // currentTime reads the server time from the app module, so new messages follow the server
        // clock.
        setTime(currentTime());
    }

    /**
     * 本地新建的消息: 发送人是自己, 时间是当前时间.
     */
    public ChatMessage(String channelId, String whisperId) {
        setChannelId(channelId);
        setWhisperId(whisperId);
        setSenderUid(App.uid);
        setTime(currentTime());
    }

    /**
     * 数据库 fmessage 的一行.
     */
    public ChatMessage(Map extras) {
        // The keys are the fmessage column names; a missing key becomes null text or 0 through
        // toText and toLong.
        setChannelId(toText(extras.get("channelId")));
        setWhisperId(toText(extras.get("whisperID")));
        setSenderUid(toLong(extras.get("sendId")));
        setMsgId(toLong(extras.get("msgid")));
        setLocalId(toLong(extras.get("cMsgid")));
        setType(toText(extras.get("type")));
        // Status values arrive as long and are cast to int.
        setStatus((int) toLong(extras.get("status")));
        setReadStatus((int) toLong(extras.get("f_status")));
        setTime(toLong(extras.get("time")));
        setRawContent(toText(extras.get("content")));
    }

    public ChatMessage(Map extras, String b64content) {
        this(extras);
        // A null or empty b64content keeps the row's own content column.
        if (!TextUtils.isEmpty(b64content)) {
            setRawContent(b64content);
        }
    }

    /**
     * 会话列表(fletter / fother)的一行, source 是会话的聊天类型.
     */
    public ChatMessage(String source, Map extras) {
        setChatType(source);
        // fletter rows carry userid and fother rows carry otherid; whichever is present becomes
        // the whisper id.
        Object id = extras.get("userid") != null ? extras.get("userid") : extras.get("otherid");
        setWhisperId(toText(id));
        setType(toText(extras.get("last_type")));
        setTime(toLong(extras.get("last_time")));
        // This line and the next two each prefer one column name and fall back to another when the
        // first is null, e.g. a row without last_content uses content.
        setRawContent(toText(extras.get("last_content") != null ? extras.get("last_content") : extras.get("content")));
        nickname = toText(extras.get("nickname") != null ? extras.get("nickname") : extras.get("title"));
        avatar = toText(extras.get("avatar") != null ? extras.get("avatar") : extras.get("icon"));
    }

    private static String toText(Object o) {
        return o == null ? null : o.toString();
    }

    private static long toLong(Object o) {
        // null gives 0 and a Number gives its longValue (3.9 becomes 3). Other objects are parsed
        // from their text, and unparsable text such as "abc" gives 0.
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return Long.parseLong(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 由数据库的一行生成对应类型的消息.
     */
    public static ChatMessage fromExtras(MessageExtras extras) {
        if (extras == null || extras.getExtras() == null) return null;
        Map map = extras.getExtras();
        // The row's type picks the MessageType; when findByName finds none, reflection is skipped
        // and a plain ChatMessage is returned.
        MessageType messageType = MessageType.findByName(toText(map.get("type")));
        String content = toText(map.get("content"));
        if (messageType != null) {
            try {
                // Prefers the subclass's (Map, String) constructor. Only a NoSuchMethodException
                // leads to trying the (Map) one; any other failure is printed and falls back to
                // the base class.
                return (ChatMessage) messageType.handlerClass.getConstructor(Map.class, String.class).newInstance(map, content);
            } catch (NoSuchMethodException e) {
                try {
                    return (ChatMessage) messageType.handlerClass.getConstructor(Map.class).newInstance(map);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ChatMessage(map, content);
    }

    public static List<ChatMessage> fromExtrasList(List<MessageExtras> list) {
        List<ChatMessage> messages = new ArrayList<ChatMessage>();
        if (list == null) return messages;
        for (MessageExtras extras : list) {
            ChatMessage message = fromExtras(extras);
            // fromExtras returns null for a null entry or row, so such entries are dropped and the
            // result may be shorter than the input.
            if (message != null) messages.add(message);
        }
        return messages;
    }

    /**
     * 私聊会话列表(fletter)的行转为每个会话的最后一条消息.
     */
    public static List convertList(List list) {
        List<ChatMessage> messages = new ArrayList<ChatMessage>();
        if (list == null) return messages;
        for (Object item : list) {
            // Each item must be a MessageExtras, and the type comes from last_type, not type.
            Map map = ((MessageExtras) item).getExtras();
            MessageType messageType = MessageType.findByName(toText(map.get("last_type")));
            ChatMessage message = null;
            if (messageType != null) {
                try {
                    // Subclasses need a (String, Map) constructor, and the chat type here is
                    // always "whisper".
                    message = (ChatMessage) messageType.handlerClass.getConstructor(String.class, Map.class).newInstance("whisper", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (message == null) message = new ChatMessage("whisper", map);
            messages.add(message);
        }
        return messages;
    }

    /**
     * 解析消息内容的JSON.
     */
    public ChatMessage parseJson(String json) {
        // Returns this after filling type, time and content, or null on malformed JSON.
        return fromJson(json);
    }

    public ChatMessage fromJson(String json) {
        try {
            // If the text is not JSON, the constructor throws before any field changes, so the
            // message is left as it was.
            JSONObject object = new JSONObject(json);
            setType(object.optString("type"));
            setTime(parseTime(object.optString("tm")));
            // The whole JSON string is kept as content, so getRawContent returns it unchanged.
            setRawContent(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    /**
     * 生成消息内容的JSON.
     */
    public String toJson(ChatMessage msg) {
        // Builds from the argument, not from this, and only type and tm go in. A null type leaves
        // the key out, because org.json's put drops null values.
        JSONObject object = new JSONObject();
        try {
            object.put("type", msg.getType());
            // tm is written as milliseconds in text, which parseTime reads back with
            // Long.parseLong.
            object.put("tm", msg.getSendTime());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return object.toString();
    }

    /**
     * "tm": 毫秒数, 或 yyyy-MM-dd HH:mm:ss 格式的时间; 为空时取当前时间.
     */
    public long parseTime(String tm) {
        if (TextUtils.isEmpty(tm)) return currentTime();
        try {
            // Numeric text is taken as milliseconds. Other text is tried as yyyy-MM-dd HH:mm:ss in
            // the device's time zone, and text that fails both gives the current server time.
            return Long.parseLong(tm);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(tm).getTime();
            } catch (Exception ex) {
                return currentTime();
            }
        }
    }

    public String getSendTime() {
        return String.valueOf(getTime());
    }

    public long currentTime() {
        return ModuleRegistry.getAppModule().getServerTime();
    }

    /**
     * 内容的原始JSON, 未设置时由 toJson 生成.
     */
    public String getRawContent() {
        // Empty content is rebuilt through toJson on every call and is not stored.
        if (TextUtils.isEmpty(content)) return toJson(this);
        return content;
    }

    public void setRawContent(String content) {
        this.content = content;
    }

    public String getContent() {
        // getContent and setContent behave the same as getRawContent and setRawContent.
        return getRawContent();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JSONObject getContentJson() {
        try {
            String raw = getRawContent();
            // Null or invalid content yields a new empty JSONObject, so callers never get null.
            return new JSONObject(raw == null ? "" : raw);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getWhisperId() {
        return whisperId;
    }

    public void setWhisperId(String whisperId) {
        this.whisperId = whisperId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    /**
     * 生成本地消息id: 毫秒时间, 同一毫秒内递增, 不会重复.
     */
    public long createLocalId(ChatMessage msg) {
        // The class-wide lock keeps ids unique among all messages in the process, even across
        // threads.
        synchronized (ChatMessage.class) {
            long id = System.currentTimeMillis();
            // Two calls within millisecond 1000 give 1000 and then 1001; if the clock moves back,
            // ids still rise from the last one.
            if (id <= lastLocalId) id = lastLocalId + 1;
            lastLocalId = id;
            return id;
        }
    }

    public long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(long senderUid) {
        this.senderUid = senderUid;
    }

    /**
     * 消息的作者: 服务器历史消息的发送人记在 fromUid (senderUid 为0), 其它消息是 senderUid.
     */
    public long getUid() {
        // fromUid 5 with senderUid 0 gives 5; with fromUid 0, senderUid is used.
        return getFromUid() != 0 ? getFromUid() : senderUid;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    /**
     * 会话对方的昵称和头像, 只有会话列表的行带有.
     */
    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setTalkNick(String talkNick) {
        this.talkNick = talkNick;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 数据库 f_status 列.
     */
    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelf() {
        // Compares senderUid alone, not getUid, against App.uid as it stands at call time.
        return senderUid == App.uid;
    }

    public boolean isSending() {
        return status == 3;
    }

    /**
     * 发送失败(状态2)的消息再次写入时是重发.
     */
    public boolean isResend() {
        return status == 2;
    }

    /**
     * 自己发送失败的消息带有重发操作.
     */
    public boolean hasAction() {
        // Needs both a failed status and this user as the sender.
        return status == 2 && isSelf();
    }

    public boolean isCustom() {
        return category == MessageCategory.CPT_Custome;
    }

    public void setInstant(boolean instant) {
        this.instant = instant;
    }

    public MessageCategory getCategory() {
        return category;
    }

    public void setCategory(MessageCategory category) {
        this.category = category;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * 气泡宽度(dp), 未设置时取默认气泡宽度.
     */
    public int getDisplayWidth() {
        // A zero or negative width is computed once and cached; setDisplayWidth(0) makes the next
        // call compute it again.
        if (displayWidth <= 0) displayWidth = calcDisplayWidth();
        return displayWidth;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public int calcDisplayWidth() {
        return MessageLayout.getBubbleWidth();
    }
}
