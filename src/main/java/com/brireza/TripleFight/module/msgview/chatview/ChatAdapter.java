/*
 * Links a chat screen to the message binding service. It opens a one-to-one or group conversation,
 * subscribes for its messages, decides which messages can be shown, and feeds them into the list
 * adapter held by a ChatInstance. Live messages come in through onMessage, the first history
 * through onMessages, and older pages through onMessagesRemoved after onLoadStart asks for the
 * next page. setChatInstance must run before a chat is opened, because almost every path uses its
 * views. Sender profiles are cached by uid: a miss asks the binding service, and the answer comes
 * back through cacheInstance.
 */
package com.brireza.TripleFight.module.msgview.chatview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ObjectAnimator;
import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.baseui.LoadListener;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.chat.ChatType;
import com.brireza.TripleFight.module.chat.MessageListener;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.DeleteMessage;
import com.brireza.TripleFight.module.chat.message.MessageType;
import com.brireza.TripleFight.module.chat.message.ReadMessage;
import com.brireza.TripleFight.module.chat.message.TagMessage;
import com.brireza.TripleFight.module.chat.message.TextAtMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatGiftBar;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatInputBar;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatNoticeBar;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatPanelView;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatShortcutBar;
import com.brireza.TripleFight.module.msgview.chatview.input.UserCardView;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatActionListener;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatMessageHandler;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatMessageAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatPayloadListener;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatTextListener;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatUserListener;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatViewCallback;
import com.brireza.TripleFight.module.msgview.chatview.item.CustomChatMessage;
import com.brireza.TripleFight.ui.personalcenter.actions.ActionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天消息适配器，负责聊天消息的加载、分发与显示。
 */
public class ChatAdapter implements EventListener, MessageListener, LoadListener, ChatMessageHandler
{
    /**
     * Sender profiles keyed by uid. cacheInstance fills it and getCachedInstance reads it, and
     * both are synchronized on this adapter.
     */
    private Map instanceMap = new HashMap();

    /**
     * Chosen by openChatWith and read through isGroup. It decides whether subscribeChat also
     * registers for the status event.
     */
    private boolean groupMode = false;

    /**
     * openChatWith sets exactly one of groupId and userId and sets the other to null.
     */
    private String groupId = "";

    private String userId = "";

    /**
     * Message id given to openGroupAt. openGroup and user chats pass 0.
     */
    private long startId = 0;

    /**
     * Set by subscribeChat. onEvent only forwards while it is true, and onDestroy only unregisters
     * while it is true.
     */
    private boolean registered = false;

    /**
     * True only after a group chat registered for the status event, so onDestroy unregisters from
     * the event bus only in that case.
     */
    private boolean statusRegistered = false;

    private boolean loadMoreEnabled = true;

    /**
     * mentionUser sets this together with pendingMention: the mentioned uid and its nick.
     */
    private long anchorId = 0;

    private String pendingMention = "";

    /**
     * Views and adapters of the chat screen. Most methods dereference it without a null check.
     */
    ChatAdapter.ChatInstance chatInstance = null;

    private ChatViewCallback listener = null;

    private ChatMessageHandler callback = null;

    private ChatTextListener messageSource = null;

    ChatUserListener roomListener = null;

    private ChatPayloadListener typingListener = null;

    private ChatActionListener mentionListener = null;

    private int sizeLimit = 80;

    private boolean locked = false;

    /**
     * Starts as whisper, and nothing in this class changes it.
     */
    private ChatType chatMode = ChatType.whisper;

    /**
     * Holds the user card. showUserCard and hideUserCard animate its first child.
     */
    LinearLayout container;

    /**
     * Set before each fixed-message bind and cleared when the bind succeeds, so it keeps the last
     * pair whose bindContent returned false.
     */
    Pair pendingMessage = null;

    /**
     * History page counter. openChatWith resets it to 0 and onLoadStart pre-increments it.
     */
    private int pageIndex = 0;

    /**
     * Makes sure the card view is added to container only once.
     */
    boolean headerAdded = false;

    /**
     * Uid of the profile on the card. Showing the same uid again closes the card instead.
     */
    long currentUid = 0;

    UserCardView userCard = null;

    /**
     * True only when the uid equals the logged-in App.uid.
     */
    public static boolean isSelfUid(long uid)
    {
        if(App.uid == uid)
        {
            return true;
        }
        return false;
    }

    /**
     * Registers for the open conversation and then reloads its messages. A user chat has a null
     * groupId, which TextUtils.isEmpty treats as empty, so the user id becomes the tag.
     */
    private void subscribeChat()
    {
        Logger.log(Logger.describe(this));
        if(TextUtils.isEmpty(groupId))
        {
            ModuleRegistry.getBindingService().addTagListener(userId, this);
        }
        else
        {
            ModuleRegistry.getBindingService().addTagListener(groupId, this);
        }
        registered = true;
        if(isGroup())
        {
            // Only group chats listen for this event, and onEvent reacts to it.
            EventBus.getInstance().register(com.juxin.mumu.bean.event.MessageType.MT_App_IMStatus, this);
            statusRegistered = true;
        }
        ModuleRegistry.getBindingService().reloadMessages(groupId, userId, 0);
    }

    /**
     * Resolution order: the listener's item first, then the passed-in item reused, then a new
     * instance of the class mapped from the message type. The result is null for a null message or
     * when construction fails.
     */
    public BaseChatMediaItem obtainItem(BaseChatMediaItem item, ChatMessage message, ChatAdapter.ChatInstance instance, boolean iSself)
    {
        BaseChatMediaItem baseChatMediaItem = null;
        if(message != null)
        {
            if(listener != null)
            {
                baseChatMediaItem = listener.obtainItem(item, message, instance, iSself);
            }
            if(baseChatMediaItem == null)
            {
                if(item != null)
                {
                    baseChatMediaItem = item;
                }
                else
                {
                    Class chatMessageType = ChatMessageType.classForName(message.getType());
                    try
                    {
                        // The item class needs a (Context, ChatAdapter.ChatInstance, boolean)
                        // constructor, or construction throws and null is returned.
                        baseChatMediaItem = (BaseChatMediaItem)chatMessageType.getDeclaredConstructor(new Class[]{Context.class, ChatAdapter.ChatInstance.class, Boolean.TYPE}).newInstance(new Object[]{App.appContext, instance, iSself});
                        // Only freshly built items are refreshed here. Reused items are returned
                        // as they are.
                        baseChatMediaItem.refresh();
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                        baseChatMediaItem = null;
                    }
                }
            }
        }
        return baseChatMediaItem;
    }

    public void openGroupAt(String groupId, long id)
    {
        openChatWith(true, groupId, id);
    }

    public void mentionUser(long userId, String nick)
    {
        if(userId > 0 && !TextUtils.isEmpty(nick))
        {
            setAnchorId(userId);
            setPendingMention(nick);
            setInputText("@" + nick + ":");
        }
    }


    public void setContainer(LinearLayout container)
    {
        this.container = container;
    }

    /**
     * Expects the event data to be a Bundle. A "type" of 0 passes the current group id to
     * onTextSelected, but only while subscribed.
     */
    @Override
    public void onEvent(com.juxin.mumu.bean.event.MessageType type, EventData data)
    {
        if(((Bundle)data.getData()).getInt("type") == 0)
        {
            Logger.log("" + registered);
            if(messageSource != null && registered)
            {
                messageSource.onTextSelected(this.groupId);
            }
        }
    }

    /**
     * Adds or replaces the message in the shown list. Failures, such as no ChatInstance being set,
     * are logged and not thrown.
     */
    public void appendMessage(final ChatMessage message)
    {
        try
        {
            getChatInstance().listAdapter.addOrUpdateMessage(message);
        }
        catch(Exception exception)
        {
            Logger.error(exception);
        }
    }

    /**
     * Stores the pair before binding so that a failed bind stays in pendingMessage. On success the
     * item goes straight into chatLayout, outside the list adapter. The sender profile passed in
     * may be null, and that lookup also triggers a fetch.
     */
    public synchronized void bindPendingMessage(ChatMessage chatMessage, BaseChatMediaItem baseMessageItem)
    {
        if(baseMessageItem != null)
        {
            pendingMessage = new Pair(chatMessage, baseMessageItem);
            if(baseMessageItem.bindContent(chatMessage, getCachedInstance(chatMessage.getSenderUid())))
            {
                pendingMessage = null;
                chatInstance.chatLayout.addMessage(baseMessageItem);
            }
        }
    }

    /**
     * Only the first profile for a uid is stored and announced through a ChatUpdateTask event.
     * Later profiles for the same uid are ignored and do not replace it.
     */
    public synchronized void cacheInstance(UserInfo userInfo)
    {
        if(userInfo != null)
        {
            UserInfo chatInstance = (UserInfo)instanceMap.get(userInfo.getUid());
            if(chatInstance == null)
            {
                Logger.log(Logger.describe(userInfo));
                instanceMap.put(userInfo.getUid(), userInfo);
                EventBus.getInstance().post(new ChatUpdateTask(this, userInfo));
            }
        }
    }

    /**
     * Builds the card once and reuses it. A second tap on the same uid hides it. A new uid loads
     * that user's data into the card. On first display the card is added to container, and the
     * first child slides up from 300dp to 0 over 300 ms.
     */
    public void showUserCard(UserProfile profile, Context context)
    {
        if(userCard == null)
        {
            userCard = new UserCardView(context, getChatInstance());
            userCard.findView(R.id.userInfo_userLay).setOnClickListener(new ChatClickListener(this));
            userCard.findView(R.id.input_exit_btn).setOnClickListener(new ChatInputClickListener(this));
        }
        //如果再次点击进来的是同一个用户，就直接关闭
        if(this.currentUid == profile.getUid())
        {
            hideUserCard();
            return;
        }
        this.currentUid = profile.getUid();
        userCard.setProfile(profile);
        // 点头像时只有uid: 卡片取这个uid的资料
        ModuleRegistry.getUserCenterModule().loadUserInfo(profile.getUid(), userCard);
        if(container != null && !headerAdded)
        {
            container.addView(userCard.getContentView());
            headerAdded = true;
            ObjectAnimator.ofFloat(container.getChildAt(0), "translationY", new float[]{DensityUtil.dp2px(300.0F), 0.0F}).setDuration(300L).start();
        }
    }

    public void setChatInstance(ChatAdapter.ChatInstance instance)
    {
        chatInstance = instance;
    }

    public void setMentionListener(ChatActionListener chatActionListener)
    {
        mentionListener = chatActionListener;
    }

    public void setListener(ChatViewCallback callback)
    {
        listener = callback;
    }

    public void setCallback(ChatMessageHandler callback)
    {
        this.callback = callback;
    }

    public void setTypingListener(ChatPayloadListener listener)
    {
        typingListener = listener;
    }

    public void setRoomListener(ChatUserListener listener)
    {
        roomListener = listener;
    }

    /**
     * Same path as appendMessage, for a message built on this device.
     */
    public void appendRecord(CustomChatMessage message)
    {
        try
        {
            getChatInstance().listAdapter.addOrUpdateMessage(message);
        }
        catch(Exception exception)
        {
            Logger.error(exception);
        }
    }

    public void openGroup(String groupId)
    {
        openGroupAt(groupId, 0);
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled)
    {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * Single incoming message. Gift messages may dismiss the loading dialog first, and errors in
     * that step are swallowed. The rest runs only when gwId is true. Topic and room-change
     * messages are handed off and stop there. Other messages are stamped with server time if they
     * have none, then either shown or applied as a delete or read update. Unread ones are then
     * passed to sendVoiceMessageNow. The listener is told about every message.
     */
    @Override
    public void onMessage(boolean gwId, ChatMessage chatMessage)
    {
        boolean displayable = false;
        Logger.log(Logger.describe(chatMessage));
        try
        {
            ChatMessageType chatMessageType = ChatMessageType.typeOf(chatMessage.getType());
            switch(chatMessageType)
            {
                case CMT_give_present:
                    // With gwId, only a gift carrying a non-zero message id closes the dialog.
                    // Without gwId, any gift closes it.
                    if(gwId)
                    {
                        if(chatMessage.getMsgId() != 0)
                        {
                            LoadingDialog.dismiss();
                        }
                    }
                    else
                    {
                        LoadingDialog.dismiss();
                    }
                    break;
            }
        }
        catch(Exception e)
        {
        }
        if(gwId)
        {
            if("topic_top_users".equals(chatMessage.getType()))
            {
                chatInstance.pageView.refresh();
                return;
            }
            if(MessageType.room_change.toString().equals(chatMessage.getType()))
            {
                typingListener.onPayload((TagMessage)chatMessage);
                return;
            }
            // Forwards only mentions from other users whose target uid is the current user, and
            // only when a mention listener is set.
            if(!chatMessage.isSelf() && MessageType.text_at.toString().equals(chatMessage.getType()) && mentionListener != null)
            {
                TextAtMessage textAtMessage = (TextAtMessage)chatMessage;
                if(App.uid == textAtMessage.getTUid())
                {
                    mentionListener.onAction((TextAtMessage)chatMessage);
                }
            }
            if(chatMessage.getTime() == 0)
            {
                chatMessage.setTime(ModuleRegistry.getAppModule().getServerTime());
            }
            displayable = isDisplayable(chatMessage);
            // 是否需要上报已读
            boolean needMarkRead = displayable;
            if(needMarkRead)
            {
                this.chatInstance.listAdapter.addOrUpdateMessage(chatMessage);
                scrollToBottom();
            }
            else
            {
                // Example: an unread delete message removes its target and is still marked,
                // whereas an unread read receipt only updates read state and is not marked.
                needMarkRead = true;
                ChatMessageType chatMessageType = ChatMessageType.typeOf(chatMessage.getType());
                switch(chatMessageType)
                {
                    case CMT_del_msg:
                        this.chatInstance.listAdapter.removeMessage((DeleteMessage)chatMessage);
                        break;
                    case CMT_read:
                        needMarkRead = false;
                        this.chatInstance.listAdapter.updateMessages((ReadMessage)chatMessage);
                        break;
                    default:
                        break;
                }
            }
            if(chatMessage.getReadStatus() == 0 && needMarkRead)
            {
                ModuleRegistry.getBindingService().sendVoiceMessageNow(groupId, userId, chatMessage.getMsgId());
            }
        }
        if(listener != null)
        {
            listener.onMessageChanged(gwId, chatMessage, displayable);
        }
    }

    /**
     * For a user chat the groupId argument carries the user id, and the profile lookup requests
     * that user's data when it is not cached. Input is cleared and paging restarts at 0 before
     * subscribing.
     */
    public void openChatWith(boolean groupMode, String groupId, long startId)
    {
        this.groupMode = groupMode;
        this.startId = startId;
        if(groupMode)
        {
            this.groupId = groupId;
            this.userId = null;
            this.getChatInstance().pageView.refresh();
        }
        else
        {
            this.groupId = null;
            this.userId = groupId;
            // getUserIdLong turns a non-numeric id into 0.
            this.getCachedInstance(getUserIdLong().longValue());
        }
        chatInstance.inputPanel.clearInput();
        pageIndex = 0;
        subscribeChat();
    }

    /**
     * Replaces the whole list with the displayable messages. When b is false the list becomes
     * empty, but the listener still receives the raw list. Filtering also binds fixed-category
     * messages as a side effect.
     */
    @Override
    public void onMessages(boolean b, List list)
    {
        Logger.log(Logger.describe(list));
        List arrayList = new ArrayList();
        if(b)
        {
            for(ChatMessage chatMessage : (List<ChatMessage>)list)
            {
                if(isDisplayable(chatMessage))
                {
                    arrayList.add(chatMessage);
                }
            }
        }
        if(arrayList.size() < 5)
        {
            if(isGroup())
            {
                getStartId();
            }
            else
            {
                getUserIdLong().longValue();
            }
        }
        this.chatInstance.listAdapter.setItems(arrayList);
        scrollToBottom();
        if(this.listener != null)
        {
            this.listener.onListChanged(b, list);
        }
    }


    @Override
    public boolean onItemMessage(ChatMessage message, boolean longClick)
    {
        // Delegates to the callback and returns false when no callback is set.
        return callback != null ? callback.onItemMessage(message, longClick) : false;
    }

    /**
     * Converts the uid to its decimal string. Errors while opening are logged.
     */
    public void openUserById(long userId)
    {
        try
        {
            openUser(String.valueOf(userId));
        }
        catch(Exception e)
        {
            Logger.error(e);
        }
    }

    public void openUser(String userId)
    {
        openChatWith(false, userId, 0);
    }

    /**
     * Merges a page loaded by pull-to-refresh. The refresh indicator stops in every case. An empty
     * page turns pull refresh off. Displayable messages are placed before the current items, and
     * the selection moves to the first old item so the view does not jump.
     */
    @Override
    public void onMessagesRemoved(boolean isLoad, List list)
    {
        Logger.log(Logger.describe(list));
        this.chatInstance.messageList.stopRefresh();
        if(isLoad)
        {
            if(list.size() < 1)
            {
                this.chatInstance.messageList.setPullRefreshEnable(false);
            }
            List arrayList = new ArrayList();
            for(ChatMessage chatMessage : (List<ChatMessage>)list)
            {
                if(isDisplayable(chatMessage))
                {
                    arrayList.add(chatMessage);
                }
            }
            int loadedCount = arrayList.size();
            if(this.chatInstance.listAdapter.getItems() != null)
            {
                arrayList.addAll(this.chatInstance.listAdapter.getItems());
            }
            this.chatInstance.listAdapter.setItems(arrayList);
            // Uses the displayable page size. For example, 20 displayable messages selects position 20.
            this.chatInstance.messageList.setSelection(loadedCount);
        }
        if(this.listener != null)
        {
            this.listener.onListAppended(isLoad, list);
        }
    }

    /**
     * Returns false for null or listener-rejected messages. It stamps the message's category.
     * Fixed-category messages are bound directly into chatLayout and return false, so they never
     * enter the list. Other categories count only when their type maps to a message class.
     */
    public boolean isDisplayable(ChatMessage chatMessage)
    {
        if(chatMessage != null && (listener == null || listener.isMessageEnabled(chatMessage)))
        {
            ChatMessageType chatMessageType = ChatMessageType.typeOf(chatMessage.getType());
            chatMessage.setCategory(chatMessageType.getCategory());
            switch(chatMessageType.getCategory())
            {
                case CPT_Fixed:
                    bindPendingMessage(chatMessage, obtainItem(null, chatMessage, this.chatInstance, chatMessage.isSelf()));
                    break;
                default:
                    if(chatMessageType.getMessageClass() != null)
                    {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Returns the cached profile, or null on a miss. Every miss registers a new
     * ChatAdapterListener for the uid, so repeated misses register repeatedly.
     */
    public synchronized UserInfo getCachedInstance(long uid)
    {
        UserInfo chatInstance = (UserInfo)instanceMap.get(uid);
        if(chatInstance == null)
        {
            if(uid == App.uid)
            {
            }
            ModuleRegistry.getBindingService().registerCallback(uid, new ChatAdapterListener(this));
        }
        return chatInstance;
    }

    public ChatType getChatMode()
    {
        return this.chatMode;
    }

    /**
     * Builds a message from the current group and user ids and shows it through appendRecord.
     */
    public void sendText(String body)
    {
        appendRecord(new CustomChatMessage(groupId, userId, body));
    }

    @Override
    public boolean onItemLongPress(ChatMessage chatMessage)
    {
        if(callback != null)
        {
            return callback.onItemLongPress(chatMessage);
        }
        return false;
    }

    @Override
    public void onLoadStart()
    {
        // Pre-increment: after an open, the first pull asks for page 1, the next for page 2, and
        // so on.
        ModuleRegistry.getBindingService().loadRecentMessages(this.groupId, this.userId, ++pageIndex);
    }

    public void setAnchorId(long anchorId)
    {
        this.anchorId = anchorId;
    }

    public void setPendingMention(String pendingMention)
    {
        this.pendingMention = pendingMention;
    }

    @Override
    public void onLoadEnd()
    {
    }

    public boolean isGroup()
    {
        return groupMode;
    }

    public String getGroupId()
    {
        return groupId;
    }

    /**
     * Null becomes empty text. The input panel is opened before its edit box is filled.
     */
    public void setInputText(String str)
    {
        if(str == null)
        {
            str = "";
        }
        chatInstance.inputPanel.openInput();
        chatInstance.inputPanel.getInputEdit().setText(str);
    }

    public String getUserId()
    {
        return userId;
    }

    /**
     * Parses userId. Null or non-numeric text, as in a group chat where userId is null, logs the
     * error and gives 0.
     */
    public Long getUserIdLong()
    {
        Long userIdLong;
        try
        {
            userIdLong = Long.valueOf(userId);
        }
        catch(Exception e)
        {
            Logger.error(e);
            userIdLong = 0L;
        }
        return userIdLong;
    }

    public long getStartId()
    {
        return startId;
    }

    public boolean isLoadMoreEnabled()
    {
        return loadMoreEnabled;
    }

    public ChatAdapter.ChatInstance getChatInstance()
    {
        return chatInstance;
    }

    public void clearInput()
    {
        getChatInstance().inputPanel.clearInput();
    }

    /**
     * Empties the shown message list.
     */
    public void clearMessages()
    {
        this.chatInstance.listAdapter.setItems(new ArrayList());
    }

    /**
     * Replaces the menu panel's actions with the image action alone.
     */
    public void sendImage()
    {
        ArrayList arrayList = new ArrayList();
        arrayList.add(ActionType.IMG);
        this.chatInstance.menuPanel.setActions(arrayList);
    }

    public void scrollToBottom()
    {
        if(getChatInstance().messageList != null)
        {
            // An empty list selects index -1.
            getChatInstance().messageList.setSelection(getChatInstance().listAdapter.getCount() - 1);
        }
    }

    public long getAnchorId()
    {
        return this.anchorId;
    }

    public String getPendingMention()
    {
        return this.pendingMention;
    }

    /**
     * Does nothing unless subscribed, so a second call is harmless. The event bus is left only
     * when the status event was registered.
     */
    public void onDestroy()
    {
        if(registered)
        {
            registered = false;
            if(statusRegistered)
            {
                statusRegistered = false;
                EventBus.getInstance().unregister(this);
            }
            ModuleRegistry.getBindingService().removeListener(this);
        }
    }

    /**
     * Slides the container's first child from its current offset down to 300dp over 300 ms.
     * ChatAnimationListener handles the end of the animation. container must be set.
     */
    public void hideUserCard()
    {
        if(container.getChildAt(0) != null)
        {
            ObjectAnimator animator = ObjectAnimator.ofFloat(container.getChildAt(0), "translationY", new float[]{com.nineoldandroids.view.ViewHelper.getTranslationY(container.getChildAt(0)), DensityUtil.dp2px(300.0F)});
            animator.addListener(new ChatAnimationListener(this));
            animator.setDuration(300L).start();
        }
    }

    /**
     * True when the header bar or the menu panel content is shown. False when either holder is
     * missing.
     */
    public boolean isCardVisible()
    {
        if(getChatInstance().headerBar != null && getChatInstance().menuPanel != null)
        {
            View iView = getChatInstance().headerBar.getContentView();
            View iView2 = getChatInstance().menuPanel.getContentView();
            if(iView != null && iView.isShown() || iView2 != null && iView2.isShown())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 聊天数据持有。
     */
    public static class ChatInstance {

        public Context context = null;

        public ChatAdapter adapter = null;

        /**
         * Input panel behind clearInput, openInput and the edit box used by setInputText.
         */
        public ChatGiftBar inputPanel = null;

        /**
         * Refreshed when a group is opened and on topic_top_users messages.
         */
        public ChatNoticeBar pageView = null;

        public ChatPanelView menuPanel = null;

        public ChatShortcutBar headerBar = null;

        /**
         * Receives fixed-category items from bindPendingMessage.
         */
        public ChatViewLayout chatLayout = null;

        /**
         * Data of the shown message list. It is replaced by setItems or changed one message at a
         * time.
         */
        public ChatMessageAdapter listAdapter = null;

        public ChatInputBar topBar = null;

        public ChatInputBar bottomBar = null;

        /**
         * Pull-refresh list. Its selection is moved by scrollToBottom and after an older page is
         * merged.
         */
        public ExListView messageList = null;

    }
}
