/*
 * Announces a private message once the sender's profile has loaded. In the foreground it queues a
 * popup card showing the nickname and the raw content, with dismiss and profile-dialog listeners.
 * In the background it updates item 99 and the lock screen, replaces the content with its
 * SmileyParser simple form, then posts a summary notification or loads the avatar for
 * ImageLoadCallback. The owner's sent flag and content are shared with that callback.
 */
package com.brireza.TripleFight.module.j.notify;

import android.content.Intent;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.msgview.chatview.input.SmileyParser;
import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.module.j.message.CmdData;
import com.brireza.TripleFight.module.chat.ProfileListener;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.ui.main.LaunchActivity;
import com.brireza.TripleFight.ui.notification.NotificationHelper;

class PrivateMessageHandler implements ProfileListener {
    final PrivateMessage owner;
    /**
     * Snapshots from PrivateMessage.show: the media module's total count and its key count, taken
     * right after this message was counted.
     */
    final int initialCount,currentCount;

    PrivateMessageHandler(PrivateMessage _owner,int _initial,int _current){
        owner=_owner;
        initialCount=_initial;
        currentCount=_current;
    }

    @Override
    public void onProfile(boolean status, UserInfo info) {
        if (status && !owner.sent) {
            // If the total has grown past the snapshot, for example 2 against 3, a newer message's
            // handler will announce instead, so this one returns.
            if (initialCount < ModuleRegistry.getMediaModule().getTotalCount())
                return;

            // The nickname is recorded before the foreground test, so the open-chat return below
            // still leaves it added.
            ModuleRegistry.getMediaModule().addUser(info.getNickname());
            if (ModuleRegistry.getAppModule().isForeground()) {
                if (owner.getUid() != 0 && (String.valueOf(owner.getUid())).equals(ModuleRegistry.getMediaModule().getChatTag()))
                    return; //收到正在聊天的人的消息，无需提示

                //显示liveview
                MessageCardView notice=new MessageCardView(App.appContext);
                notice.findViews();
                notice.setContent(info.getNickname()
                        , owner.content
                        , info.getAvatar()
                        , ""
                        , new DismissClickListener(this,notice)
                        , ""
                        , new ProfileClickListener(this,notice));
                PopupManager.getInstance().addMessage(notice);
                // After the card is queued the owner's onDismiss and onPrepare run in that order;
                // sent then blocks repeat profile callbacks.
                owner.onDismiss();
                owner.onPrepare();

                owner.sent=true;
            } else {
                // An existing item 99 gets its count plus one as text (1 becomes "2"); otherwise
                // the item is created with the fixed text.
                if(ModuleRegistry.getMediaModule().getItem(99)!=null){
                    ModuleRegistry.getMediaModule().addItem(0,99, "cmd_open_chatlist",""
                            , ModuleRegistry.getMediaModule().describeUsers()
                            ,(ModuleRegistry.getMediaModule().getItem(99).getCount()+1)+"");
                }else{
                    ModuleRegistry.getMediaModule().addItem(0,99, "cmd_open_chatlist",""
                            ,ModuleRegistry.getMediaModule().describeUsers()
                            ,"发来1条私信消息");
                }

                // This runs before the content is simplified on the next line, so it still sees
                // the raw content.
                owner.updateLockScreen(); //更新LockScreen的文字消息等等

                // The content is overwritten in place, so both the summary ticker and
                // ImageLoadCallback's text use the simplified form; the foreground popup above
                // used the raw text.
                owner.content = SmileyParser.getSimpleSmiledText(owner.content);
                //通知栏提示
                if (currentCount > 1) {
                    // With more than one key counted, one notification without a bitmap opens the
                    // chat list, and its ticker is the nickname followed directly by the content.
                    Intent intent = new Intent(App.appContext, LaunchActivity.class);
                    intent.putExtra("cmdData", new CmdData("cmd_open_chatlist", "", 0));
                    NotificationHelper.showNotification(App.appContext, intent, 1
                            , null, "", String.format("有 %d 个联系人给你发送了%d条新消息", currentCount, initialCount)
                            , info.getNickname() + "" + owner.content
                            , ModuleRegistry.getAppModule().getServerTime()
                    );
                    owner.sent=true;
                } else {
                    // Otherwise the intent opens this sender's chat with a {"uid":...} payload,
                    // and ImageLoadCallback posts after the avatar loads; sent is left false here.
                    Intent intent = new Intent(App.appContext, LaunchActivity.class);
                    intent.putExtra("cmdData", new CmdData("cmd_open_chat", "{\"uid\":" + info.getUid() + "}", 0));
                    ModuleRegistry.getMediaModule().reqImage(info.getAvatar(),100, new ImageLoadCallback(this,intent,info), null);
                }
            }
        }
    }
}
