package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

import java.io.Serializable;
import java.util.Map;

/**
 * A chat message that also carries a raw map of extra fields.
 */
public class MessageExtras extends ChatMessage implements Serializable {
    private Map extras;

    public Map getExtras() {
        return this.extras;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }
}
