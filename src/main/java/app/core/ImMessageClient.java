/*
 * Blocking IM client that hands each incoming message to one optional listener, logs heartbeats,
 * and passes its connection and credential arguments unchanged to the base class.
 */
package app.core;

import com.hpplay.imsdk.AbstractBlockingClient;

public class ImMessageClient extends AbstractBlockingClient {
    public MessageListener listener;

    public ImMessageClient(String ip, int port, String uuid, String appid, String accessToken, String ownerId) {
        super(ip, port, uuid, appid, accessToken, ownerId);
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void f() {

    }

    @Override
    public void i() {
        Logger5.log("IM_MessageClient", "heartBeatReceived");
    }

    @Override
    public void l(long fromId, String msg) {
        // A message that arrives before setListener, or after the listener is set to null, is
        // dropped.
        if (listener != null) {
            listener.onMessage(fromId, msg);
        }
    }

}
