package com.brireza.TripleFight.module.chat.message;

/**
 * 消息类型
 */
public enum MessageType {

    /**
     * Every constant supplies the class that represents messages of this type.
     */
    text(TextMessage.class), // 文字
    voice(VoiceMessage.class), // 声音
    pic(PicMessage.class), // 图片
    say_hello(UserChatMessage.class), // 打招呼
    give_present(GiftMessage.class), // 赠送礼物
    del_msg(DeleteMessage.class), // 删除消息

    read(ReadMessage.class), // 消息已读

    richtext(MultiMessage.class), // 富文本
    bigface(BigFaceMessage.class), // 大表情
    mini_game(GameResultMessage.class), // 小游戏
    date_notify(DateNotifyMessage.class), // 约啪通知
    date_request(PlaceMessage.class), // 约啪请求

    text_at(TextAtMessage.class), // 艾特我
    prize(ArticleMessage.class), // 中奖消息
    room_change(TagMessage.class), // 房间变化
    room_news(DialogMessage.class), // 房间动态
    hint(HintMessage.class); // 提示

    public Class handlerClass = null;

    /**
     * 构造方法
     *
     * @param handlerClass 消息类型对应的类
     */
    MessageType(Class handlerClass) {
        this.handlerClass = handlerClass;
    }

    /**
     * 根据名字查找到对应的消息类型
     */
    public static MessageType findByName(String name) {
        // Matches the constant name exactly, so renaming a constant changes the accepted value.
        // Unknown or null names give null.
        for (MessageType type : values()) {
            if (type.toString().equals(name)) return type;
        }

        return null;
    }

}
