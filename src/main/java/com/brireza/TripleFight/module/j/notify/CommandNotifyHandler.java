/*
 * Shows a server command notice built from a NotifyMessage and its stored NotifyBean. In the
 * foreground, it posts a ShowDialogTask to the EventBus and shows a popup card. In the background,
 * it builds a LaunchActivity intent from the default button and loads the notice image with an
 * AvatarLoadCallback. Each display is gated by its own showType flag from NotifyManager.
 */
package com.brireza.TripleFight.module.j.notify;

import android.content.Intent;

import com.juxin.mumu.bean.event.EventBus;
import com.brireza.TripleFight.db.notify.NotifyBean;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.baseui.CommonDialog;
import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.module.push2.NotifyManager;
import com.brireza.TripleFight.module.j.message.ActionButton;
import com.brireza.TripleFight.module.j.message.NotifyMessage;

public class CommandNotifyHandler extends NotifyHandler {

    /**
     * The listeners pass this bean's id to deleteNotify and handleCommand.
     */
    NotifyBean bean;
    NotifyMessage message;

    public CommandNotifyHandler(NotifyMessage message, NotifyBean bean) {
        this.message = message;
        this.bean = bean;
    }

    /**
     * There is nothing to parse, because the content arrives through the constructor.
     */
    @Override
    public void parse(String json) {
    }

    /**
     * Package-private so that ShowDialogTask can run it. The cancel button is added when there is
     * at least one button, and the confirm button always carries the default button's key and
     * command.
     */
    final void showDialog() {
        if (NotifyManager.isSystemFlag(message.getShowType())) {
            ActionButton actionButton = message.getDefaultButton();
            CommonDialog dialog = CommonDialog.createDialog(App.serviceContext)
                    .setTitleText(message.getTitle())
                    .setSubtitleText(message.getContent());

            if (message.getButtons().size() >= 1) {
                dialog.setLeftButton("取消", new DismissDialogListener(this));
            }

            dialog.setRightButton(actionButton.getKey(), new ConfirmListener(this, actionButton));
        }
    }

    private void showMessageCard() {
        if (NotifyManager.isNotifyFlag(message.getShowType())) {
            MessageCardView cardView = new MessageCardView(App.appContext);
            cardView.findViews();

            // A lone button's card goes through a ShowMessageTask on the EventBus, and its action
            // deletes the stored notice. With zero or several buttons, the default button is used
            // and the card is added at once.
            if (message.getButtons().size() == 1) {
                cardView.setContent(message.getTitle(), message.getContent(), message.getImg(),
                        null, null, ((ActionButton) message.getButtons().get(0)).getKey(),
                        new CancelListener(this, cardView));
                EventBus.getInstance().post(new ShowMessageTask(this, cardView));
            } else {
                final ActionButton actionButton = message.getDefaultButton();
                cardView.setContent(message.getTitle(), message.getContent(), message.getImg(),
                        "", new DeleteMessageListener(this, cardView), actionButton.getKey(),
                        new OpenChatClickListener(this, actionButton, cardView));

                PopupManager.getInstance().addMessage(cardView);
            }
        }
    }

    private void showRoomNotice() {
        if (NotifyManager.isRoomFlag(message.getShowType())) {
            Intent intent = buildIntent(message, message.getUid());
            ModuleRegistry.getMediaModule().reqImage(message.getImg(), 100, new AvatarLoadCallback(this, intent), null);
        }
    }

    @Override
    public void show() {
        // The dialog and the card each test their own flag, so one notice may show both, one or
        // neither.
        if (ModuleRegistry.getAppModule().isForeground()) {
            // 显示对话框系统通知
            EventBus.getInstance().post(new ShowDialogTask(this));

            // 弹顶部弹窗
            showMessageCard();
        } else {
            showRoomNotice();
        }
    }
}
