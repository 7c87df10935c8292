/*
 * Bridges an app-wide back-intercept signal to one React context: while registered on the ArkUtils
 * bus, it listens on the main thread for InterceptContextEvent. Only when the event carries this
 * module's own React application context does it dispatch kHYRNPopGestureNotification with an
 * empty argument map. register and unregister must be called as a pair so the bus subscription
 * follows the module's lifetime.
 */
package com.duowan.kiwi.hybrid.activity.react.event;

import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.dallevex.hybrid.react.core.BaseReactEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HYRNInterceptBackEvent extends BaseReactEvent {

    public static final String NOTI = "kHYRNPopGestureNotification";
    public static final String TAG = "HYRNInterceptBackEvent";

    public HYRNInterceptBackEvent(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    /**
     * Compares by reference, so a different context instance never matches; a null on either side
     * yields false.
     */
    private boolean match(ReactContext other) {
        return other != null && getReactApplicationContext() != null && other == getReactApplicationContext();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onInterceptBackEvent(InterceptContextEvent event) {
        if (match(event.context))
            dispatchEvent(NOTI, Arguments.createMap());
    }

    @Override
    public void register() {
        super.register();
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }

    public static class InterceptContextEvent {
        public ReactContext context;

        public InterceptContextEvent(ReactContext context) {
            this.context = context;
        }
    }
}
