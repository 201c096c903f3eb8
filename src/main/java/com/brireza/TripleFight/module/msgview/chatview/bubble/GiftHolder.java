/*
 * Binds a gift message to one of two bubble layouts and plays the gift's animation. refresh picks
 * the sender-side or receiver-side views according to isEnabled, and bindContent fills in the
 * description text and the icon. The animation comes as a zip, either cached locally or downloaded
 * through GiftDownloadCallback. showGiftFile unpacks it and uses the sprite popup when gift.json
 * is present, otherwise the frame popup. During unzip the class also serves as the path mapper, so
 * .png entries are saved as .png.ptq.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.utils.DirManager;
import com.juxin.mumu.bean.utils.DirType;
import com.juxin.mumu.bean.util.FileUtils;
import com.juxin.mumu.bean.util.NetworkUtil;
import com.juxin.mumu.bean.utils.ResourcePathMapper;
import com.juxin.mumu.bean.utils.ZipUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.GiftMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;
import com.brireza.TripleFight.third.picker.PickerFileUtil;

import java.io.File;

/**
 * 礼物异聊项信息
 */

public class GiftHolder extends BaseChatMediaItem implements ResourcePathMapper {

    public GiftHolder(Context context, ChatAdapter.ChatInstance chatInstance, boolean isMe) {
        super(context, chatInstance, R.layout.item_message_gift, isMe);
    }

    private View giftRoot = null;

    private TextView giftText = null;
    private ImageView giftImage = null;

    /**
     * The zip is cached under the gift ID, e.g. gid 7 gives "<cache dir>gift_7.zip". With no
     * cached file and no network, nothing happens.
     */
    private void downloadGift(final GiftMessage msg) {

        final String sd_path = DirManager.getPath(DirType.DT_SD_EXT_APP_Cache) + "gift_" + msg.getGid() + ".zip";
        final String url = msg.getGiftRes();
        if (PickerFileUtil.isFileExist(sd_path)) {
            showGiftFile(msg, sd_path);
        } else if (NetworkUtil.isNetworkAvailable(App.appContext)) {

            ModuleRegistry.requestHelper.downloadAndCacheFile(url, sd_path, "gift", new GiftDownloadCallback(this, msg));

        }
    }

    private void bindGift(GiftMessage msg, UserInfo userInfo) {
        //发送的礼物不需要重复下载
        if (! isEnabled() && msg.getStatus() == 1) {
            msg.setStatus(0);
            ModuleRegistry.getBindingService().clearConversation(msg.getMsgId());

            downloadGift(msg);
        }

        // 绑定消息内容
        String value = isEnabled() ? String.format("消耗%d钻石送出礼物 [%s]", msg.getCost(), msg.getGiftName()) : String.format("收到礼物 [%s]", msg.getGiftName());
        giftText.setText(value);

        String tag = msg.getGiftImg();
        // The icon is requested only when the image view is not already tagged with this image.
        if (!isSameTag(giftImage, tag)) {
            ModuleRegistry.getBindingService().reqUserHeadImageNoDefault(giftImage, tag);
        }
    }

    /**
     * Unzips into a folder named by the gift ID in the same cache directory, e.g. gid 7 gives
     * "<cache dir>7".
     */
    void showGiftFile(GiftMessage msg, String filename) {
        String dir = DirManager.getPath(DirType.DT_SD_EXT_APP_Cache) + msg.getGid();
        ZipUtil.unzip(filename, dir, GiftHolder.this);

        dir += "/";
        if (PickerFileUtil.isFileExist(dir + "gift.json")) {
            Logger.info("sprite show gift " + msg.getGiftName());

            AnimationPopups.showSpritePopup(App.getContext(), dir + "/", "gift.json");
        } else {
            Logger.info("frame show gift " + msg.getGiftName());

            // Frame mode uses the .ptq files that mapResourcePath produced from .png entries. If
            // the listing is null, no popup is shown.
            File[] list = FileUtils.listFiles(dir, new String[]{".ptq"});
            if (list != null) {
                AnimationPopups.showFrameFiles(App.getContext(), list);
            }
        }
    }

    @Override
    public String mapResourcePath(String path) {
        if (TextUtils.isEmpty(path)) {
            path = "";
        } else if (path.endsWith(".png")) {
            path += ".ptq";
        }
        return path;
    }

    @Override
    public boolean bindContent(final ChatMessage msg, UserInfo userInfo) {
        if (msg == null || !(msg instanceof GiftMessage)) {
            return false;
        } else {
            bindGift((GiftMessage) msg, userInfo);
            return true;
        }
    }

    @Override
    public boolean onItemMessage(ChatMessage msg, boolean isSender) {
        // Any gift message plays its animation from the cache or after a download; other message
        // types are ignored, and the method still returns true.
        if (msg != null && msg instanceof GiftMessage) {
            downloadGift((GiftMessage) msg);
        }
        return true;
    }

    @Override
    public void refresh() {
        if (isEnabled()) {
            giftRoot = findView(R.id.gift_root_enabled);
            giftText = (TextView) findView(R.id.gift_desc_enabled);
            giftImage = (ImageView) findView(R.id.gift_img_enabled);
        } else {
            giftRoot = findView(R.id.gift_root_unable);
            giftText = (TextView) findView(R.id.gift_desc_unable);
            giftImage = (ImageView) findView(R.id.gift_img_unable);
        }
        giftRoot.setVisibility(View.VISIBLE);
    }
}
