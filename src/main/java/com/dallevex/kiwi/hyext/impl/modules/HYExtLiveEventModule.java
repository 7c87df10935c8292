/*
 * Delivers live-room push messages with uri 1040003 to React Native listeners. Adding the first
 * listener registers this module for that uri and joins a push group named from the extension's
 * uuid and the presenter uid. Removing the last listener, or destroying the instance, leaves the
 * group and unregisters the module. mGroupId holds the joined group and is set and cleared from
 * the register callbacks; mEventNameSet holds the names JavaScript listens to. onCastPush forwards
 * a message only when its header's extUuid matches this extension and its body's event is in that
 * set, converting it with marshal.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import androidx.annotation.NonNull;

import com.duowan.DEV.LiveEventMessage;
import com.duowan.DEV.LiveEventMessageBody;
import com.duowan.DEV.LiveEventMessageHeader;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.oak.miniapp.core.BaseEventMiniAppModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.core.ServiceCenter2;
import app.core.CollectionUtils;

public class HYExtLiveEventModule extends BaseEventMiniAppModule implements IPushWatcher {

    public static final String TAG = "HYExtLiveEventModule";

    public HYExtLiveEventModule(ReactApplicationContext context, ReactInstanceManager manager) {
        super(context, manager);
    }

    public static final String REACT_CLASS = "HYExtLiveEvent";


    /**
     * Null until a group registration succeeds, and null again once an unregistration succeeds;
     * addEventListener treats null as not joined.
     */
    public String mGroupId = null;
    /**
     * Names JavaScript listens to; whether this set is empty decides when the module joins or
     * leaves the group.
     */
    public final Set<String> mEventNameSet = Collections.synchronizedSet(new HashSet<String>());

    /**
     * 加入群组
     */
    private void doJoinGroup() {
        // The push uri is registered before the ExtMain check, so it stays registered even when no
        // group gets joined.
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 1040003,
                LiveEventMessage.class);

        ExtMain extMain = getExtMain();
        if (extMain == null) {
            return;
        }
        // For example, extUuid abc and presenter uid 42 give the group hyext:le_abc_42.
        final String groupName = String.format("hyext:le_%s_%s", extMain.extUuid, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());

        ServiceCenter2.getService(IHal.class).registerGroup(
                new ArrayList<String>(Collections.singletonList(groupName)),
                new NSRegisterApi.RegisterPushMsgListener() {
                    @Override
                    public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        HyExtLogger.info(TAG, "joinGroup failed %s=%d",
                                registResultInfo.getGroupId(), registResultInfo.getStatus());
                    }

                    @Override
                    public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        HyExtLogger.info(TAG, "joinGroup success %s=%d",
                                registResultInfo.getGroupId(), registResultInfo.getStatus());
                        mGroupId = registResultInfo.getGroupId();
                        // If every listener was removed while the join was in flight, the group is
                        // left right away.
                        if (mEventNameSet.isEmpty()) {
                            doLeaveGroup();
                        }
                    }
                });
    }

    /**
     * 退出群组
     */
    private void doLeaveGroup() {
        // The group is unregistered only if a join succeeded, but the push uri is unregistered in
        // every case.
        if (mGroupId != null) {
            ServiceCenter2.getService(IHal.class).unRegisterGroup(new ArrayList<String>(Collections.singletonList(mGroupId)),
                    new NSRegisterApi.UnRegisterPushMsgListener() {
                        @Override
                        public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                            HyExtLogger.debug(TAG, "leaveGroup failed %s=%d",
                                    registResultInfo.getGroupId(), registResultInfo.getStatus());
                        }

                        @Override
                        public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                            HyExtLogger.debug(TAG, "leaveGroup success %s=%d",
                                    registResultInfo.getGroupId(), registResultInfo.getStatus());
                            mGroupId = null;
                        }
                    });
        }
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
    }


    private String getExtUuid() {
        ExtMain extMain = getExtMain();
        return extMain != null ? extMain.extUuid : null;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    //接收到推送
    @Override
    public void onCastPush(int uri, Object contentDo) {
        switch (uri) {
            case 1040003:
                LiveEventMessage msg = (LiveEventMessage) contentDo;
                String extUuid = getExtUuid();
                // A message is dropped unless this extension's uuid is known and equals the
                // header's extUuid, the body is present, and the body's event is one that a
                // listener added.
                if (extUuid != null && msg != null && msg.header != null && extUuid.equals(msg.header.extUuid) && msg.body != null) {
                    if (CollectionUtils.contains(mEventNameSet, msg.body.event, false)) {
                        dispatchEvent(msg.body.event, marshal(msg));
                    }
                }
            break;
        }
    }


    public static WritableMap marshal(LiveEventMessage message) {
        WritableMap result = Arguments.createMap();
        // A null message gives an empty map. Otherwise both the header and body keys are always
        // present, as empty maps when the message lacks that part.
        if (null == message) {
            return result;
        }

        WritableMap header = Arguments.createMap();
        if (null != message.header) {
            header.putString("messId", message.header.messId);
            header.putString("messType", message.header.messType);
            header.putString("extUuid", message.header.extUuid);
            header.putInt("roomId", message.header.roomId);
            header.putInt("pushTime", message.header.pushTime);
            header.putString("compress", message.header.compress);
        }
        result.putMap("header", header);

        WritableMap body = Arguments.createMap();
        if (null != message.body) {
            body.putString("event", message.body.event);
            body.putString("content", message.body.content);
        }
        result.putMap("body", body);

        return result;
    }

    @ReactMethod
    public void addEventListener(String eventName) {
        if (eventName == null) {
            return;
        }
        // Computed before the add: a join is needed when no name was being listened to or no group
        // has been recorded yet.
        boolean needJoin = mEventNameSet.isEmpty() || mGroupId == null;

        CollectionUtils.add(mEventNameSet, eventName);
        if (needJoin) {
            doJoinGroup();
        }
    }

    @ReactMethod
    public void removeEventListener(String eventName) {
        if (eventName == null) {
            return;
        }
        CollectionUtils.remove(mEventNameSet, eventName);
        // The group is left only once the last name is gone.
        if (mEventNameSet.isEmpty()) {
            doLeaveGroup();
        }
    }


    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Names are cleared first, so a join success that arrives later leaves the group at once.
        mEventNameSet.clear();
        doLeaveGroup();
    }

    @NonNull
    @NotNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
