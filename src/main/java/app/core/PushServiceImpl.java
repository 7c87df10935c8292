package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.base.DispatcherContainer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Receives pushed messages from the channel pusher and routes them by uri to watchers registered
 * for that uri. Each watcher registers with a JceStruct class. That class decodes the payload
 * once, and the same decoded object goes to every watcher for the uri.
 */
public class PushServiceImpl extends TransmitDispatcher implements IPushService {

    public DispatcherContainer<IPushWatcher, Integer, Class<? extends JceStruct>> dispatcher = new DispatcherContainer<>();

    public PushServiceImpl() {
        // Every instance subscribes itself to the channel pusher as soon as it is built.
        subscribeToPusher();
    }

    @Override
    public boolean dispatch(int msgType, byte[] data) {
        if (ArkValue.debuggable()) {
            KLog.debug("PushService", "onHySignalDataArrived");
        }
        dispatchPush(msgType, data);
        // Reports the message as handled even when it is dropped or fails to decode.
        return true;
    }

    public final void subscribeToPusher() {
        ServiceCenter2.getService(IChannelMsgPusher.class).subscribe(this);
    }

    public final void dispatchPush(int uri, byte[] data) {
        // Messages for a uri with no registered watcher are dropped before any decoding.
        if (!CollectionUtils.contains(dispatcher.getAllKeys(), uri, false)) {
            if (ArkValue.debuggable()) {
                KLog.debug("PushService", "onCastPush drop data, because of unSubscribe, uri %d",
                    uri);
            }
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug("PushService", "onCastPush uri %d", uri);
        }

        JceStruct jceStruct = null;
        // With no class registered for the uri, watchers receive a null struct.
        Class<? extends JceStruct> c = dispatcher.getExtra(uri);
        if (c != null) {
            try {
                // Needs an accessible no-argument constructor. If creating or reading the struct
                // fails, the message is logged and no watcher is notified.
                jceStruct = c.newInstance();
                jceStruct.readFrom(new JceInputStream(data));
            } catch (Exception e) {
                KLog.error("PushService", e);
                jceStruct = null;
            }
            if (jceStruct == null) {
                KLog.warn("PushService", "unknown proto Jce , sub uri = %d", uri);
                return;
            }
        }

        for (IPushWatcher watcher : dispatcher.getDispatchers(uri)) {
            watcher.onCastPush(uri, jceStruct);
        }
    }

    @Override
    public int getPushType() {
        return PushTypeGetter.getInstance().getPushType();
    }

    @Override
    public boolean hasRegCastProto(IPushWatcher listener, int uri) {
        KLog.info("PushService", "hasRegCastProto watcher %s msgType = %d",
            listener == null ? "null" : listener.toString(), uri);
        return dispatcher.hasSubscribe(listener, uri);
    }

    @Override
    public void regCastProto(IPushWatcher observer, int uri,
                             Class<? extends JceStruct> protoClazz) {
        KLog.info("PushService", "regCastProto watcher %s msgtype = %d, clazz = %s",
            observer == null ? "null" : observer.toString(), uri,
            protoClazz == null ? "null" : protoClazz.toString());
        dispatcher.subscribe(observer, uri, protoClazz);
    }

    @Override
    public void unRegCastProto(IPushWatcher observer) {
        int msgType;
        // Removes the observer from every uri it is registered for.
        for (int uri : dispatcher.getDispatcherKeys(observer)) {
            msgType = uri;
            dispatcher.unSubscribe(observer, msgType);
        }
    }

    @Override
    public void unRegCastProto(IPushWatcher observer, int uri) {
        // Goes through hasRegCastProto, so the check is logged before any unsubscribe.
        if (hasRegCastProto(observer, uri)) {
            dispatcher.unSubscribe(observer, uri);
        }
    }
}
