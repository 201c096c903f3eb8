/*
 * Builds outgoing chat messages, sends them to the server or hands them to MessageCenter, and
 * relays results to registered listeners. init must run first: it registers this object with
 * MessageCenter so results come back through onResult, which queues them on a Handler. Each
 * send*Full method creates a message with a local id and chat type and passes it to
 * dispatchMessage. Channel-only messages are posted at once through retryFailedMessage; other
 * messages go to MessageCenter through saveMessage. Notifications are posted to the EventBus with
 * the listener sets for the channel key and the whisper key, and minMsgId holds the paging cursor
 * shared by parseMessages and loadRecentMessages.
 */
package com.brireza.TripleFight.module.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.BitmapUtil;
import com.juxin.mumu.bean.util.ConvertUtil;
import com.brireza.TripleFight.chat.datacenter.MessageCenter;
import com.brireza.TripleFight.chat.datacenter.ResultCallback;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.modules.BaseModule;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.message.BigFaceMessage;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.DeleteMessage;
import com.brireza.TripleFight.module.chat.message.GameResultMessage;
import com.brireza.TripleFight.module.chat.message.GiftMessage;
import com.brireza.TripleFight.module.chat.message.HintMessage;
import com.brireza.TripleFight.module.chat.message.MessageMeta;
import com.brireza.TripleFight.module.chat.message.MessageType;
import com.brireza.TripleFight.module.chat.message.PicMessage;
import com.brireza.TripleFight.module.chat.message.ReadMessage;
import com.brireza.TripleFight.module.chat.message.TextAtMessage;
import com.brireza.TripleFight.module.chat.message.TextMessage;
import com.brireza.TripleFight.module.chat.message.VoiceMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.activity.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天管理类
 */
public class ChatManager extends BaseModule implements ResultCallback {

    private MessageStore messageStore = new MessageStore();

    /**
     * Shared singleton dispatcher, started by init after the message store is initialised.
     */
    MessageDispatcher chatUpdater = MessageDispatcher.getInstance();

    /**
     * Paging cursor written by parseMessages and reset to 0 by loadRecentRoomMessages.
     */
    private long minMsgId = 0;


    @Override
    public void init() {
        // Registering first lets MessageCenter results reach onResult once the store and
        // dispatcher are running.
        MessageCenter.getInstance().addListener(this);
        messageStore.init();
        chatUpdater.start();
    }

    final String getRecentTagKey() {
        // Per-user key made by concatenation, so uid 42 gives "42recentTag";
        // loadRecentRoomMessages reads a boolean under it to choose its endpoint.
        return App.uid + "recentTag";
    }

    /**
     * 解析服务器返回的消息列表，同时记录最小的消息id
     */
    List<ChatMessage> parseMessages(Response response) {
        // Returns null for a non-ok response, for a missing or null "msgs" field, or when any item
        // throws. An item with no "content" object is one such case, and it discards the whole
        // page even though minMsgId may already hold earlier items' ids.
        try {
            if (!response.isOk()) {
                return null;
            }
            JSONObject json = response.getResponseJson();
            if (!json.isNull("msgs")) {
                JSONArray array = json.optJSONArray("msgs");
                List<ChatMessage> messages = new ArrayList<ChatMessage>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    JSONObject content = item.optJSONObject("content");
                    String type = content.optString("type");
                    long from = item.optLong("from");
                    long msgId = item.optLong("msgid");
                    // minMsgId keeps the smallest msgid seen since loadRecentRoomMessages last
                    // opened a channel (its first page and every older page after it), and 0
                    // means none has been recorded yet. Starting from 0,
                    // items with msgids 105, 98 and 120 leave it at 98. loadRecentMessages sends
                    // this value as last_msgid.
                    if (minMsgId == 0L || minMsgId > msgId) {
                        minMsgId = msgId;
                    }
                    // A known type is built from its handler class's no-arg constructor; an
                    // unknown type falls back to a plain ChatMessage so its content is still
                    // parsed and kept.
                    MessageType messageType = MessageType.findByName(type);
                    ChatMessage message;
                    if (messageType != null) {
                        message = (ChatMessage) messageType.handlerClass.newInstance();
                    } else {
                        message = new ChatMessage();
                    }
                    message.parseJson(content.toString());
                    // These setters run after parseJson, so the item-level from and msgid replace
                    // anything parseJson set. Sender uid 0 marks server-loaded messages, whereas
                    // the send paths set getMyUid.
                    message.setFromUid(from);
                    message.setMsgId(msgId);
                    message.setType(type);
                    message.setSenderUid(0);
                    messages.add(message);
                }
                // Sorting by time here means callers do not depend on the order of the server's
                // "msgs" array.
                MessageSorter.sortByTime(messages);
                return messages;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void addMessages(List<ChatMessage> msgs) {
        // The whole list is handed to MessageCenter's recent-users call; nothing is kept here.
        MessageCenter.getInstance().sendRecentUsers(msgs);
    }

    final long getMyUid() {
        return App.uid;
    }

    /**
     * Status codes matching the literals used below: 1 after a successful send, 2 on failure, 3
     * while sending. The methods use the literals, so changing a value here does not change them.
     */
    private final int statusSent = 1;
    private final int statusFailed = 2;
    private final int statusSending = 3;
    /**
     * Matches the -1 that markFailed writes as msgId.
     */
    private final int noMsgId = -1;

    private final String noTag = null;

    /**
     * Every MessageCenter result reaches the rest of this class through this handler's queue, not
     * directly from the callback.
     */
    private Handler handler = new MessageHandler(this);

    @Override
    public void onResult(int what, boolean result, Bundle data) {
        // 通过Handler转发结果
        Message msg = handler.obtainMessage();//获取消息对象
        // what keeps the result code, obj carries the boxed Boolean result and the Bundle rides as
        // data, so the handler must unbox obj to read success.
        msg.what = what;
        msg.obj = result;
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * 处理Bundle中携带的消息，礼物消息失败时另发事件
     */
    void handleMessageResult(Bundle bundle, boolean init) {
        // The bundle must hold a ChatMessage under "message"; without one the next line throws a
        // NullPointerException.
        ChatMessage message = (ChatMessage) bundle.getSerializable("message");
        notifyMessage(message.getChannelId(), message.getWhisperId(), init, message);
        // For gifts outside the init pass, msgId is passed as chatId and the local id as toUid.
        // sendSimpleMessage therefore targets the msgId when it is positive, and otherwise the
        // local id, as with a gift left at -1 by markFailed.
        if (!init && MessageType.give_present.toString().equals(message.getType())) {
            sendSimpleMessage(message.getType(), message.getMsgId(), message.getLocalId());
        }
    }

    public void clearConversation(long uid) {
        MessageCenter.getInstance().sendMessageId(uid);
    }

    /**
     * One listener per uid: registering the same uid again replaces the earlier listener.
     */
    private Map<Long, ProfileListener> pendingCallbacks = new HashMap<Long, ProfileListener>();

    public void registerCallback(long uid, ProfileListener listener) {
        // The listener is stored before the profile request is sent, so a result for that uid
        // finds it.
        synchronized (pendingCallbacks) {
            pendingCallbacks.put(uid, listener);
            MessageCenter.getInstance().sendUserRequest(uid);
        }
    }

    void invokeCallback(boolean remove, boolean result, long uid, UserInfo nu) {
        Logger.debug(nu);
        // uid is autoboxed to Long, so equals matches a key of the same value. When no key
        // matches, nothing is called.
        for (Object key : pendingCallbacks.keySet()) {
            if (key.equals(uid)) {
                ProfileListener profileListener = pendingCallbacks.get(key);
                profileListener.onProfile(result, nu);
                // Breaking right after the removal keeps the keySet iteration from continuing over
                // a modified map. With remove false the listener stays for later results.
                if (remove)
                    pendingCallbacks.remove(key);
                break;
            }
        }
    }

    public void sendMessage(ChatMessage m) {
        MessageCenter.getInstance().sendDataType12(m);
    }

    /**
     * 发送一条图片(本地)消息
     *
     * @param type      聊天类型
     * @param channelId 频道Id
     * @param to        谁收
     * @param img       图片
     */
    public void sendPicMessageFull(ChatType type, String channelId, String to, String img) {
        PicMessage pic = new PicMessage(channelId, to, img);
        // The local path points at the compressed copy from BitmapUtil, while the constructor
        // keeps the original img.
        pic.setLocalPath(BitmapUtil.compressImage(img));
        pic.setLocalId(pic.createLocalId(pic));
        pic.setChatType(type.toString());
        // dispatchMessage decides whether the message goes out now or through MessageCenter.
        dispatchMessage(channelId, to, pic);
    }

    /**
     * 保存一条消息，频道和接收人都为空时不保存
     */
    public void saveMessage(ChatMessage message) {
        // A message needs a channel id or a whisper id; with both empty it is dropped without
        // notice.
        if (!TextUtils.isEmpty(message.getChannelId()) || !TextUtils.isEmpty(message.getWhisperId())) {
            MessageCenter.getInstance().sendData(message);
        }
    }

    public void loadMessages(String groupId, String toUid, long lastId) {
        // Only the channel/whisper pairing is sent to MessageCenter through updateChatTag.
        updateChatTag(groupId, toUid);
    }

    // 发送已读消息回执
    private void sendMessageToServer(ChatMessage message) {
        try {
            // The message must be a ReadMessage, since only JSONException is caught. Voice
            // receipts go as type 27 and text receipts as type 25 before the server post.
            if (((ReadMessage) message).isVoice())
                MessageCenter.getInstance().sendDataType27(message);//语音已读
            else
                MessageCenter.getInstance().sendDataType25(message);//文字已读

            Map<String, Object> postBody = new LinkedHashMap<String, Object>();
            postBody.put("type", message.getType());
            // Here content is sent as a JSON string such as {"isVoice":true,"msgID":77}, not as a
            // map.
            JSONObject json = new JSONObject();
            json.put("isVoice", ((ReadMessage) message).isVoice());
            json.put("msgID", message.getMsgId());
            postBody.put("content", json.toString());
            postMessage(ApiEndpoint.sendMsg, postBody, message, new EmptyResultCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 组装并发送一条文字消息
     */
    public void sendTextMessageFull(ChatType type, String channelId, String to, String text) {

        // Logs both ids before routing so a misrouted text can be traced.
        Logger.info("channelID=" + channelId + "==whisperID=" + to);
        TextMessage msg = new TextMessage(channelId, to, text);
        msg.setLocalId(msg.createLocalId(msg));
        msg.setChatType(type.toString());
        dispatchMessage(channelId, to, msg);
    }

    /**
     * 组装并发送一条@消息
     */
    public void sendAtMessageFull(ChatType type, String channelId, String to, String text, long atUid, String atNick, String extra) {
        Logger.info("channelID=" + channelId + "==whisperID=" + to);
        // The at-target uid, nick and extra travel in the message and are posted by sendAtMessage
        // when the message goes straight to the server.
        TextAtMessage msg = new TextAtMessage(channelId, to, text, atUid, atNick, extra);
        msg.setLocalId(msg.createLocalId(msg));
        msg.setChatType(type.toString());
        dispatchMessage(channelId, to, msg);
    }

    /**
     * 组装并发送一条大表情消息
     */
    public void sendBigfaceMessageFull(ChatType type, String channelId, String to, long faceId, String faceName, String faceUrl, String faceExtra) {
        // Big-face messages go through dispatchMessage like text; sendBigfaceMessage posts only
        // the face id.
        BigFaceMessage msg = new BigFaceMessage(channelId, to, faceId, faceName, faceUrl, faceExtra);
        msg.setLocalId(msg.createLocalId(msg));
        msg.setChatType(type.toString());
        dispatchMessage(channelId, to, msg);
    }

    /**
     * 发送一条文字消息给接收人（接口对接）
     *
     * @param msg 文字消息
     */
    private void sendTextMessage(TextMessage msg, ResponseCallback response) {
        // Inner body only; postMessage wraps it with tag and to. LinkedHashMap keeps the keys in
        // insertion order.
        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        postBody.put("type", msg.getType());
        postBody.put("content", msg.getContent());
        postMessage(ApiEndpoint.sendMsg, postBody, msg, response);
    }

    /**
     * 发送一条图片消息给接收人（接口对接）
     */
    void sendPicMessage(PicMessage msg, ResponseCallback response) {
        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        postBody.put("type", msg.getType());
        // Posts the img field, which the upload callbacks receive along with the message.
        postBody.put("img", msg.getImg());
        postMessage(ApiEndpoint.sendMsg, postBody, msg, response);
    }

    /**
     * 发送一条大表情消息给接收人（接口对接）
     */
    private void sendBigfaceMessage(BigFaceMessage msg, ResponseCallback response) {
        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        // Only the face id is posted, and to a different endpoint from plain messages.
        postBody.put("id", msg.getBigFaceId());
        postMessage(ApiEndpoint.sendBigfaceMsg, postBody, msg, response);
    }

    /**
     * 发送一条小游戏消息给接收人（接口对接）
     */
    private void prepareGameMessage(GameResultMessage msg, ResponseCallback response) {
        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        postBody.put("game_id", msg.getGameId());
        // The key is kept with a null value; LinkedHashMap accepts null values.
        postBody.put("game_param", null);
        postMessage(ApiEndpoint.sendGameDiceMsg, postBody, msg, response);
    }

    /**
     * 附加频道和接收人后提交消息内容
     */
    private void postMessage(ApiEndpoint api, Map<String, Object> content, ChatMessage msg, ResponseCallback response) {
        // Outer body is {tag, to, content}, with tag taken from the channel id.
        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        postBody.put("tag", msg.getChannelId());
        // 0L is given as the fallback for a whisper id that ConvertUtil cannot parse.
        postBody.put("to", ConvertUtil.parseLong(msg.getWhisperId(), 0L));
        postBody.put("content", content);
        reqPostNoCache(api, postBody, response, null);
    }

    /**
     * 消息发送成功后更新状态和消息id
     */
    void onMessageSent(ChatMessage msg, long msgId) {
        // Success path: status 1, sender is this user, and the server msgId replaces the local one
        // before MessageCenter gets type 5.
        msg.setStatus(1);
        msg.setSenderUid(getMyUid());
        msg.setMsgId(msgId);
        MessageCenter.getInstance().sendDataType5(msg);
    }

    /**
     * 小游戏消息发送成功后写入结果
     */
    void onGameMessageSent(GameResultMessage msg, GiftResponse result) {
        msg.setStatus(1);
        msg.setSenderUid(getMyUid());
        msg.setMsgId(result.getMsgId());
        // The server's sender uid replaces the getMyUid value set two lines earlier.
        msg.setSenderUid(result.getSenderUid());
        msg.setResult(result.getResult());
        // The local id is recreated only after msgId, sender and result are written.
        msg.setLocalId(msg.createLocalId(msg));
        MessageCenter.getInstance().sendDataType5(msg);
    }

    /**
     * 更新发送状态并通知
     */
    void updateSendStatus(boolean success, ChatMessage msg) {
        // Both branches record this user as sender; only the status differs, 1 or 2. Listeners are
        // notified with init true.
        if (success) {
            msg.setStatus(1);
            msg.setSenderUid(getMyUid());
        } else {
            msg.setStatus(2);
            msg.setSenderUid(getMyUid());
        }
        notifyMessage(msg.getChannelId(), msg.getWhisperId(), true, msg);
    }

    /**
     * 将消息标记为发送失败
     */
    final void markFailed(ChatMessage msg) {
        msg.setStatus(2);
        msg.setSenderUid(getMyUid());
        // -1 is the noMsgId value. Failures reach MessageCenter through type 5, like
        // onMessageSent.
        msg.setMsgId(-1L);
        MessageCenter.getInstance().sendDataType5(msg);
    }

    /**
     * 组装普通消息
     */
    private TextMessage createTextMessage(String uids, String text, long msgId) {
        TextMessage msg = new TextMessage();
        // Channel starts null; sendTextById sets the tag afterwards.
        msg.setChannelId(null);
        msg.setWhisperId(uids);
        msg.setFromUid(App.uid);
        msg.setContent(text);
        msg.setSenderUid(getMyUid());
        msg.setType(MessageType.text.toString());
        // The msgId argument is stored as the message's toUid.
        msg.setToUid(msgId);
        return msg;
    }

    /**
     * 组装一条文字消息并交给消息中心
     */
    public void sendTextById(String tag, String uids, long msgId, String text) {
        TextMessage msg = createTextMessage(uids, text, msgId);
        msg.setChannelId(tag);
        msg.setLocalId(msg.createLocalId(msg));
        // Goes to MessageCenter as type 7 without dispatchMessage or a chat type.
        MessageCenter.getInstance().sendDataType7(msg);
    }

    /**
     * 删除一条消息
     */
    public void deleteMessage(String key, String groupId, long uid) {
        DeleteMessage message = new DeleteMessage(key, groupId, uid);

        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        // The uid argument is posted as msgid and key as tag; RoomMessageCallback receives the
        // DeleteMessage to report the outcome.
        postBody.put("msgid", uid);
        postBody.put("tag", key);
        reqPostNoCache(ApiEndpoint.deleteMsg, postBody, new RoomMessageCallback(this, key, groupId, message), null);
    }

    /**
     * 加载更多的信息，超过5页时直接通知空列表
     *
     * @param type 消息频道
     * @param tag  接收人
     * @param page 页数
     */
    public void loadRecentMessages(String type, String tag, int page) {
        // Pages above 5 never reach the server: listeners for type get an empty list at once. Any
        // page from 5 down, including 0 or negative, makes a request.
        if (page > 5) {
            notifyMessagesWithTag(type, null, true, new ArrayList<ChatMessage>());
            return;
        }


        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        postBody.put("tag", type);
        // The page number only sets the limit; the cursor is minMsgId, which is 0 if nothing was
        // parsed since the channel was opened.
        postBody.put("last_msgid", minMsgId);
        reqPostNoCache(ApiEndpoint.getRecentTagMessages, postBody, new ChannelListCallback(this, type), null);
    }

    /**
     * 更新聊天频道
     *
     * @param type      频道
     * @param whisperId 接收人
     */
    public void updateChatTag(String type, String whisperId) {
        // whisperId is converted to a long by ConvertUtil before it is sent.
        MessageCenter.getInstance().sendChannelUser(type, ConvertUtil.toLong(whisperId));
    }

    public void addListener(MessageListener listener) {
        // The scan checks reference identity; a listener already present is not added a second
        // time.
        synchronized (listeners) {
            if (listeners != null) {
                boolean hashListener = false;
                for (MessageListener lr : listeners) {
                    if (lr != null && lr == listener) {
                        hashListener = true;
                        break;
                    }
                }
                if (!hashListener)
                    listeners.add(listener);
            }
        }
    }

    // 消息监听者
    Set<MessageListener> listeners = new LinkedHashSet<MessageListener>();

    /**
     * 添加一条本地提示消息
     *
     * @param channelId 频道id
     * @param where     位置
     */
    public void sendNoticeMessage(ChatType type, String channelId, String where) {
        // Local hint only: handed to MessageCenter as type 15 and never posted to the server.
        HintMessage msg = new HintMessage(channelId, where);
        msg.setLocalId(msg.createLocalId(msg));//本地生成消息_id
        msg.setChatType(type.toString());
        // 添加本地消息
        MessageCenter.getInstance().sendDataType15(msg);
    }

    /**
     * 发送一条@消息给接收人（接口对接）
     */
    private void sendAtMessage(TextAtMessage msg, ResponseCallback response) {
        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        postBody.put("type", msg.getType());
        // tag appears in this inner body as well as in postMessage's outer body.
        postBody.put("tag", msg.getTag());
        postBody.put("t_uid", msg.getTUid());
        postBody.put("t_nick", msg.getTNick());
        postBody.put("content", msg.getContent());
        postMessage(ApiEndpoint.sendMsg, postBody, msg, response);
    }

    public void sendGiftMessageFull(ChatType type, String channelId, String to, long type_id, long presentId, String name, String gift_icon, long target_id, String target_nickname,
                                    String my_nickname, String url, String gid, SingleMessageListener listener) {
        // Returns silently when both the channel and the recipient are empty.
        if (TextUtils.isEmpty(channelId) && TextUtils.isEmpty(to)) return;

        GiftMessage msg = new GiftMessage(channelId, to, type_id, presentId, name, gift_icon, target_id, target_nickname, my_nickname, url, gid);
        msg.setChatType(type.toString());
        // Gifts skip dispatchMessage and always go straight to the server. SendMessageCallback
        // carries the caller's listener and chat type.
        sendGiftMessage(msg, new SendMessageCallback(this, msg, listener, type));
    }

    /**
     * 发送一条礼物消息给接收人（接口对接）
     */
    private void sendGiftMessage(GiftMessage msg, ResponseCallback response) {
        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        // Only type and gid are posted; the other gift fields stay on the message object.
        postBody.put("type", msg.getType());
        postBody.put("gid", msg.getGid());
        postMessage(ApiEndpoint.sendGiftMsg, postBody, msg, response);
    }

    public void sendVoiceMessageFull(ChatType type, String channelId, String to, String voiceUrl, int voiceTime, String customType) {
        VoiceMessage msg = new VoiceMessage(channelId, to, voiceUrl, voiceTime, customType);
        // The given URL doubles as the local path before any upload.
        msg.setLocalPath(voiceUrl);
        msg.setLocalId(msg.createLocalId(msg));
        msg.setChatType(type.toString());

        dispatchMessage(channelId, to, msg);
    }

    /**
     * 发送一条私聊语音消息
     */
    public void sendWhisperVoiceMessage(String channelId, String to, String voiceUrl, int voiceTime, String customType) {
        sendVoiceMessageFull(ChatType.whisper, channelId, to, voiceUrl, voiceTime, customType);
    }

    /**
     * 发送一条语音消息给接收人（根据Id）
     *
     * @param targetId  目标用户
     * @param voiceUrl  语音地址
     * @param voiceTime 语音时长
     */
    public void sendVoiceById(String body, long targetId, String voiceUrl, int voiceTime) {
        // The first argument null becomes the channel id, body becomes the whisper id and targetId
        // becomes toUid; the result goes to MessageCenter as type 7.
        VoiceMessage msg = createVoiceMessage(null, body, targetId, voiceUrl, voiceTime);
        msg.setLocalId(msg.createLocalId(msg));
        MessageCenter.getInstance().sendDataType7(msg);
    }

    /**
     * 发送一条语音消息出去（接口对接）
     *
     * @param msg 语音消息
     */
    void sendVoiceMessage(VoiceMessage msg, ResponseCallback response) {
        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        postBody.put("type", msg.getType());
        postBody.put("url", msg.getUrl());
        postBody.put("length", msg.getLength());
        postBody.put("customtype", msg.getCustomType());
        postMessage(ApiEndpoint.sendMsg, postBody, msg, response);
    }


    /**
     * 发送一条立即阅读的回执
     */
    public void sendVoiceMessageNow(String channelId, String to, long p) {
        ReadMessage msg = new ReadMessage(channelId, to, ConvertUtil.toLong(to), p);
        // Sent as an instant receipt (type 26), then markRead cancels the unread state of message
        // p.
        msg.setInstant(true);
        MessageCenter.getInstance().sendDataType26(msg);
        markRead(p);//将此条消息记为已读
    }

    /**
     * 将未读消息 设置已读
     *
     * @param msgId
     */
    public void markRead(long msgId) {
        MessageCenter.getInstance().sendMessageCancel(msgId);
    }

    /**
     * 创建一条语音消息
     *
     * @param type      频道标签
     * @param channelId 接收人
     * @param to        接收人Id
     * @param voiceUrl  语音地址
     * @param voiceTime 语音时间
     * @return 一条语音消息
     */
    public VoiceMessage createVoiceMessage(String type, String channelId, long to, String voiceUrl, int voiceTime) {
        VoiceMessage msg = new VoiceMessage();
        // The first argument is stored as the channel id and the second as the whisper id.
        msg.setChannelId(type);
        msg.setWhisperId(channelId);
        msg.setFromUid(App.uid);
        msg.setUrl(voiceUrl);
        msg.setLength(voiceTime);
        msg.setType(MessageType.voice.toString());
        msg.setToUid(to);
        return msg;
    }

    /**
     * 分发消息
     *
     * @param channelId 频道Id
     * @param to        接收人
     * @param message   消息
     */
    private void dispatchMessage(String channelId, String to, ChatMessage message) {
        // Channel set and recipient empty means a channel message, posted now. ("room1", "") goes
        // to the network, ("", "42") to MessageCenter, and ("", "") is dropped by saveMessage.
        if (!TextUtils.isEmpty(channelId) && TextUtils.isEmpty(to)) {
            retryFailedMessage(message);
        } else {
            saveMessage(message);
        }
    }

    /**
     * 上传图片后发送
     */
    private void downloadPic(PicMessage msg) {
        // Uploads the image as chat media; NicknameCallback continues once the upload finishes.
        ModuleRegistry.getChatModule().uploadImage2(MediaType.chat.toString(), msg.getImg(), new NicknameCallback(this, msg), null);
    }

    /**
     * 上传语音后发送
     */
    private void downloadVoice(VoiceMessage msg) {
        // Uploads the voice file as voice media; RemarkCallback continues once the upload
        // finishes.
        ModuleRegistry.getChatModule().uploadFile2(MediaType.voice.toString(), msg.getUrl(), new RemarkCallback(this, msg), null);
    }

    /**
     * 重发一条消息给接收人（接口对接）
     */
    final void resendMessage(ChatMessage msg) {
        // Covers text, voice, pic, bigface and mini_game only; text_at, give_present and unknown
        // types do nothing. Status is not changed first, unlike retryFailedMessage.
        MessageType type = MessageType.findByName(msg.getType());
        if (type != null) {
            switch (type) {
                case text:
                    // Each case casts to the class for its type, so a message whose class does not
                    // match the type throws ClassCastException.
                    sendTextMessage((TextMessage) msg, new MessageSendCallback(this, msg));
                    break;
                case voice:
                    downloadVoice((VoiceMessage) msg);
                    break;
                case pic:
                    downloadPic((PicMessage) msg);
                    break;
                case bigface:
                    sendBigfaceMessage((BigFaceMessage) msg, new MessageRetryCallback(this, msg));
                    break;
                case mini_game:
                    prepareGameMessage((GameResultMessage) msg, new ExtraMessageCallback(this, msg));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 标记为发送中并发送一条消息给接收人（接口对接）
     */
    private void retryFailedMessage(ChatMessage msg) {
        // 标记为发送中
        msg.setStatus(3);
        // Listeners are told about the sending state before any network call, so the sending
        // status shows while the request runs.
        msg.setSenderUid(getMyUid());
        notifyMessage(msg.getChannelId(), msg.getWhisperId(), true, msg);

        // Same routing as resendMessage, plus text_at and give_present. Voice and pic start their
        // uploads directly, each with its own callback.
        MessageType type = MessageType.findByName(msg.getType());
        if (type != null) {
            switch (type) {
                case text:
                    sendTextMessage((TextMessage) msg, new ResendCallback(this, msg));
                    break;
                case voice:
                    ModuleRegistry.getChatModule().uploadFile2(MediaType.voice.toString(), ((VoiceMessage) msg).getUrl(), new ModifyCallback(this, msg), null);
                    break;
                case pic:
                    ModuleRegistry.getChatModule().uploadImage2(MediaType.chat.toString(), ((PicMessage) msg).getImg(), new UpdateCallback(this, msg), null);
                    break;
                case bigface:
                    sendBigfaceMessage((BigFaceMessage) msg, new ReadCallback(this, msg));
                    break;
                case mini_game:
                    prepareGameMessage((GameResultMessage) msg, new ReportCallback(this, msg));
                    break;
                case text_at:
                    sendAtMessage((TextAtMessage) msg, new RecallCallback(this, msg));
                    break;
                case give_present:
                    sendGiftMessage((GiftMessage) msg, new DeleteCallback(this, msg));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 添加某个标签的监听者
     */
    public void addTagListener(String tag, MessageListener listener) {
        // The set is created on first use for a tag; adding the same listener again leaves the set
        // unchanged.
        Set<MessageListener> listeners = tagListeners.get(tag);
        if (listeners == null) {
            listeners = new LinkedHashSet<MessageListener>();
            tagListeners.put(tag, listeners);
        }
        listeners.add(listener);
    }

    /**
     * Keyed by channel id or whisper id; the notify methods look up both keys for each event.
     */
    private Map<String, Set<MessageListener>> tagListeners = new HashMap<String, Set<MessageListener>>();

    /**
     * 重新加载消息
     */
    public void reloadMessages(String type, String tag, final long p) {

        // A channel-only reload reopens channel paging. Otherwise MessageCenter is asked for 20
        // whisper messages and the channel/whisper pairing is updated.
        if (!TextUtils.isEmpty(type) && TextUtils.isEmpty(tag)) {
            loadRecentRoomMessages(type, p);
        } else {
            MessageCenter.getInstance().sendChannelWhisper(type, tag, 20);
            loadMessages(type, tag, p);
        }
    }

    void loadUserProfile(long p) {
        // The body holds a one-element uidlist; LoadHistoryCallback receives the uid to match the
        // reply.
        HashMap<String, Object> bodys = new HashMap<String, Object>();
        List<Long> uidlist = new ArrayList<Long>();
        uidlist.add(p);
        bodys.put("uidlist", uidlist);
        reqPostNoCache(ApiEndpoint.appProfileSimple, bodys, new LoadHistoryCallback(this, p), null);
    }

    /**
     * 动态聊天列表
     *
     * @param tag
     * @param lastMsgId
     */
    private void loadRecentRoomMessages(final String tag, final long lastMsgId) {
        // Opening a channel starts its paging afresh, so another channel's smallest msgid is
        // never sent as its last_msgid.
        minMsgId = 0;
        ApiEndpoint api;
        // The flag defaults to false when never stored, which selects firstRecentRoomMessages;
        // once true, RecentRoomMessages is used.
        if (ModuleRegistry.getDataModule().getBoolean2(getRecentTagKey(), false)) {
            api = ApiEndpoint.RecentRoomMessages;
        } else {
            api = ApiEndpoint.firstRecentRoomMessages;
        }

        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        postBody.put("tag", tag);
        // Each room load requests up to 20 messages.
        postBody.put("maxlen", 20);
        reqPostNoCache(api, postBody, new RecentMessagesCallback(this, tag), null);
    }

    public void removeListener(MessageListener listener) {
        // The listener is removed from the global set and from every tag set; emptied tag sets
        // stay in the map.
        if (listeners != null) {
            listeners.remove(listener);
        }
        for (Map.Entry<String, Set<MessageListener>> entry : tagListeners.entrySet()) {
            Set<MessageListener> ls = entry.getValue();
            ls.remove(listener);
        }
    }

    public void notifyMessages(String key, String where, boolean init, List<ChatMessage> messages) {
        Logger.debug(messages);
        // Either lookup may be null when no one listens on that key. The local tagListeners hides
        // the field, so the field is read through this.
        Set<MessageListener> originListener = tagListeners.get(key);
        Set<MessageListener> tagListeners = this.tagListeners.get(where);
        EventBus.getInstance().post(new NotifyListenersAddedTask(this, originListener, init, messages, tagListeners));
    }

    /**
     * 发送简单聊天事件，频道Id无效时使用接收人Id
     *
     * @param chatType 聊天类型
     * @param chatId   频道Id
     * @param toUid    谁收
     */
    public void sendSimpleMessage(String chatType, long chatId, long toUid) {

        // String.valueOf of a long is never empty, so only chatId <= 0 chooses toUid: chatId 0
        // with toUid 9 targets 9, chatId 55 targets 55.
        EventData data = new EventData();
        MessageMeta meta = new MessageMeta();
        meta.setChatType(chatType);
        if (TextUtils.isEmpty(String.valueOf(chatId)) || chatId <= 0)
            meta.setTargetId(toUid);
        else meta.setTargetId(chatId);
        data.setData(meta);
        EventBus.getInstance().post(com.juxin.mumu.bean.event.MessageType.MT_Chat_Simple, data);

    }

    /**
     * 通知一条消息到达
     */
    public void notifyMessage(String type, String to, boolean isInit, ChatMessage message) {
        Logger.debug(message);
        // Listener sets are looked up for both the channel and the whisper key and handed to
        // NotifyMessageTask, which is posted on the EventBus.
        Set<MessageListener> originListener = tagListeners.get(type);
        Set<MessageListener> tagListeners = this.tagListeners.get(to);
        EventBus.getInstance().post(new NotifyMessageTask(this, originListener, isInit, message, tagListeners));

        // A system event is posted only for messages from uid 1 whose content has a non-null
        // sys_type.
        if (message.getFromUid() == 1L) {
            if (!message.getContentJson().isNull("sys_type")) {
                EventData data = new EventData();
                data.setData(message);
                EventBus.getInstance().post(com.juxin.mumu.bean.event.MessageType.MT_Chat_System, data);
            }
        }
        // A whisper message always posts MT_Chat_GroupWhisper. With an empty channel id it also
        // posts MT_Chat_Whisper first.
        if (ChatType.whisper.toString().equals(message.getChatType())) {
            EventData data = new EventData();
            data.setData(message);
            //Tag为空是单聊
            if (TextUtils.isEmpty(message.getChannelId()))
                EventBus.getInstance().post(com.juxin.mumu.bean.event.MessageType.MT_Chat_Whisper, data);
            EventBus.getInstance().post(com.juxin.mumu.bean.event.MessageType.MT_Chat_GroupWhisper, data);
        }
    }

    public void notifyMessagesWithTag(String type, String to, boolean isInit, List<ChatMessage> messages) {
        Logger.debug(messages);
        Set<MessageListener> originListener = tagListeners.get(type);
        Set<MessageListener> tagListeners = this.tagListeners.get(to);
        // Same lookups as notifyMessages, but the list goes to NotifyListenersRemovedTask;
        // loadRecentMessages uses this for its empty page.
        EventBus.getInstance().post(new NotifyListenersRemovedTask(this, originListener, isInit, messages, tagListeners));
    }
}
