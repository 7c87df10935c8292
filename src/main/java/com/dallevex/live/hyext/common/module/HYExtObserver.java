/*
 * Bridges extension events between the React Native side and two channels: a server push stream
 * and in-process signals. After initialize registers this module as a push watcher for type
 * 1040001, onCastPush decodes each matching payload into a Message. onHYExtMessagePush drops the
 * message unless its header names the loaded extension, and recExtMsg re-emits the body to
 * JavaScript through the device event emitter. In the other direction, emit fetches a JWT and then
 * emitImpl sends a room message request whose server result settles the promise. The local-message
 * methods build a key from the extension uuid and event name and pass it to SignalCenter or the
 * shared LocalMsgProcessor. onCatalystInstanceDestroy undoes both the push registration and the
 * processor's signal subscriptions.
 */
package com.dallevex.live.hyext.common.module;

import com.android.volley.VolleyError;
import com.duowan.DEV.Message;
import com.duowan.DEV.MessageHeader;
import com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdReq;
import com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdResp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.common.OnRequestJwtListener;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.processor.LocalMsgProcessor;
import com.dallevex.live.hyext.common.wup.ExtCapabilityUIWupFunction;
import com.dallevex.live.rn.api.IRNInfoProvider;

import app.core.ExtLocalMessage;
import app.core.ExtLocalMessageListenEvent;
import app.core.PromiseErrors;
import app.core.LogUtil3;

public class HYExtObserver extends BaseHyExtModule implements IPushWatcher {

    public static final String TAG = "HyExtObserver";

    public static final String DISMISS_PAGE = "dismissPage";
    public static final String SHOW_PAGE = "showPage";
    public static final String SHOW_PANEL = "showPanel";
    public static final String QUIT_GAME = "quitGame";
    /**
     * Created in the constructor with the same React context. onLocalMessage adds keys to it,
     * offLocalMessage removes them, and onCatalystInstanceDestroy unregisters it from signals.
     */
    public LocalMsgProcessor mLocalMsgProcessor;

    public HYExtObserver(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
        mLocalMsgProcessor = new LocalMsgProcessor(reactContext);
    }

    /**
     * A message without a header is dropped silently, and so is every message while no extension
     * info is loaded. The comparison calls equals on the loaded extension's uuid, so a null uuid
     * in the header simply fails to match.
     */
    private void onHYExtMessagePush(Message message) {
        MessageHeader messageHeader = message.header;
        if (messageHeader == null) {
            return;
        }
        String extUuid = messageHeader.extUuid;
        ExtMain extMain = getExtInfo();

        // only forward messages addressed to the currently loaded extension
        if (extMain != null && extMain.extUuid.equals(extUuid)) {
            LogUtil3.debugf(TAG, "received message\n%s", message);
            recExtMsg(message);
        }
    }

    /**
     * The body's event becomes the JavaScript event name and its content becomes the payload. A
     * message with no body produces no event.
     */
    private void recExtMsg(Message message) {
        if (message.body != null) {
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(message.body.event, message.body.content);
        }
    }

    @Override
    public void initialize() {
        // Registers for the same push type that onCastPush switches on and teardown unregisters.
        // If getInstance returns null, no pushes reach this module.
        super.initialize();
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            transmitService.registerWatcher(this, 1040001);
        }

    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Teardown must unregister with the identical push type used in initialize, so the service
        // does not keep this destroyed module as a watcher.
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            transmitService.unregisterWatcher(this, 1040001);
        }
        if (mLocalMsgProcessor != null) {
            mLocalMsgProcessor.unregisterFromSignals();
        }
    }

    @Override
    public void onCastPush(int requestType, byte[] push) {
        // Only type 1040001 is decoded; any other request type falls through the switch and is
        // ignored. The bytes are read as a JCE-encoded Message before the extension uuid is
        // checked.
        switch (requestType) {
            case 1040001:
                Message message = new Message();
                message.readFrom(new JceInputStream(push));
                onHYExtMessagePush(message);
                break;
        }
    }

    @Override
    public String getName() {
        return "HYExtObserver";
    }

    @ReactMethod
    public void emit(String event, String message, Promise promise) {
        ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            promise.reject("ext info is null");
            return;
        }
        if (!canInvoke("hyExt.observer.emit")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        requestJWT(extInfo, new OnRequestJwtListener() {
            @Override
            public void onSuccess(String authorization) {
                emitImpl(extInfo, authorization, event, message, promise);
            }

            @Override
            public void onError(Throwable t) {
                promise.reject("failed");
            }
        });
    }

    /**
     * Fills the request from the RN info provider (user id and room id), the login uid and the
     * extension's app id and uuid. The room id is narrowed to int by the cast. A response res of 0
     * resolves true, any other res rejects with that code and the server message, and a network
     * error rejects as a timeout.
     */
    private void emitImpl(ExtMain extInfo, String authorization, String event, String msg, Promise promise) {
        DeliverRoomMsgByUnionIdReq req = new DeliverRoomMsgByUnionIdReq();
        req.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        req.authorization = authorization;
        req.appId = extInfo.authorAppId;
        req.extUuid = extInfo.extUuid;
        req.pid = LoginApi.getUid();
        req.roomId = (int) BaseApi.getApi(IRNInfoProvider.class).getRoomId();
        req.event = event;
        req.message = msg;
        new ExtCapabilityUIWupFunction.deliverRoomMsgByUnionId(req) {
            @Override
            public void onResponse(DeliverRoomMsgByUnionIdResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil3.debugf(TAG, "emitImpl onResponse %s", response);
                int res = response.response.res;
                if (res == 0) {
                    promise.resolve(true);
                } else {
                    PromiseErrors.rejectWithResult(promise, String.valueOf(res), response.response.msg);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                LogUtil3.debugf(TAG, "emitImpl error %s", error);
                PromiseErrors.rejectTimeout(promise);
            }
        }.execute();
    }

    @ReactMethod
    public void postLocalMessage(String eventName, String message, Promise promise) {
        // With no extension info the promise is rejected.
        if (getExtInfo() == null) {
            promise.reject("ext info is null");
            return;
        }
        if (!canInvoke("hyExt.observer.postLocalMessage")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        String key = ExtLocalMessage.buildKey(getExtInfo().extUuid, eventName);
        SignalCenter.send(new ExtLocalMessage(key, message));
        promise.resolve(true);
    }

    @ReactMethod
    public void onLocalMessage(String eventName, Promise promise) {
        // With no extension info the promise is rejected.
        if (getExtInfo() == null) {
            promise.reject("ext info is null");
            return;
        }
        if (!canInvoke("hyExt.observer.onLocalMessage")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        String key = ExtLocalMessage.buildKey(getExtInfo().extUuid, eventName);
        SignalCenter.send(new ExtLocalMessageListenEvent(key));
        mLocalMsgProcessor.addEvent(key);
        promise.resolve(true);
    }

    @ReactMethod
    public void offLocalMessage(String eventName, Promise promise) {
        if (getExtInfo() == null) {
            promise.reject("ext info is null");
            return;
        }
        if (!canInvoke("hyExt.observer.offLocalMessage")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        String key = ExtLocalMessage.buildKey(getExtInfo().extUuid, eventName);
        mLocalMsgProcessor.removeEvent(key);
        promise.resolve(true);
    }
}
