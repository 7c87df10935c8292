package app.core;

import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.base.transmit.api.JoinChannelListener;
import com.dallevex.unity.push.api.IPushService;
import com.dallevex.unity.push.api.IU3dPushWatcher;
import com.dallevex.unity.push.impl.U3dDispatcherContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Push service of the unity module: takes the channel's cast pushes through IChannelMsgPusher and
 * hands each watcher the raw bytes of the uris it registered (the Unity side decodes them); groups
 * are joined and left through the channel pusher.
 */
public class U3dPushService extends TransmitDispatcher implements IPushService {

    public U3dDispatcherContainer<IU3dPushWatcher, Integer, Object> dispatcher = new U3dDispatcherContainer<>();

    public JoinChannelListener groupListener = new JoinChannelListener() {
        @Override
        public void onJoinFailed() {
            UnityLog2.error("UnityInfo", "registerGroup failed");
        }

        @Override
        public void onJoinPasswordFailed() {
            UnityLog2.error("UnityInfo", "registerGroup password failed");
        }

        @Override
        public void onJoinPasswordSucceed() {
        }

        @Override
        public void onJoinSucceed() {
            UnityLog2.info("UnityInfo", "registerGroup succeed");
        }
    };

    @Override
    public void onInit() {
        ServiceCenter2.getService(IChannelMsgPusher.class).subscribe(this);
    }

    @Override
    public void unInit() {
        ServiceCenter2.getService(IChannelMsgPusher.class).unSubscribe(this);
    }

    @Override
    public boolean dispatch(int uri, byte[] data) {
        // A uri no watcher registered is dropped.
        if (!CollectionUtils.contains(dispatcher.getAllKeys(), uri, false)) {
            return false;
        }
        for (IU3dPushWatcher watcher : dispatcher.getDispatchers(uri)) {
            watcher.onCastPush(uri, data);
        }
        return true;
    }

    @Override
    public boolean registerGroup(String groupName) {
        List<String> groups = new ArrayList<>();
        groups.add(groupName);
        return registerGroup(groups);
    }

    @Override
    public boolean registerGroup(List<String> groupName) {
        if (groupName == null || groupName.isEmpty()) {
            return false;
        }
        UnityLog2.info("UnityInfo", "registerGroup : " + groupName);
        ServiceCenter2.getService(IChannelMsgPusher.class).registerGroup(new ArrayList<>(groupName), groupListener);
        return true;
    }

    @Override
    public boolean unRegisterGroup(String groupName) {
        List<String> groups = new ArrayList<>();
        groups.add(groupName);
        return unRegisterGroup(groups);
    }

    @Override
    public boolean unRegisterGroup(List<String> groupName) {
        if (groupName == null || groupName.isEmpty()) {
            return false;
        }
        UnityLog2.info("UnityInfo", "unRegisterGroup : " + groupName);
        ServiceCenter2.getService(IChannelMsgPusher.class).unRegisterGroup(new ArrayList<>(groupName));
        return true;
    }

    @Override
    public boolean hasRegCastProto(IU3dPushWatcher watcher, int castProtoId) {
        return dispatcher.hasSubscribe(watcher, castProtoId);
    }

    @Override
    public void regCastProto(IU3dPushWatcher watcher, int castProtoId) {
        UnityLog2.info("UnityInfo", "regCastProto : " + castProtoId);
        dispatcher.subscribe(watcher, castProtoId);
    }

    @Override
    public void unRegCastProto(IU3dPushWatcher watcher) {
        for (int uri : dispatcher.getDispatcherKeys(watcher)) {
            dispatcher.unSubscribe(watcher, uri);
        }
    }

    @Override
    public void unRegCastProto(IU3dPushWatcher watcher, int castProtoId) {
        if (hasRegCastProto(watcher, castProtoId)) {
            dispatcher.unSubscribe(watcher, castProtoId);
        }
    }
}
