/*
 * Relays subscribed WUP messages from the hybrid transmit registry to React Native as Base64 text.
 * JS asks for a uri through an OnWupMessage bus event. The first accepted uri subscribes this
 * object to HybridSubscriberRegistry, and each uri is stored in mSubUriSet, which the registry
 * reads through getSubscribedUris. Data received for a uri in the set is encoded and dispatched as
 * "onWupMessage" with message and uri strings. OffWupMessage removes a uri and drops the registry
 * subscription once the set is empty, and unregister drops it in every case.
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.report.monitor.api.HybridWupError;
import com.duowan.kiwi.base.transmit.hybrid.common.IHybridTransmitSubscriber;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.mtp.utils.Base64;

import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import app.core.HybridSubscriberRegistry;
import app.core.ParseUtil2;
import app.core.ReactContextUtil;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

public class HYWupMessageEvent extends BaseReactEvent implements IHybridTransmitSubscriber {

    public static final String TAG = "HYWupMessageEvent";
    public static final String EVENT_NAME_ON_WUPMESSAGE = "onWupMessage";

    /**
     * The integer uris this React instance listens to; getSubscribedUris returns this same set
     * object to the registry.
     */
    public Set<Integer> mSubUriSet = new HashSet<>();
    /**
     * Held weakly so this event object does not keep the React instance manager alive;
     * getModuleName copes with it having been collected.
     */
    public final WeakReference<ReactInstanceManager> mManagerRef;

    public HYWupMessageEvent(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext);
        this.mManagerRef = new WeakReference<>(manager);
    }

    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
        unregisterDispatcher();
    }


    private void registerDispatcher() {
        HyExtLogger.info(TAG, "registerDispatcher");
        HybridSubscriberRegistry.getInstance().subscribe2(this);
    }

    private void unregisterDispatcher() {
        HyExtLogger.info(TAG, "unregisterDispatcher");
        HybridSubscriberRegistry.getInstance().unSubscribe(this);
    }

    @Subscribe
    public void onWupMessage(KiwiExtEvent.OnWupMessage message){
        // The same bus event type can carry other event names; only "onWupMessage" requests are
        // handled here.
        if(!EVENT_NAME_ON_WUPMESSAGE.equals(message.eventName)) {
            return;
        }
        if(message.uri == null) {
            return;
        }
        // Ignores requests from other React contexts by comparing context hash codes.
        if(ReactContextUtil.getContextHashCode(getReactApplicationContext()) != message.mContextId) {
            return;
        }
        // The registry subscription is made only while the set is still empty, which is before the
        // first uri is added.
        if(mSubUriSet.size() == 0) {
            registerDispatcher();
        }
        // The uri string is parsed with 0 as the second argument, and the same call is used for
        // the check, the add and offWupMessage, so set entries match on both paths.
        if(!CollectionUtils.contains(mSubUriSet, ParseUtil2.parseInt(message.uri, 0), false)) {
            HyExtLogger.info(TAG, "register SubUri " + message.uri);
            CollectionUtils.add(mSubUriSet, ParseUtil2.parseInt(message.uri, 0));
        }
    }

    @Subscribe
    public void offWupMessage(KiwiExtEvent.OffWupMessage message){
        // A uri is removed only if it is in the set and the request comes from this React context.
        if(CollectionUtils.contains(mSubUriSet, ParseUtil2.parseInt(message.uri, 0), false)
                && ReactContextUtil.getContextHashCode(getReactApplicationContext()) == message.mContextId) {
            CollectionUtils.remove(mSubUriSet, ParseUtil2.parseInt(message.uri, 0));
            HyExtLogger.info(TAG, "unregister SubUri " + message.uri);
        }
        // Runs even when nothing was removed, so an off request while the set is empty still calls
        // unregisterDispatcher.
        if(mSubUriSet.isEmpty()) {
            unregisterDispatcher();
        }
    }

    @Override
    public String getBusiType() {
        return "MiniProgram";
    }

    @Override
    public int getDispatchInterval() {
        // The interval comes from dynamic config, with 5 passed as the default.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_hybrid_transmit_dispatch_interval_miniprogram", 5);
    }

    @Override
    public Set<Integer> getSubscribedUris() {
        return mSubUriSet;
    }

    @Override
    public void onReceivedWupData(final int uri, final byte[] wupData) {
        sendBroadCast(uri, wupData);
    }

    @Override
    public HybridWupError getReportError() {
        HybridWupError error = new HybridWupError();
        error.setBusi(getModuleName());
        return error;
    }

    /**
     * Walks from the manager to the bridge, then the business load config, then the bundle config;
     * any null link, including a collected manager, yields an empty name.
     */
    private String getModuleName() {
        ReactInstanceManager manager = mManagerRef.get();
        if (manager != null) {
            HYRNBridge bridge = ReactMapManager.get().getBridge(manager);
            HYRNBusinessLoadConfig businessLoadConfig = null;
            if (bridge != null) {
                businessLoadConfig = bridge.getBusinessLoadConfig(null);
            }
            if (businessLoadConfig != null) {
                HYRNAppBundleConfig busiConfig = businessLoadConfig.mBusiConfig;
                if (busiConfig != null) {
                    return busiConfig.moduleName;
                }
            }
        }
        return "";
    }

    private void sendBroadCast(int uri, byte[] wupData){
        // Data for a uri that is not in the set is dropped.
        if(!CollectionUtils.contains(mSubUriSet, uri, false)) {
            return;
        }

        // The raw bytes are Base64-encoded to fit in a string field, and the uri is sent as a
        // decimal string.
        String message = Base64.encodeToString(wupData);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("message", message);
        writableMap.putString("uri", String.valueOf(uri));
        dispatchEvent(EVENT_NAME_ON_WUPMESSAGE, writableMap);
    }
}
