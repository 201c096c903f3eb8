/*
 * Runs when the sender's profile arrives for a notice registered by FriendNotifyHandler.show,
 * following the same steps as ChatCallback. In the foreground it shows a popup card unless the uid
 * matches the chat tag. Otherwise it updates summary item 99, refreshes the lock-screen setting
 * and posts a system notification. Unlike ChatCallback, it adds no nickname to the media module's
 * users, the card has no subtitle, and the open action goes through FriendOpenListener.
 */
package com.brireza.TripleFight.module.j.notify;

import android.content.Intent;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.ProfileListener;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.module.j.message.CmdData;
import com.brireza.TripleFight.ui.main.LaunchActivity;
import com.brireza.TripleFight.ui.notification.NotificationHelper;

class FriendCallback implements ProfileListener {

    final FriendNotifyHandler owner;
    /**
     * Snapshots taken at registration: the total unread messages and the number of senders.
     */
    final int messageCount;
    final int senderCount;

    FriendCallback(FriendNotifyHandler owner, int messageCount, int senderCount) {
        this.owner = owner;
        this.messageCount = messageCount;
        this.senderCount = senderCount;
    }

    @Override
    public void onProfile(boolean success, UserInfo info) {

        if (success && !owner.sent) {
            // Stale callbacks stop here. With messageCount 2 and a current total of 3, a newer
            // message has registered its own callback, which will act instead.
            if (messageCount >= ModuleRegistry.getMediaModule().getTotalCount()) {
                if (ModuleRegistry.getAppModule().isForeground()) {
                    // A uid of 0 always gets a card. Any other uid gets none while its text equals
                    // getChatTag.
                    if (owner.getUid() == 0 || !String.valueOf(owner.getUid()).equals(ModuleRegistry.getMediaModule().getChatTag())) {
                        final MessageCardView card = new MessageCardView(App.appContext);
                        card.findViews();
                        card.setContent(info.getNickname(), "", info.getAvatar(), "",
                                new FriendDismissListener(this, card), "", new FriendOpenListener(this, info, card));

                        PopupManager.getInstance().addMessage(card);

                        owner.onDismiss();
                        owner.onPrepare();
                        // Set only when the card is shown, so a skipped card leaves sent false.
                        owner.sent = true;
                    }
                } else {
                    // An existing item 99 is added again with its count plus one as text; for
                    // example, a count of 4 gives "5".
                    if (ModuleRegistry.getMediaModule().getItem(99) != null) {
                        ModuleRegistry.getMediaModule().addItem(0, 99, "cmd_open_chatlist",
                                "", ModuleRegistry.getMediaModule().describeUsers(),
                                (ModuleRegistry.getMediaModule().getItem(99).getCount() + 1) + "" +
                                        "");
                    } else {
                        ModuleRegistry.getMediaModule().addItem(0, 99, "cmd_open_chatlist",
                                "", ModuleRegistry.getMediaModule().describeUsers(), "发来1条私信消息");
                    }

                    owner.updateLockScreen();

                    // Several senders get one summary notification that opens the chat list, with
                    // no avatar. One sender gets a notification that opens that chat, posted after
                    // FriendAvatarCallback loads the avatar.
                    if (senderCount > 1) {
                        Intent chatIntent = new Intent(App.appContext, LaunchActivity.class);
                        chatIntent.putExtra("cmdData", new CmdData("cmd_open_chatlist", "", 0));
                        NotificationHelper.showNotification(App.appContext,
                                chatIntent, 1,
                                null, "",
                                String.format("有 %d 个联系人给你发送了%d条新消息",
                                        senderCount, messageCount),
                                info.getNickname() + "",
                                ModuleRegistry.getAppModule().getServerTime());

                        owner.sent = true;
                    } else {
                        Intent chatIntent = new Intent(App.appContext, LaunchActivity.class);
                        chatIntent.putExtra("cmdData",
                                new CmdData("cmd_open_chat", "{\"uid\":" + info.getUid() + "}", 0));

                        ModuleRegistry.getMediaModule().reqImage(info.getAvatar(), 100,
                                new FriendAvatarCallback(this, chatIntent, info), null);
                    }
                }
            }
        }
    }
}
