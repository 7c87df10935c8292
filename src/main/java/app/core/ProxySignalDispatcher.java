/*
 * Decodes each incoming frame as a proxy packet and hands its command and payload to a single
 * listener. The listener is set, called and cleared under the same lock, so reset or setListener
 * waits for a running callback to return. Frames that arrive while no listener is set are dropped.
 */
package app.core;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.hycloudgame.base.listener.IMessageDispatcher;
import com.dallevex.mtp.hycloudgame.base.websocket.WupResponseListener;
import com.dallevex.mtp.hyns.miniprogram.jce.WsProxyPacket;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalJceMsgListener;

import java.util.concurrent.ConcurrentHashMap;

public class ProxySignalDispatcher implements IMessageDispatcher {
    public final Object lock = new Object();
    public ProxySignalJceMsgListener listener;
    public ConcurrentHashMap<Integer, WupResponseListener> listeners = new ConcurrentHashMap<>();

    @Override
    public void dispatch(byte[] bytes) {
        // Decoding happens outside the lock, so a slow decode does not hold up setListener or
        // reset.
        JceInputStream jceBuffer = new JceInputStream(bytes);
        WsProxyPacket router = new WsProxyPacket();
        router.readFrom(jceBuffer);
        synchronized (lock) {
            if (listener != null) {
                listener.onResponse(router.iCommand, router.vData);
            }
        }
    }

    public void reset() {
        synchronized (lock) {
            listener = null;
            listeners.clear();
        }
    }

    public void setListener(ProxySignalJceMsgListener listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }
}
