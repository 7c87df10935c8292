package com.sydarel.handler;

import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the sign-in SDK's event dispatcher (com.sydarel.handler), which no registry serves.
 * Result events are wrapped as an access-point answer (code 200) and posted as message 110004 to
 * every handler added through LoginProxy.addHandler.
 */
public class ProxyEventHandlerEx {

    private static final ProxyEventHandlerEx INSTANCE = new ProxyEventHandlerEx();

    public final List<HYHandler> handlers = new CopyOnWriteArrayList<>();

    public static ProxyEventHandlerEx getInstance() {
        return INSTANCE;
    }

    public void addHandler(HYHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void dispatchAuthEvent(AuthEvent.AuthBaseEvent event) {
        ProxyLoginResNGEvent ngEvent = new ProxyLoginResNGEvent();
        ngEvent.uSrvResCode = 200;
        ngEvent.event = event;
        for (HYHandler handler : handlers) {
            handler.obtainMessage(110004, ngEvent).sendToTarget();
        }
    }

    public static class ProxyLoginResNGEvent extends LoginEvent.LoginResNGEvent {
        public AuthEvent.AuthBaseEvent event;
    }
}
