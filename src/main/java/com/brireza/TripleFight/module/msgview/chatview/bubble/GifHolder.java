/*
 * Binds a big-face GIF message to its image view. It loads the GIF from a local file named after
 * the face ID, or downloads the file to that path first. refresh must run before bindContent so
 * that gifView is set. A download finishes later through GifDownloadCallback, which calls
 * loadGifFile with the same view, path and URL.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.widget.ImageView;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.utils.DirManager;
import com.juxin.mumu.bean.utils.DirType;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.chat.message.BigFaceMessage;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;
import com.brireza.TripleFight.third.picker.PickerFileUtil;

/**
 * gif图异聊项信息
 */

public class GifHolder extends BaseChatMediaItem {

    public GifHolder(Context context, ChatAdapter.ChatInstance chatInstance, boolean isMe) {
        super(context, chatInstance, R.layout.item_message_gif, isMe);
    }

    /**
     * Package-visible so GifDownloadCallback can pass it to loadGifFile; stays null until refresh
     * runs.
     */
    ImageView gifView = null;

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo userInfo) {
        if (msg == null || !(msg instanceof BigFaceMessage))
            return false;

        BigFaceMessage ptq_msg = (BigFaceMessage) msg;
        final String url = ptq_msg.getPicUrl();
        // When the view is already tagged with this URL, nothing is reloaded, so a view already
        // showing this GIF is not cleared.
        if (!isSameTag(gifView, url)) {
            // Cleared first so the previous message's image does not stay visible while the file
            // loads or downloads.
            gifView.setImageDrawable(null);

            // Cache path, e.g. face ID 42 gives "<image dir>42_gif.gif".
            String sd_path = DirManager.getPath(DirType.DT_SD_EXT_APP_Img) + ptq_msg.getBigFaceId() + "_gif.gif";
            if (PickerFileUtil.isFileExist(sd_path)) {
                loadGifFile(gifView,sd_path, url);
            } else {
                ModuleRegistry.requestHelper.downloadAndCacheFile(url, sd_path, "gif", new GifDownloadCallback(this, url));
            }
        } else {
            Logger.info(url);
        }
        return true;
    }

    @Override
    public boolean onItemMessage(ChatMessage msg, boolean isSender) {
        super.onItemMessage(msg, isSender);
        return true;
    }

    @Override
    public void refresh() {
        gifView = (ImageView) findView(R.id.gifView);
    }

    @Override
    public boolean shouldShowTime() {
        return false;
    }

}
