/*
 * Subscribes to LoadBusiFinishEvent on the event bus and forwards each one to JavaScript as the
 * kHYRNTriggerFirstRequestNoti event. It forwards an event only when the event's bridge runs on
 * this module's own React context. Subscription is tied to register and unregister.
 */
package com.duowan.kiwi.hybrid.base.react;

import com.duowan.ark.ArkUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.event.LoadBusiFinishEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HYRNLoadBusiFinishEvent extends BaseReactEvent {

    public static final String TAG = "HYRNLoadBusiFinishEvent";

    public static final String NOTI = "kHYRNTriggerFirstRequestNoti";

    public HYRNLoadBusiFinishEvent(ReactApplicationContext context) {
        super(context);
    }

    /**
     * The check compares identity, not equality. The bridge's current React context must be the
     * very same object as this event's context. This keeps other React instances from getting the
     * notice. A null bridge, manager or context returns false.
     */
    private boolean match(HYRNBridge bridge) {
        if (bridge != null) {
            ReactInstanceManager manager = bridge.manager;
            if (manager != null && manager.getCurrentReactContext() != null
                    && bridge.manager.getCurrentReactContext() == getReactApplicationContext()) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoadBusiFinish(LoadBusiFinishEvent event) {
        if (match(event.mBridge)) {
            WritableMap params = event.mInitialProperties;
            // This writes into the event's own initial-properties map rather than a copy. The
            // rnModuleName key is added to the map that is sent.
            params.putString("rnModuleName", event.mModuleName);
            dispatchEvent(NOTI, params);
            ReactLog.debug(TAG, "start post event to js:%d, %s", System.currentTimeMillis(), event.mModuleName);
        }
    }

    @Override
    public void register() {
        super.register();
        // Registering with the event bus is what delivers onLoadBusiFinish. Without it, the event
        // never reaches JavaScript.
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        // This removes the bus subscription, so the object no longer receives events after the
        // module is torn down.
        ArkUtils.unregister(this);
    }
}
