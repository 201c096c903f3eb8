/*
 * Maps a chat message's type string to the handler class that NotifyManager instantiates for it.
 * Each constant's name is the type value expected on the wire.
 */
package com.brireza.TripleFight.module.push2;

import com.brireza.TripleFight.module.j.notify.ChatNotifyHandler;
import com.brireza.TripleFight.module.j.notify.DateNotifyHandler;
import com.brireza.TripleFight.module.j.notify.DateRequestHandler;
import com.brireza.TripleFight.module.j.notify.DynamicMessage;
import com.brireza.TripleFight.module.j.notify.FileMessage;
import com.brireza.TripleFight.module.j.notify.FriendNotifyHandler;
import com.brireza.TripleFight.module.j.notify.GiftMessage;
import com.brireza.TripleFight.module.j.notify.GroupMessage;
import com.brireza.TripleFight.module.j.notify.PrivateMessage;
import com.brireza.TripleFight.module.j.notify.SayHelloMessage;
import com.brireza.TripleFight.module.j.notify.UpdateCheck;

/**
 * 业务消息
 */
public enum MessageType {
    text(PrivateMessage.class),
    voice(FileMessage.class),
    pic(FriendNotifyHandler.class),
    my_dynamic_msg(DynamicMessage.class),
    update_version(UpdateCheck.class),
    say_hello(SayHelloMessage.class),
    bigface(GroupMessage.class),
    mini_game(ChatNotifyHandler.class),
    give_present(GiftMessage.class),
    date_notify(DateNotifyHandler.class),
    date_request(DateRequestHandler.class),;


    MessageType(Class handlerClass) {
        this.handlerClass = handlerClass;
    }


    /**
     * Must be a NotifyHandler with a public no-argument constructor, because NotifyManager creates
     * it with newInstance and then casts it.
     */
    public Class handlerClass;


    /**
     * Scans all constants in order and returns null for an unknown or null type. For example,
     * "text" gives PrivateMessage.class and "emoji" gives null.
     */
    public static Class findHandlerClass(String type) {
        for (MessageType t : values()) {
            if (t.toString().equals(type)) {
                return t.handlerClass;
            }
        }
        return null;
    }

}
