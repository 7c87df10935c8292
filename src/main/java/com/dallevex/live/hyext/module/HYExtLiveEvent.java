/*
 * Delivers live-room push events to an extension's JavaScript, limited to the event names it asked
 * for. addEventListener records names in eventList, joins a push group built from the extension
 * uuid and login uid when the list was empty, and registers this module as watcher for push id
 * 1040003. onCastPush decodes matching pushes and drops those for another extension or unrequested
 * events. It emits the rest to JavaScript under the event's own name. removeEventListener drops
 * names and leaves the group once the list is empty. Instance teardown clears the list and
 * unregisters the watcher.
 */
package com.dallevex.live.hyext.module;

import android.text.TextUtils;

import com.duowan.DEV.LiveEventMessage;
import com.duowan.DEV.LiveEventMessageHeader;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.component.login.api.LoginApi;
import app.core.ReactConvertHelper2;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ReactExtHelper;
import app.core.PromiseErrors;
import app.core.CrashSafeListUtil;
import app.core.LogUtil3;

/**
 * 小程序监听直播间事件
 */
public class HYExtLiveEvent extends BaseHyExtModule implements IPushWatcher {
    /**
     * Holds the event names JavaScript subscribed to. Whether it is empty decides when the push
     * group is joined or left.
     */
    public List<String> eventList;
    public static final String TAG = "HYExtLiveEvent";

    public HYExtLiveEvent(ReactApplicationContext aReactContext, ReactInstanceManager instanceManager) {
        super(aReactContext,instanceManager);
        eventList = new ArrayList<>();
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        CrashSafeListUtil.clear(eventList);
        TransmitService ts = TransmitService.getInstance();
        if (ts != null) {
            // Unregisters under the same id used when registering in addEventListener.
            ts.unregisterWatcher(this, 1040003);
        }
    }

    @Override
    public void onCastPush(int funcid, byte[] bytes) {
        // Pushes with any other function id are ignored. The payload is JCE-encoded and read into
        // a fresh LiveEventMessage.
        if (funcid == 1040003) {
            LiveEventMessage liveEventMessage = new LiveEventMessage();
            liveEventMessage.readFrom(new JceInputStream(bytes));
            onHYExtMessagePush(liveEventMessage);
        }
    }

    /**
     * 响应小程序监听事件 1040003
     */
    private void onHYExtMessagePush(LiveEventMessage liveEventMessage) {
        LiveEventMessageHeader header = liveEventMessage.header;
        // Both header and body are required; a push missing either is dropped.
        if (header != null && liveEventMessage.body != null) {
            String extUUid = header.extUuid;
            ExtMain extMain = getExtInfo();
            // Pushes for another extension are dropped, as are all pushes when no extension is
            // bound. A null extUuid in the header also fails equals.
            if (extMain != null && extMain.extUuid.equals(extUUid)) {
                // Only events JavaScript asked for are forwarded.
                if (CrashSafeListUtil.contains(eventList, liveEventMessage.body.event)) {
                    recExtMsg(liveEventMessage);
                }
            }
        }
    }

    private void recExtMsg(LiveEventMessage liveEventMessage) {
        if (liveEventMessage.body != null) {
            WritableMap writableMap = Arguments.createMap();

            WritableMap headerMap = ReactConvertHelper2.toWritableMap(liveEventMessage.header);
            WritableMap bodyMap = ReactConvertHelper2.toWritableMap(liveEventMessage.body);

            writableMap.putMap("header", headerMap);
            writableMap.putMap("body", bodyMap);

            // The body's event field doubles as the JavaScript event name, so it must match the
            // string given to addEventListener. The payload is {header, body}, each converted to a
            // nested map.
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(liveEventMessage.body.event, writableMap);
        }
    }

    private void unRegisterHYExtGroup(ExtMain extMain) {
        String nameSpace = "hyext";
        // For uuid "abc" and uid 42 this gives "hyext:le_abc_42". It must match the format in
        // registerGroup so that leaving targets the group that was joined.
        String groupId = String.format("%s:le_%s_%s", nameSpace, extMain.extUuid, LoginApi.getUid());
        List<String> registerInfoList = new ArrayList<>();
        CrashSafeListUtil.add(registerInfoList, groupId);
        // The outcome is only logged; neither result changes eventList or any promise.
        NS.get(NSRegisterApi.class).unRegisterGroup(registerInfoList, new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                LogUtil3.debugf(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "leaveGroup success %s=%d", info.getGroupId(), info.getStatus());
            }

            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                LogUtil3.debugf(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "leaveGroup failed %s=%d", info.getGroupId(), info.getStatus());
            }
        });
    }

    private void registerGroup(ExtMain extMain) {
        String nameSpace = "hyext";
        String groupId = String.format("%s:le_%s_%s", nameSpace, extMain.extUuid, LoginApi.getUid());
        List<String> registerInfoList = new ArrayList<>();
        CrashSafeListUtil.add(registerInfoList, groupId);
        NS.get(NSRegisterApi.class).registerGroup(registerInfoList, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                LogUtil3.debugf(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "joinGroup success %s=%d", info.getGroupId(), info.getStatus());
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                LogUtil3.debugf(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "joinGroup failed %s=%d", info.getGroupId(), info.getStatus());
            }
        });
    }

    @ReactMethod
    public void addEventListener(String event, Promise promise) {
        // Calls not allowed by canInvoke return here; canInvoke is given the promise.
        if (!canInvoke("hyExt.liveEvent.on", promise)) {
            return;
        }
        ExtMain extMain = getExtInfo();
        if (extMain == null || TextUtils.isEmpty(event)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        boolean isAdd = false;
        // isAdd is captured before the new name is added. The group is therefore joined only when
        // this call moves the list from no events to its first.
        if (FP.empty(eventList)) {
            isAdd = true;
        }
        // Duplicate names are not stored, so a single removeEventListener call drops an event
        // completely.
        if (!CrashSafeListUtil.contains(eventList, event)) {
            CrashSafeListUtil.add(eventList, event);
        }
        //注册群
        if (isAdd) {
            registerGroup(extMain);
        }
        TransmitService ts = TransmitService.getInstance();
        if (ts != null) {
            // The watcher is registered on every successful add, not just the first.
            ts.registerWatcher(this, 1040003);
        }
        promise.resolve(true);
    }
    @ReactMethod
    public void removeEventListener(String event, Promise promise) {
        if (!canInvoke("hyExt.liveEvent.off", promise)) {
            return;
        }
        ExtMain extMain = getExtInfo();
        if (extMain == null || TextUtils.isEmpty(event)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // Removing a name that is not present leaves the list as it was. The leave-group step
        // still runs if the list is already empty.
        CrashSafeListUtil.remove(eventList, event);
        if (FP.empty(eventList)) {
            //注销群
            unRegisterHYExtGroup(extMain);
        }
        promise.resolve(true);
    }

}
