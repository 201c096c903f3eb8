/*
 * Clickable span over a hint message's link text. A tap sends the message button's command and
 * data to the media module's handleCommand, and the link is drawn without an underline.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.j.message.ActionButton;
import com.brireza.TripleFight.module.chat.message.HintMessage;

class ProfileLinkSpan extends ClickableSpan {

    final RichTextHolder holder;
    final HintMessage message;

    ProfileLinkSpan(RichTextHolder holder, HintMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View widget) {
        // The button is read when the span is tapped, not when it is built.
        ActionButton actionButton = message.getButton();
        ModuleRegistry.getMediaModule().handleCommand(
                actionButton.getCmd(),
                actionButton.getData(),
                 0L,
                true);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super applies the link colour and underline; the underline is then switched off while
        // the colour is kept.
        ds.setUnderlineText(false);
    }
}
