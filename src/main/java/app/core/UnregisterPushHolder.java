/*
 * Pairs a push-message unregister listener with a flag for whether unregistering happened; the
 * flag starts false and setUnregistered overwrites it with the caller's value.
 */
package app.core;

import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;

/**
 * 持有注销推送消息的监听器
 */
public final class UnregisterPushHolder {
    public UnRegisterPushMsgListener listener;
    public boolean unregistered = false;

    public UnregisterPushHolder(UnRegisterPushMsgListener listener) {
        this.listener = listener;
    }

    public UnRegisterPushMsgListener getListener() {
        return listener;
    }

    public void setUnregistered(boolean unregistered) {
        this.unregistered = unregistered;
    }
}
