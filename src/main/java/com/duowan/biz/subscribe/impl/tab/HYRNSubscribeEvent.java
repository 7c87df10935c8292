/*
 * Bridges app event-bus notifications about subscribe pages into React Native JS events.
 * register() hooks the instance into the parent's registration and then onto the ArkUtils bus, and
 * unregister() undoes both in the same order. Each handler runs on the main thread, picks an event
 * name (appear or disappear from the event's boolean, or a fixed refresh name), and emits it
 * through RCTDeviceEventEmitter. Only the personal-message handler sends data (an "lPid" string);
 * the others send an empty map. Handlers receive nothing outside the register/unregister window.
 */
package com.duowan.biz.subscribe.impl.tab;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.core.BaseReactEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.SubscribeAllMomentChangeEvent;
import app.core.SubscribeBeginRefreshEvent;
import app.core.SubscribeAppearEvent;
import app.core.TimedFlag;

/**
 * Event sink whose handlers are only invoked after register() has put it on the ArkUtils bus.
 */
public class HYRNSubscribeEvent extends BaseReactEvent {
    public static final String TAG = "HYRNSubscribeEvent";

    // 个人消息页面出现
    public static final String PERSONAL_NEW_SUBSCRIBE_MOMENT_LIST_APPEAR = "kNotificationSubscriberMessagePageDidAppear";

    // 个人消息页面消失
    public static final String PERSONAL_NEW_SUBSCRIBE_MOMENT_LIST_DISAPPEAR = "kNotificationSubscriberMessagePageDidDisappear";

    // 查看全部订阅页面出现
    public static final String ALL_NEW_SUBSCRIBE_MOMENT_LIST_APPEAR = "kSubscribeMomentListDisappearNotification";

    // 查看全部订阅页面消失
    public static final String ALL_NEW_SUBSCRIBE_MOMENT_LIST_DISAPPEAR = "kSubscribeMomentListAppearNotification";

    // 订阅动态列表出现
    public static final String SUBSCRIBE_MOMENT_LIST_APPEAR = "kSubscribeMomentListAppear";

    // 订阅动态列表消失
    public static final String SUBSCRIBE_MOMENT_LIST_DISAPPEAR = "kSubscribeMomentListDisappear";

    // 开始刷新页面
    public static final String SUBSCRIBE_MOMENT_LIST_BEGIN_REFRESH = "kSubscribeMomentListBeginRefresh";


    public HYRNSubscribeEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 监听个人消息页面出现/消失事件
     *
     * @param subscribe 出现/消失事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribePersonalMomentChangeChange(TimedFlag subscribe) {
        // The payload carries the event's timestamp as a string under "lPid", so a timestamp of 42
        // reaches JS as "42", not as a number.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("lPid", String.valueOf(subscribe.timestamp));
        if (subscribe != null) {
            // enabled true emits the personal page appear name and false emits the disappear name,
            // both with the same lPid map.
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(
                            subscribe.enabled
                                    ? PERSONAL_NEW_SUBSCRIBE_MOMENT_LIST_APPEAR
                                    : PERSONAL_NEW_SUBSCRIBE_MOMENT_LIST_DISAPPEAR,
                            writableMap);
        }
    }

    /**
     * 监听全部订阅页面事件-开始刷新页面
     *
     * @param subscribe 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeEventBeginRefresh(SubscribeBeginRefreshEvent subscribe) {
        // The refresh event's own fields are not read; JS only gets the event name with an empty
        // map.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(SUBSCRIBE_MOMENT_LIST_BEGIN_REFRESH, Arguments.createMap());
    }

    /**
     * 监听全部订阅页面出现/消失事件
     *
     * @param subscribeAppearEvent 出现/消失事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeAppearChange(SubscribeAppearEvent subscribeAppearEvent) {
        // SubscribeAppearEvent and SubscribeAllMomentChangeEvent both map onto the same pair of subscribe-moment list
        // event names, so JS cannot tell which source fired.
        if (subscribeAppearEvent != null) {
            // flag true maps to SUBSCRIBE_MOMENT_LIST_APPEAR, false to
            // SUBSCRIBE_MOMENT_LIST_DISAPPEAR.
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(
                            subscribeAppearEvent.flag
                                    ? SUBSCRIBE_MOMENT_LIST_APPEAR
                                    : SUBSCRIBE_MOMENT_LIST_DISAPPEAR,
                            Arguments.createMap());
        }
    }

    /**
     * 监听全部订阅页面出现/消失事件
     *
     * @param subscribe 出现/消失事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeAllMomentChangeChange(SubscribeAllMomentChangeEvent subscribe) {
        if (subscribe != null) {
            // Same name choice as onSubscribeAppearChange, driven by the value field instead of
            // flag.
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(
                            subscribe.value
                                    ? SUBSCRIBE_MOMENT_LIST_APPEAR
                                    : SUBSCRIBE_MOMENT_LIST_DISAPPEAR,
                            Arguments.createMap());
            // Logs the same name that was just emitted, so the log shows which of the two JS saw.
            KLog.info(TAG, subscribe.value ? SUBSCRIBE_MOMENT_LIST_APPEAR : SUBSCRIBE_MOMENT_LIST_DISAPPEAR);
        }
    }
    
    @Override
    public void register() {
        // Parent registration runs first, then the bus registration that lets the @Subscribe
        // methods above receive posted events; without the second call none of them fires.
        super.register();
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        // Mirrors register(); the bus keeps a reference to every registered subscriber, so
        // skipping this keeps the instance receiving and emitting events after teardown.
        ArkUtils.unregister(this);
    }
}
