/*
 * Forwards local messages from SignalCenter to JavaScript, but only for event names in the
 * listening list. The constructor registers the instance as a signal receiver, and
 * unregisterFromSignals undoes that. addEvent and removeEvent edit the list under this instance's
 * lock, and process checks membership under the same lock before it dispatches.
 */
package com.dallevex.live.hyext.common.processor;

import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseProcessor;

import java.util.LinkedList;

import app.core.CrashSafeListUtil;
import app.core.ExtLocalMessage;

public class LocalMsgProcessor extends BaseProcessor {

    public LinkedList<String> eventNames = new LinkedList<>();

    public LocalMsgProcessor(ReactApplicationContext reactContext) {
        super(reactContext);
        SignalCenter.register(this);
    }

    /**
     * Call this when the processor is discarded; otherwise the registration made in the
     * constructor stays active and process keeps being invoked.
     */
    public void unregisterFromSignals() {
        SignalCenter.unregister(this);
    }

    public void removeEvent(String eventName) {
        synchronized (this) {
            CrashSafeListUtil.remove(eventNames, eventName);
        }
    }

    public void addEvent(String eventName) {
        synchronized (this) {
            eventNames.push(eventName);
        }
    }

    /**
     * Runs on signal executor 1, not necessarily the thread that calls addEvent or removeEvent, so
     * list access is guarded by this instance's lock.
     */
    @IASlot(executorID = 1)
    public void process(ExtLocalMessage result) {
        boolean listening;
        synchronized (this) {
            listening = CrashSafeListUtil.contains(eventNames, result.eventName);
        }
        // The dispatch runs outside the lock, so a slow JavaScript send never blocks addEvent or
        // removeEvent.
        if (listening) {
            dispatchJSEvent(ExtLocalMessage.toJsEventName(result.eventName), result.data);
        }
    }
}
