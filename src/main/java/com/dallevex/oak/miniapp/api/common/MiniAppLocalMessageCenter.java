/*
 * Provides the "MiniAppLocalMessageCenter" React Native module. addEvents registers a
 * MiniAppLocalMessageEvent built from the current mini app's info. postLocalMessage lets JS post a
 * named message, built for that same mini app, on the default EventBus.
 */
package com.dallevex.oak.miniapp.api.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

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

public class MiniAppLocalMessageCenter extends BaseEventMiniAppModule {

    public static final String TAG = "MiniAppLocalMessageCenter";
    public static final String REACT_CLASS = "MiniAppLocalMessageCenter";

    public MiniAppLocalMessageCenter(ReactApplicationContext reactContext, final ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public List<BaseReactEvent> addEvents(ReactApplicationContext reactContext) {
        // Events are collected in a set so CollectionUtils can drop a duplicate or null event before
        // the list is returned.
        Set<BaseReactEvent> events = new HashSet<>();
        // The event is built from the mini app info at the time addEvents runs.
        MiniAppLocalMessageEvent messageEvent = new MiniAppLocalMessageEvent(reactContext, getMiniAppInfo());
        CollectionUtils.add(events, messageEvent);
        return new ArrayList<>(events);
    }

    @ReactMethod
    public void postLocalMessage(ReadableMap options, Promise promise) {
        if (!tryCall("extsdk.observer.postLocalMessage", promise)) {
            return;
        }

        // Missing ext info is rejected before the parameters are read, also with code -1.
        if (getExtMain() == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
            return;
        }
        ExtMain extMain = getExtMain();
        String type = getExtType();
        String eventName = ReactHelper.safelyParseString(options, "eventName", null);

        // Example message: ext info present, type "panel", eventName missing gives
        // "false/panel/null param is null".
        if (extMain == null || TextUtils.isEmpty(type)|| TextUtils.isEmpty(eventName)) {
            ReactPromiseUtils.reject(promise, -1, String.format("%s/%s/%s param is null", extMain == null, type, eventName));
            return;
        }

        // The message field is optional; null is passed on to createLocalMessage unchanged.
        String message = ReactHelper.safelyParseString(options, "message", null);
        EventBus.getDefault().post(MiniAppLocalMessageEvent.createLocalMessage(getMiniAppInfo(), eventName, message));
        // Resolves right after posting; it does not wait for the message to be delivered.
        ReactPromiseUtils.resolve(promise);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
