/*
 * Private chat panel for one target user, using the AnimBottom window animation. show() creates
 * it, sets the target id and registers that id as the media module's chat tag. The id must be set
 * before onViewReady, because initViews opens that user in the chat adapter. For the
 * customer-service id it clears messages and caches a UserInfo built from resources and stored
 * kf_info values. Tapping the title hides the keyboard and dismisses the panel.
 */
package com.brireza.TripleFight.ui.utils;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.BaseDialogFragmentPanel;
import com.brireza.TripleFight.module.baseui.ViewReadyListener;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatViewLayout;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatViewCallback;
import com.brireza.TripleFight.ui.chat.type.MessageType;

public class ChatDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewReadyListener {

    /**
     * Stays 0 until setTargetUserId runs. The listener classes read it to title, filter and seed
     * the conversation.
     */
    long targetUserId = 0;

    ChatViewCallback chatListener = new ChatDialogAdapterListener(ChatDialog.this);
    private TextView titleView;

    public ChatViewLayout chatLayout;

    public ChatDialog() {
        setContent(R.layout.msg_chat_dialog, this);
    }

    private void initViews() {
        titleView = (TextView) findContentView(R.id.title);
        titleView.setOnClickListener(this);
        chatLayout = (ChatViewLayout) findContentView(R.id.chat_chat_layout);
        chatLayout.getChatAdapter().setRoomListener(new ChatMessageListener(ChatDialog.this));
        chatLayout.getChatAdapter().openUserById(targetUserId); // 设置聊天对象用户ID
        chatLayout.getChatAdapter().setListener(chatListener); // ChatViewCallback
        if (MessageType.fromId(targetUserId) == MessageType.kefu) {
            chatLayout.getChatAdapter().clearMessages();
            UserInfo mu = new UserInfo();
            mu.setUid(MessageType.kefu.typeId);
            mu.setNickname(getResources().getString(R.string.lable_kefu_name));
            mu.setAvatar(ModuleRegistry.getDataModule().getJsonString("kf_info", "kf_img", getResources().getString(R.string.lable_kefu_img)));
            chatLayout.getChatAdapter().cacheInstance(mu);
        }
        chatLayout.getChatAdapter().setCallback(new ChatFilterListener(ChatDialog.this));
    }

    /**
     * The id goes to the media module as a string chat tag before showing.
     * ChatDialogDismissListener removes the same string on dismiss.
     */
    public static void show(FragmentActivity activity, long targetUserId) {
        ChatDialog dialog = new ChatDialog();
        dialog.setTargetUserId(targetUserId);
        ModuleRegistry.getMediaModule().setChatTag(String.valueOf(targetUserId));
        dialog.showIn(activity);
    }

    /**
     * 显示顶部标题
     *
     * @param titleName
     */
    void showTitle(String titleName) {
        // An empty or null name is set unchanged. A name over 7 characters keeps its first 6 plus
        // an ellipsis, so "ABCDEFGH" shows as 与ABCDEF...的私信 ("private message with ABCDEF..."). A
        // 7-character name is shown whole.
        if (TextUtils.isEmpty(titleName)) {
            titleView.setText(titleName);
        } else if (titleName.length() > 7) {
            titleView.setText("与" + titleName.substring(0, 6) + "...的私信");
        } else {
            titleView.setText("与" + titleName + "的私信");
        }
    }

    final String getKefuText() {
        return ModuleRegistry.getDataModule().getJsonString("kf_info", "kf_msg", getResources().getString(R.string.lable_kefu_msg));
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override
    public void onViewReady(View _rootView) {
        setSizeRatio(1.0 , 0.5);
        setWindowAnimation(R.style.AnimBottom);
        initViews();
        setDismissCallback(new ChatDialogDismissListener(ChatDialog.this));
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden through the chat input's edit view before dismissing, so the chat
        // instance must already exist.
        KeyboardUtils.hideKeyboard(chatLayout.getChatAdapter().getChatInstance().inputPanel.getInputEdit());
        dismiss();
    }


}
