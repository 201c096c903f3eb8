// Stand-in for the maker's framework (com.juxin.*): receives the events it registered for on the
// EventBus, on the main thread. Written from its callers.
package com.juxin.mumu.bean.event;

public interface EventListener {

    void onEvent(MessageType type, EventData data);
}
