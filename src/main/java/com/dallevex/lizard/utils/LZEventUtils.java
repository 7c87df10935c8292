package com.dallevex.lizard.utils;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 按 tag 分发的事件：每个 tag 一条总线，post 只送达以同一 tag 注册的订阅者。
 */
public class LZEventUtils {
    private static final Map<String, EventBus> sBuses = new HashMap<>();

    private static synchronized EventBus bus(String tag) {
        EventBus bus = sBuses.get(tag);
        if (bus == null) {
            bus = new EventBus();
            sBuses.put(tag, bus);
        }
        return bus;
    }

    public static void register(Object subscriber, String tag) {
        bus(tag).register(subscriber);
    }

    public static synchronized void unregister(Object subscriber, String tag) {
        EventBus bus = sBuses.get(tag);
        if (bus != null && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public static synchronized boolean isRegistered(Object subscriber) {
        for (EventBus bus : sBuses.values()) {
            if (bus.isRegistered(subscriber)) {
                return true;
            }
        }
        return false;
    }

    public static void post(Object event, String tag) {
        bus(tag).post(event);
    }
}
