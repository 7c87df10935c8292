/*
 * Starts the push SDK under the "pitaya" name and, at class load, registers a bridge that exposes
 * current live-room data through LiveInfoBridge. The bridge reads the sub-channel id from the
 * live-info module. It also turns that module's live-info change events into a plain
 * living/not-living Boolean for the caller's binder.
 */
package com.dallevex.pitaya.launch;

import android.content.Context;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.push.message.PushHelper;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import app.core.BaseRunnable;
import app.core.LiveInfoBridge;
import app.core.ServiceCenter2;

/**
 * 初始化推送
 */
public class InitPushAction extends BaseRunnable {

    /**
     * Guards registration so the bridge is registered once per process, even if initLiveInfoBridge
     * is also called directly; the method's lock serializes the check and the set.
     */
    public static boolean initialized = false;

    static {
        // Runs when the class is first loaded, so the bridge is registered before any instance's
        // run.
        initLiveInfoBridge();
    }

    public InitPushAction(Context context) {
        super(context);
    }

    public static synchronized void initLiveInfoBridge() {
        if (initialized) {
            return;
        }
        initialized = true;
        LiveInfoBridge.registerBridge(new CallBridgeOfLiveInfoModuleImpl());
    }

    @Override
    public void run() {
        PushHelper.initPushSdk(mContext, "pitaya");
        ServiceCenter2.getService(IUserInfoModule.class).unRegisterCastProto();
    }

    public static class CallBridgeOfLiveInfoModuleImpl extends LiveInfoBridge {
        @Override
        public long getCurrentSubId() {
            return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        }

        @Override
        public <V> void bindingLiveInfoChange(final V object, final ViewBinder<V, Boolean> viewBinderWrapper) {
            ViewBinder<CallBridgeOfLiveInfoModuleImpl, LiveChannelEvent.OnLiveInfoChange> real = new ViewBinder<CallBridgeOfLiveInfoModuleImpl, LiveChannelEvent.OnLiveInfoChange>() {
                @Override
                public boolean bindView(CallBridgeOfLiveInfoModuleImpl callBridgeOfLiveInfoModule, LiveChannelEvent.OnLiveInfoChange onLiveInfoChange) {
                    // A null event or a null liveInfo counts as not living, so the wrapped binder
                    // always receives a non-null Boolean.
                    boolean isLiving = onLiveInfoChange != null && onLiveInfoChange.liveInfo != null && onLiveInfoChange.liveInfo.isLiving();
                    return viewBinderWrapper.bindView(object, isLiving);
                }
            };
            // The bridge itself is passed as the binding owner, and the caller's object is
            // captured for the wrapped call.
            ServiceCenter2.getService(ILiveInfoModule.class).bindingLiveInfoChange(this, real);
        }
    }
}
