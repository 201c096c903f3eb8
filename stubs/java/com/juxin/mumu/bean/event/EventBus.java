// Stand-in for the maker's framework (com.juxin.*): the app-wide event bus. Listeners register per
// MessageType; post() hands an event (or a Runnable) to the main thread's looper, where it is
// delivered to the listeners registered at delivery time, in registration order. Written from its callers.
package com.juxin.mumu.bean.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventBus {

    private static final EventBus instance = new EventBus();

    private final Map<MessageType, List<EventListener>> listeners = new EnumMap<MessageType, List<EventListener>>(MessageType.class);

    public static EventBus getInstance() {
        return instance;
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** A listener is kept once per type; registering it again changes nothing. */
    public synchronized void register(MessageType type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<EventListener>();
            listeners.put(type, list);
        }
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    /** Drops the listener from every type. */
    public synchronized void unregister(EventListener listener) {
        for (Iterator<List<EventListener>> it = listeners.values().iterator(); it.hasNext(); ) {
            it.next().remove(listener);
        }
    }

    public void post(MessageType type, EventData data) {
        postDelayed(type, data, 0);
    }

    public void postDelayed(final MessageType type, final EventData data, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                deliver(type, data);
            }
        }, delayMillis);
    }

    /** Runs the task on the main thread, after what is already queued there. */
    public void post(Runnable task) {
        mainHandler().post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        mainHandler().postDelayed(task, delayMillis);
    }

    private void deliver(MessageType type, EventData data) {
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> list = listeners.get(type);
            if (list == null) {
                return;
            }
            targets = new ArrayList<EventListener>(list);
        }
        for (EventListener listener : targets) {
            listener.onEvent(type, data);
        }
    }
}
