// Stand-in for the maker's framework (com.juxin.*): keeps the EventBus registrations of one screen
// so they can all be dropped at once when it goes away. Written from its callers.
package com.juxin.mumu.bean.event;

import java.util.ArrayList;
import java.util.List;

public class MessageHandler {

    private final List<EventListener> registered = new ArrayList<EventListener>();

    public void register(MessageType type, EventListener listener) {
        EventBus.getInstance().register(type, listener);
        registered.add(listener);
    }

    public void release() {
        for (EventListener listener : registered) {
            EventBus.getInstance().unregister(listener);
        }
        registered.clear();
    }
}
