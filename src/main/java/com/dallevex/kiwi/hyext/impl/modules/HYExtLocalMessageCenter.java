/*
 * Lets a mini app post local messages on the default EventBus, and exposes a
 * MiniAppLocalMessageEvent to JavaScript through addEvents. postLocalMessage builds each message
 * from the mini app info, an event name and an optional message.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.api.common.events.MiniAppLocalMessageEvent;
import com.dallevex.oak.miniapp.core.BaseEventMiniAppModule;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.CollectionUtils;

public class HYExtLocalMessageCenter extends BaseEventMiniAppModule {
    public HYExtLocalMessageCenter(ReactApplicationContext context, ReactInstanceManager manager) {
        super(context, manager);
    }

    @Override
    public List<BaseReactEvent> addEvents(ReactApplicationContext reactContext) {
        // Returns the single MiniAppLocalMessageEvent for this mini app's info, gathered in a set
        // and then copied into a list.
        Set<BaseReactEvent> events = new HashSet<>();
        CollectionUtils.add(events, new MiniAppLocalMessageEvent(reactContext, getMiniAppInfo()));
        return new ArrayList<>(events);
    }

    @ReactMethod
    public void postLocalMessage(final ReadableMap param, final Promise promise) {
        if (!tryCall("extsdk.observer.postLocalMessage", promise)) {
            return;
        }

        if (getExtMain() == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null", 1999);
            return;
        }

        ExtMain extMain = getExtMain();
        String extType = getExtType();
        String eventName = ReactHelper.safelyParseString(param, "eventName", null);

        // The extension type and the event name must both be non-empty. The reject text joins the
        // three checks: a known ExtMain, an empty type and the event x give "false//x param is
        // null".
        if (extMain == null || TextUtils.isEmpty(extType) || TextUtils.isEmpty(eventName)) {
            ReactPromiseUtils.reject(promise, -1, String.format("%s/%s/%s param is null", extMain == null, extType, eventName), 1004);
            return;
        }

        // A missing message is passed on as null.
        String message = ReactHelper.safelyParseString(param, "message", null);
        EventBus.getDefault().post(MiniAppLocalMessageEvent.createLocalMessage(getMiniAppInfo(), eventName, message));

        ReactPromiseUtils.resolve(promise);
    }

    @Override
    public String getName() {
        return "HYExtLocalMessageCenter";
    }
}
