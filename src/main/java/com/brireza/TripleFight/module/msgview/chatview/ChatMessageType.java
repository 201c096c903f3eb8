/*
 * Maps message type notes, received as strings, to the bubble holder class that renders them and
 * to a message category. Each lookup puts the CMT_ prefix in front of the note and resolves it
 * with valueOf, and getKey strips the same four-character prefix. An unknown note is logged and
 * gives null, an empty string, CMT_Invalid or false, depending on the method called.
 */
package com.brireza.TripleFight.module.msgview.chatview;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.msgview.chatview.bubble.EmojiMessageHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.GameAnimationHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.GifHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.GiftHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.ImageMessageHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.InvalidPicHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.ItemListHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.LinkMessageHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.MentionHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.RichTextHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.SmileTextHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.TextHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.UserHeadHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.UserInfoHolder;
import com.brireza.TripleFight.module.msgview.chatview.bubble.VoiceMessageHolder;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;
import com.brireza.TripleFight.module.msgview.chatview.item.MessageCategory;

public enum ChatMessageType {

    CMT_text(EmojiMessageHolder.class, "文字类消息"),
    CMT_text_at(MentionHolder.class, "@消息"),
    CMT_voice(VoiceMessageHolder.class, "语音类消息"),
    CMT_pic(ImageMessageHolder.class, "图片类消息"),
    CMT_prize(UserHeadHolder.class, "中奖类消息"),
    CMT_room_news(LinkMessageHolder.class, "房间寻宝夺宝消息"),
    CMT_give_present(GiftHolder.class, "送礼消息"),
    CMT_info(UserInfoHolder.class, "私聊内容展示对方"),
    CMT_say_hello(SmileTextHolder.class, "打招呼消息"),
    CMT_richtext(ItemListHolder.class, "其他消息"),
    CMT_bigface(GifHolder.class, "gif表情"),
    CMT_mini_game(GameAnimationHolder.class, "mini game"),
    /**
     * These two have no holder class, so classForName returns null for them, and simpleNameOf hits
     * a NullPointerException, logs the note and returns an empty string.
     */
    CMT_del_msg("删除消息"),
    CMT_read("已读消息"),

    /**
     * These three use the three-argument constructor to set CPT_Custome; every other constant
     * keeps the CPT_Normal default, CMT_Invalid included.
     */
    CMT_custom_simple(TextHolder.class, MessageCategory.CPT_Custome, "客户端自定义类型"),
    CMT_pic_invalid(InvalidPicHolder.class, MessageCategory.CPT_Custome, "图片审核失败通知"),
    CMT_hint(RichTextHolder.class, MessageCategory.CPT_Custome, "小提示"),
    /**
     * typeOf returns this constant for any note that matches no constant; its holder class is
     * null.
     */
    CMT_Invalid(null, "非有效类型");

    private Class messageClass = null;
    private Class fallbackClass = null;
    private MessageCategory category = MessageCategory.CPT_Normal; /* default */

    private String label = null;

    private ChatMessageType(String str) {
        label = str;
    }

    private ChatMessageType(Class clazz, String str) {
        messageClass = clazz;
        label = str;
    }

    private ChatMessageType(Class clazz, MessageCategory cpt, String str) {
        messageClass = clazz;
        category = cpt;
        label = str;
    }

    /**
     * Example: CMT_text_at gives text_at, which is the note that typeOf maps back to this
     * constant.
     */
    public String getKey() {
        return name().substring(4);
    }

    public Class getMessageClass() {
        return messageClass;
    }

    public MessageCategory getCategory() {
        return category;
    }

    public static Class classForName(String notename) {
        try {
            String name = "CMT_" + notename;
            // A null note becomes "CMT_null", which matches no constant, so valueOf throws, the
            // note is logged and null is returned.
            return valueOf(name).messageClass;
        } catch (Exception ex) {
            Logger.log(notename);
        }
        return null;
    }

    public static String simpleNameOf(String notename) {
        try {
            String name = "CMT_" + notename;
            return valueOf(name).messageClass.getSimpleName();
        } catch (Exception ex) {
            Logger.log(notename);
        }
        return "";
    }

    public static ChatMessageType typeOf(String note) {
        try {
            String name = "CMT_" + note;
            return valueOf(name);
        } catch (Exception ex) {
            Logger.log(note);
        }
        return CMT_Invalid;
    }

    /**
     * Compares simple class names rather than Class objects. A null item throws inside the try
     * block, is logged and gives false.
     */
    public static boolean isType(BaseChatMediaItem item, String notename) {
        try {
            String name = simpleNameOf(notename);
            return name.equals(item.getClass().getSimpleName());
        } catch (Exception ex) {
            Logger.error(ex);
        }
        return false;
    }
}
