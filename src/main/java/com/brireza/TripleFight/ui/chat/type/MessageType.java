/*
 * Four message kinds with numeric ids 1 to 4; fromId scans all values and returns null when no
 * constant has the given id.
 */
package com.brireza.TripleFight.ui.chat.type;

public enum MessageType {

    system(1L), kefu(2L), act(3L), notice(4L);

    public long typeId;

    private MessageType(long typeId) {
        this.typeId = typeId;
    }

    public static MessageType fromId(long typeId) {
        for (MessageType item : MessageType.values()) {
            if (item.typeId == typeId)
                return item;
        }
        return null;
    }

}
