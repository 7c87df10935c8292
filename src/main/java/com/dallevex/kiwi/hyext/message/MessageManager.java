/*
 * Routes incoming messages to handlers by the body's event name. A static registry maps event
 * strings to BaseMessage handlers and is filled at class load with two handlers, each keyed by its
 * own getEvent value. process looks up the handler for the event and returns its result. process
 * is synchronized, so handlers run one at a time, and it returns false for null parts, empty or
 * unregistered events, or any exception thrown while handling.
 */
package com.dallevex.kiwi.hyext.message;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.DEV.Message;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.ExtComponentStatusMessage;
import app.core.ExtMessageHandler;
import app.core.MapUtils;

public class MessageManager {
    public static final String TAG = "MessageManager";

    /**
     * Each call through this wrapper locks on the map itself.
     */
    public static final Map<String, BaseMessage> MESSAGE_MAP = Collections.synchronizedMap(new HashMap<String, BaseMessage>());

    static {
        ExtMessageHandler msg = new ExtMessageHandler();
        // The key comes from the handler, so a later put under the same event replaces the earlier
        // handler.
        MapUtils.put(MESSAGE_MAP, msg.getEvent(), msg);
        ExtComponentStatusMessage statusMessage = new ExtComponentStatusMessage();
        MapUtils.put(MESSAGE_MAP, statusMessage.getEvent(), statusMessage);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static synchronized boolean process(Message msg) {
        if (null == msg || null == msg.body || null == msg.header) {
            return false;
        }
        String event = msg.body.event;
        if (TextUtils.isEmpty(event)
                || !MapUtils.containsKey(MESSAGE_MAP, event, false)) {
            HyExtLogger.error(TAG, "event not support yet");
            return false;
        }
        try {
            // The lookup, cast and call sit inside the try, so any exception a handler throws,
            // including JSON parse errors from getContent, is logged and turned into false.
            return ((BaseMessage) MapUtils.get(MESSAGE_MAP, event, null)).handleMessage(msg);
        } catch (Exception e) {
            HyExtLogger.error(TAG, "ProcessError:\n%s", e);
        }
        return false;
    }
}
