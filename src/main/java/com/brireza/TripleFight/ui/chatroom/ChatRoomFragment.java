/*
 * Runs the chat pane. onCreateView inflates the layout, adds the two header views, starts joining
 * the room named by the user center's room tag behind a loading dialog, then binds four shortcut
 * buttons with their badges and subscribes to input, mention, network and IM-status events.
 * chatRoomName stays empty until applyRoomInfo stores a tag, and an empty name or an App.connState
 * other than AC_Run makes network and status events rejoin the room through RejoinRoomCallback. A
 * layout listener added on resume posts MT_Input_Close when the bottom edge drops by more than a
 * third of the screen height, and onDestroy releases the chat adapter and unregisters every event.
 */
package com.brireza.TripleFight.ui.chatroom;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.ConnState;
import com.brireza.TripleFight.module.baseui.BadgeView;
import com.brireza.TripleFight.module.baseui.BaseFragment;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.center.tag.TagStats;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.msgview.chatview.ChatViewLayout;
import com.brireza.TripleFight.module.unread.UnreadTab;
import com.brireza.TripleFight.module.utils.IntentUtils;
import com.brireza.TripleFight.ui.chatroom.item.BroadcastHeaderView;
import com.brireza.TripleFight.ui.chatroom.item.RoomHeaderView;
import com.brireza.TripleFight.ui.utils.KeyboardUtils;
import com.brireza.TripleFight.ui.utils.Navigator;

public class ChatRoomFragment extends BaseFragment implements View.OnClickListener, View.OnLayoutChangeListener,EventListener {
    /*聊天布局 start*/
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private RoomHeaderView chatItem;
    /**
     * Package-private header views placed into the left and right containers by initChatViews.
     */
    BroadcastHeaderView onlineItem;
    private View inputBar;
    /**
     * Null until initChatViews runs. applyRoomInfo, onEvent, onDestroy and onLayoutChange all
     * dereference it.
     */
    ChatViewLayout chatView = null;
    private LinearLayout messageContainer;
    /*聊天布局 end*/
    /*任务按钮 start*/
    private View rootView2;
    /**
     * These badges are bound again to their unread tabs on every resume.
     */
    private BadgeView petBadge;
    private BadgeView messageBadge;
    private BadgeView combatBadge;
    private BadgeView mallBadge;
    /*任务按钮 end*/
    private int keyboardThreshold = 0;
    /**
     * An empty name means no room has been entered yet, and the reload checks treat it that way.
     */
    private String chatRoomName = "";
    
    /**
     * Needs chatView, so it must run after onCreateView. The steps are: store the tag, open the
     * adapter group, attach the container, then announce the join (true) and the total user count
     * on the bus.
     */
    void applyRoomInfo(TagStats model) {
        this.setChatRoomName(model.getTag());
        chatView.getChatAdapter().openGroup(model.getTag());
        chatView.getChatAdapter().setContainer(messageContainer);
        // 通知已进入聊天室
        EventData data = new EventData();
        data.setData(true);
        EventBus.getInstance().post(MessageType.MT_ChatRoom_Join, data);
        // 在线人数
        EventData number = new EventData();
        number.setData(model.getTotal());
        EventBus.getInstance().post(MessageType.MT_RoomNumber_Change, number);
    }

    private void setChatRoomName(String tag) {
        this.chatRoomName = tag;
    }

    private void bindViews() {
        // Runs after initChatViews in onCreateView, so the chat views already exist when events
        // start arriving.
        rootView2 = findView(R.id.root_layout2);
        findView(R.id.activity_task_ll).setOnClickListener(this);
        findView(R.id.activity_message_ll).setOnClickListener(this);
        findView(R.id.activity_combat_ll).setOnClickListener(this);
        findView(R.id.activity_mall_ll).setOnClickListener(this);
        petBadge = (BadgeView)findView(R.id.activity_task_unread);
        messageBadge = (BadgeView)findView(R.id.activity_message_unread);
        combatBadge = (BadgeView)findView(R.id.activity_combat_unread);
        mallBadge = (BadgeView)findView(R.id.activity_mall_unread);
        
        // All five subscriptions are removed together by unregister(this) in onDestroy.
        EventBus.getInstance().register(MessageType.MT_Input_Open, this);
        EventBus.getInstance().register(MessageType.MT_Input_Close, this);
        EventBus.getInstance().register(MessageType.MT_Chat_AT, this);
        EventBus.getInstance().register(MessageType.MT_Sys_Net, this);
        EventBus.getInstance().register(MessageType.MT_App_IMStatus, this);
        keyboardThreshold = ModuleRegistry.getAppModule().getScreenHeight()/3;
    }

    private void initChatViews() {
        leftContainer = (LinearLayout) findView(R.id.chat_left_container);
        rightContainer = (LinearLayout) findView(R.id.chat_right_container);
        inputBar = findView(R.id.chat_input_bar);
        chatItem = new RoomHeaderView(getActivity());
        leftContainer.addView(chatItem.getContentView());
        onlineItem = new BroadcastHeaderView(getActivity());
        rightContainer.addView(onlineItem.getContentView());
        chatView = (ChatViewLayout) findView(R.id.chat_content_container);
        messageContainer = (LinearLayout) findView(R.id.message_visable_container);

        // The dialog is shown before the join request. JoinRoomCallback gets this fragment to work
        // with the result.
        LoadingDialog.show(getActivity(), "正在进入聊天室....");
        ModuleRegistry.getUserCenterModule().joinRoom(ModuleRegistry.getUserCenterModule().getRoomInfo().getTag(), new JoinRoomCallback(this));
        chatView.getChatAdapter().setTypingListener(new ChatEventHandler(this));
        chatView.getChatAdapter().setMentionListener(new ChatActionHandler(this));
    }

    @Override
    public void onEvent(MessageType type, EventData data) {
        switch (type) {
            case MT_Input_Open:
                // While typing, the bottom input bar is hidden along with any open user card.
                // MT_Input_Close shows the bar again.
                inputBar.setVisibility(View.GONE);
                chatView.getChatAdapter().hideUserCard();
                break;
            case MT_Input_Close:
                inputBar.setVisibility(View.VISIBLE);
                break;
            case MT_Chat_AT:
                // The data must hold a UserProfile, otherwise the cast fails. A null profile is
                // ignored, and a valid one is added as a mention before the keyboard opens.
                UserProfile user = (UserProfile) data.getData();
                if (null != user) {
                    chatView.getChatAdapter().mentionUser(user.getUid(), user.getNickname());
                    KeyboardUtils.showKeyboard(getActivity());
                }
                break;
            case MT_App_IMStatus:
                // The Bundle's int "type" chooses the action: 0 rejoins only when no room name is
                // set or the connection is not running, 3 reports the drop and sets AC_Fall so
                // later checks will rejoin, and any other value is ignored.
                switch (((Bundle) data.getData()).getInt("type")) {
                    case 0:
                        if (TextUtils.isEmpty(this.chatRoomName) || (App.connState != ConnState.AC_Run)) {
                            this.reloadChatRoom();
                        }
                        break;
                    case 3:
                        ToastUtils.show("您已掉线!");
                        App.connState = ConnState.AC_Fall;
                        break;
                    default:
                        break;
                }
                break;
            case MT_Sys_Net:
                if (TextUtils.isEmpty(this.chatRoomName) || (App.connState != ConnState.AC_Run))
                    this.reloadChatRoom();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the first join in initChatViews, this shows no loading dialog and uses
     * RejoinRoomCallback. The room tag is read fresh on each call.
     */
    public void reloadChatRoom() {
        ModuleRegistry.getUserCenterModule().joinRoom(ModuleRegistry.getUserCenterModule().getRoomInfo().getTag(), new RejoinRoomCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_task_ll:
                // Tasks and mall open through IntentUtils.openPage with a page code, while
                // messages and combat go through Navigator.
                IntentUtils.openPage(getActivity(), 4);
                break;
            case R.id.activity_message_ll:
                Navigator.openChatRoomMessage(getActivity());
                break;
            case R.id.activity_combat_ll:
                Navigator.openCombat(getActivity());
                break;
            case R.id.activity_mall_ll:
                IntentUtils.openPage(getActivity(), 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        inflateRootView(R.layout.fragment_chat_room);
        initChatViews();
        bindViews();
        
        return getRootView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released before the bus subscriptions are removed. Both steps assume
        // onCreateView has run.
        chatView.getChatAdapter().onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The value is positive when the bottom edge moved down. For example, a bottom going from
        // 1100 to 1920 gives 820, which is above a threshold of 640 and counts as the keyboard
        // closing.
        final int distanceBottom = bottom - oldBottom;

        // 布局底部明显下移时视为软键盘已收起
        if (oldBottom != 0 && bottom != 0 && distanceBottom > keyboardThreshold) {
            // While a user card is visible, no close is posted, so the input state is left as it
            // is.
            if (!chatView.getChatAdapter().isCardVisible()) {
                Logger.debug("------>Close Keyboard");
                EventBus.getInstance().post(MessageType.MT_Input_Close, (EventData) null);
            }
        }
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        super.onResume();

        // Badges are rebound on every resume, with the server's counts now.
        ModuleRegistry.getLocationModule().refresh();
        ModuleRegistry.getLocationModule().bindBadge(UnreadTab.pet, petBadge);
        ModuleRegistry.getLocationModule().bindBadge(UnreadTab.my_message, messageBadge);
        ModuleRegistry.getLocationModule().bindBadge(UnreadTab.combat_gains, combatBadge);
        ModuleRegistry.getLocationModule().bindBadge(UnreadTab.mall, mallBadge);
        
        // The guard is there because addOnLayoutChangeListener exists only from API 11 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            rootView2.addOnLayoutChangeListener(this);
        }
    }
    
}
