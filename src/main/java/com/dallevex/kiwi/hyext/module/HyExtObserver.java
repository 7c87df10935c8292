/*
 * Forwards server-pushed messages for the current mini-app to its React Native JavaScript as
 * device events. The module registers itself with HybridSubscriberRegistry in initialize and
 * unregisters in onCatalystInstanceDestroy. While registered, data for the subscribed uri 1040000
 * arrives in onReceivedWupData, is decoded as a Jce Message and passed to recextMsg. recextMsg
 * emits it only when the header's ext uuid matches the one captured at construction.
 */
package com.dallevex.kiwi.hyext.module;

import com.duowan.DEV.Message;
import com.duowan.DEV.MessageBody;
import com.duowan.DEV.MessageHeader;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.report.monitor.api.HybridWupError;
import com.duowan.kiwi.base.transmit.hybrid.common.IHybridTransmitSubscriber;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import java.util.HashSet;
import java.util.Set;

import app.core.HybridSubscriberRegistry;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

public class HyExtObserver extends BaseMiniAppJavaModule implements IHybridTransmitSubscriber {

    public static final String TAG = "HyExtObserver";
    /**
     * Static and shared by every instance; the static initializer puts the single uri 1040000 in
     * it, and getSubscribedUris returns this same set.
     */
    public static final Set<Integer> sUri = new HashSet<>(1);
    public String mExtUuid = null;

    @Override
    public String getBusiType() {
        return "MiniProgram";
    }

    public HyExtObserver(ReactApplicationContext reactContext,ReactInstanceManager reactInstanceManager) {
        super(reactContext,reactInstanceManager);
        ExtMain extMain = getExtMain();
        // Captured once here; if no ExtMain is available yet, mExtUuid stays null and recextMsg
        // drops every message.
        mExtUuid = extMain == null ? null : extMain.extUuid;
    }

    @Override
    public int getDispatchInterval() {
        // Dispatch interval read from dynamic config, with 5 passed as the default.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_hybrid_transmit_dispatch_interval_miniprogram", 5);
    }

    @Override
    public Set<Integer> getSubscribedUris() {
        return sUri;
    }

    @Override
    public HybridWupError getReportError() {
        HybridWupError error = new HybridWupError();
        error.setBusi(getModuleNameSafely());
        return error;
    }

    @Override
    public void onReceivedWupData(int uri, byte[] datas) {
        if (uri == 1040000) {
            try {
                Message msg = new Message();
                JceInputStream inputStream = new JceInputStream(datas);
                msg.readFrom(inputStream);
                recextMsg(msg);
            } catch (Exception e) {
                // Decoding failures are logged and the message is dropped, so a malformed payload
                // is not thrown back to the caller.
                KLog.error(TAG, "[onReceivedWupData] e: %s", e);
            }
        }
    }

    private void recextMsg(Message msg) {
        if (mExtUuid == null || msg == null) {
            return;
        }
        if (msg.header != null && mExtUuid.equals(msg.header.extUuid) && (msg.body != null)) {
            // body.event becomes the JavaScript event name and body.content its payload.
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(msg.body.event, msg.body.content);
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        HybridSubscriberRegistry.getInstance().subscribe2(this);
        HyExtLogger.debug(TAG, "onStart");
    }

    @Override
    public synchronized void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        HybridSubscriberRegistry.getInstance().unSubscribe(this);
        HyExtLogger.debug(TAG, "onStop");
    }

    @Override
    public String getName() {
        return "HYExtObserver";
    }

    static {
        CollectionUtils.add(sUri, 1040000);
    }


}
