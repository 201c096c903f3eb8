/*
 * Shows a voice message as an icon with a duration label, plays it on tap and animates the icon
 * while it plays. The holder passes itself to the shared VoicePlayer as the play listener. Play
 * start and stop then come back through onPlayStart and onPlayStop, which start and stop the
 * animation. The played flag links a tap on an unread message to the next stop with a non-empty
 * url, which plays a short sound and clears the flag. isEnabled() decides, here and in the
 * animation helpers, whether the left or the right set of views and drawables is used.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.DensityUtil;
import com.shuisili.android.library.sound.SoundPlayer;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.VoiceMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.input.VoicePlayListener;
import com.brireza.TripleFight.module.msgview.chatview.input.VoicePlayer;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

/**
 * 语音消息样式
 */
public class VoiceMessageHolder extends BaseChatMediaItem implements VoicePlayListener {

    /**
     * One of the two side layouts, chosen in refresh.
     */
    private View container = null;
    private ImageView voiceIcon = null;
    private TextView durationText = null;
    /**
     * Held so stopAnimation can stop the running frame animation.
     */
    private AnimationDrawable voiceAnimation = null;
    /**
     * Set when an unread message is tapped and cleared when the finish sound plays.
     */
    private boolean played = false;

    public VoiceMessageHolder(Context context, ChatAdapter.ChatInstance instance, boolean isleft) {
        super(context, instance, R.layout.chat_item_voice_msg, isleft);
    }

    @Override
    public void refresh() {
        if (isEnabled()) {
            container = findView(R.id.voice_msg_leftlayout);
            voiceIcon = (ImageView) findView(R.id.voice_msg_lefticon);
            durationText = (TextView) findView(R.id.voice_msg_leftduration);
        } else {
            container = findView(R.id.voice_msg_rightlayout);
            voiceIcon = (ImageView) findView(R.id.voice_msg_righticon);
            durationText = (TextView) findView(R.id.voice_msg_rightduration);
        }

        // Only the chosen side is made visible here; the other side's views are not touched.
        container.setVisibility(View.VISIBLE);
    }

    private void startAnimation() {
        if (isEnabled()) {
            voiceIcon.setImageResource(R.anim.anim_voicemsg_left_playing);
        } else {
            voiceIcon.setImageResource(R.anim.anim_voicemsg_right_playing);
        }

        // The drawable set from the animation resource is cast to AnimationDrawable before
        // starting.
        voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
        voiceAnimation.start();
    }

    private void stopAnimation() {
        // Stop may arrive before any start, so a null animation is skipped, but the static icon is
        // still restored.
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        if (isEnabled()) {
            voiceIcon.setImageResource(R.drawable.chat_msg_lefticon);
        } else {
            voiceIcon.setImageResource(R.drawable.chat_msg_righticon);
        }
    }

    @Override
    public boolean onItemMessage(ChatMessage msg, boolean longClick) {
        if (msg == null || !(msg instanceof VoiceMessage)) {
            // Returns true even for non-voice messages, so the tap still counts as handled.
            return true;
        }
        VoiceMessage item = (VoiceMessage) msg;

        // The local path is tried first, with the URL as the fallback.
        String locUrl = item.getLocalPath();
        if (TextUtils.isEmpty(locUrl)) {
            locUrl = item.getUrl();
        }
        Logger.debug(locUrl);
        // Passing this makes the holder receive the start and stop callbacks.
        VoicePlayer.getInstance().play(locUrl, this);

        // Read status 1 marks the message unread. Clearing it hides the unread view and arms the
        // finish sound.
        if (item.getReadStatus() == 1) {
            played = true;
            item.setReadStatus(0);
            if (listener != null) {
                // listener comes from the base class and is checked for null before its status
                // icon is hidden.
                listener.statusIcon.setVisibility(View.GONE);
            }
        }
        // Runs on every tap, read or unread, with the message's channel, whisper and message ids.
        ModuleRegistry.getBindingService().sendVoiceMessageNow(item.getChannelId(), item.getWhisperId(), item.getMsgId());

        return true;
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo info) {
        if (msg == null || !(msg instanceof VoiceMessage)) {
            return false;
        }
        VoiceMessage item = (VoiceMessage) msg;
        this.durationText.setText(item.getLength() + "s");
        // The width grows with the square root of the length: 1 s gives 20 dp, 5 s gives 40 dp and
        // 10 s gives 50 dp.
        this.durationText.setWidth(DensityUtil.dp2px((float) (20 + (10 * Math.sqrt(item.getLength() - 1)))));
        return true;
    }

    @Override
    public void onMessageAction(ChatMessage msg) {
        if (msg == null || !(msg instanceof VoiceMessage)) {
            return;
        }
        VoiceMessage item = (VoiceMessage) msg;
        // Sends the voice again using the remote URL and length, not the local path.
        ModuleRegistry.getBindingService().sendVoiceById(item.getWhisperId(), item.getSenderUid(), item.getUrl(), item.getLength());
    }

    @Override
    public void onPlayStart(String url) {
        startAnimation();
    }

    @Override
    public void onPlayStop(String url) {
        stopAnimation();
        // The sound plays only after a tap that marked an unread message, and only once, because
        // played is reset first.
        if (played && !TextUtils.isEmpty(url)) {
            played = false;
            SoundPlayer.play(R.raw.voice_msg);
        }
        Logger.debug(url);
    }

}
