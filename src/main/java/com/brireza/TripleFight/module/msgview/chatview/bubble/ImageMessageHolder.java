/*
 * Shows a picture message, preferring the local file path and falling back to the image URL, and
 * on tap opens the picture full screen in a gallery dialog. Remote URLs are loaded through the
 * binding service with a width limit of 400, while local files are decoded directly into the image
 * view. A long press on an own picture that is no longer sending opens a bottom menu instead; its
 * ImageDeleteListener deletes the message through the binding service.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.BitmapUtil;
import com.juxin.mumu.bean.util.FileUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.ImageGalleryDialog;
import com.brireza.TripleFight.module.baseui.buttom.ActionItem;
import com.brireza.TripleFight.module.baseui.buttom.ButtomListDialog;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.PicMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片消息控制类
 */
public class ImageMessageHolder extends BaseChatMediaItem {

    private ImageView imageView = null;

    public ImageMessageHolder(Context context, ChatAdapter.ChatInstance instance, boolean isleft) {
        super(context, instance, R.layout.chat_item_image_msg, isleft);
    }

    @Override
    public void refresh() {
        imageView = (ImageView) findView(R.id.image_msg_image);
    }

    /**
     * A long press opens a one-entry delete menu only for an own message that
     * is a picture no longer sending. Every other tap, including a long press, opens the
     * picture full screen.
     */
    @Override
    public boolean onItemMessage(final ChatMessage msg, boolean longClick) {
        // Base handling runs for every tap before this holder picks its own action.
        super.onItemMessage(msg, longClick);
        if (longClick && msg.isSelf() && msg instanceof PicMessage && !msg.isSending()) {
            List<ActionItem> items = new ArrayList<>();
            // The entry id is 1, but the listener acts on any entry without checking the id.
            items.add(new ActionItem(1, "删除"));
            ButtomListDialog bottomDialog = new ButtomListDialog(getChatInstance().context);
            bottomDialog.setListener(new ImageDeleteListener(this, msg));
            bottomDialog.showList(items, true);
            bottomDialog.show();

        } else {
            try {
                // A message that is not a PicMessage throws here and is only logged, so nothing
                // opens.
                final PicMessage image = (PicMessage) msg;

                String imageUrl = image.getLocalPath();
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = image.getImg();
                }

                // With neither a local path nor an image URL the tap does nothing.
                if (!TextUtils.isEmpty(imageUrl)) {
                    boolean isRemote = FileUtils.isNetUrl(imageUrl);
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(imageUrl);
                    // Opens a one-picture gallery at index 0; the last flag is true only when the
                    // path is not a network URL.
                    ImageGalleryDialog galleryDialog = new ImageGalleryDialog(getChatInstance().context, urls, 0, !isRemote);
                    galleryDialog.showContent();
                }
            } catch (Exception e) {
                Logger.error(e);
            }

        }
        // Always true, so every tap counts as handled.
        return true;
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo fromInfo) {

        if (msg == null || !(msg instanceof PicMessage)) {
            return false;
        }

        PicMessage item = (PicMessage) msg;

        String url = item.getLocalPath();
        if (TextUtils.isEmpty(url)) {
            url = item.getImg();
        }
        if (FileUtils.isNetUrl(url)) {
            // The binding service loads remote pictures, passing 400 as the width limit.
            ModuleRegistry.getBindingService().reqImageLimitWidth(imageView, url, 400);
        } else {
            try {
                // The tag records which path the view shows and is set before decoding.
                imageView.setTag(url);
                imageView.setImageBitmap(BitmapUtil.decodeFile(url));
            } catch (Throwable e) {
                Logger.error(e);
            }
        }

        return true;
    }

}
