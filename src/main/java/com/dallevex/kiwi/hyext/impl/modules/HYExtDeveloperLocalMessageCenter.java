/*
 * Passes local developer messages between mini-app module instances. postDevelperLocalMessage
 * posts a MiniAppParams that carries the sender's MiniAppInfo, an event name and a message on the
 * default EventBus. onLocalMessageReceived is subscribed once initialize registers the instance
 * with ArkUtils and is unregistered on destroy. It forwards a message to JS only when the sender
 * has the same author app id and its name is in mEvents. mEvents is filled and emptied by
 * addEventListener and removeEventListener.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.miniapp.core.BaseEventMiniAppModule;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.core.MiniAppParams;
import app.core.ListUtils;

/**
 * @description 小游戏本地消息传递模块
 */
public class HYExtDeveloperLocalMessageCenter extends BaseEventMiniAppModule {

    /**
     * Holds the event names that JS has subscribed to; addEventListener checks for a name before
     * adding it, so the list holds no duplicates.
     */
    public final List<String> mEvents = new ArrayList<>();

    public HYExtDeveloperLocalMessageCenter(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @Override
    public String getName() {
        return "HYExtDevelperLocalMessage";
    }

    @Override
    public List<BaseReactEvent> addEvents(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public void initialize() {
        super.initialize();
        // The registration is what makes onLocalMessageReceived receive events; without it,
        // subscribed names would never be dispatched.
        ArkUtils.register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ArkUtils.unregister(this);
    }

    @Subscribe
    public void onLocalMessageReceived(MiniAppParams unity2RNEvent) {
        // Each missing piece silently drops the message: an empty name, or a null MiniAppInfo or
        // author id on either the sender or this module.
        if (TextUtils.isEmpty(unity2RNEvent.appId)) {
            return;
        }
        if (unity2RNEvent.oMiniAppInfo == null || unity2RNEvent.oMiniAppInfo.getAuthorAppId() == null) {
            return;
        }

        if (getMiniAppInfo() == null || getMiniAppInfo().getAuthorAppId() == null) {
            return;
        }

        // Only messages from a mini-app with the same author app id are delivered.
        if (!unity2RNEvent.oMiniAppInfo.getAuthorAppId().equals(getMiniAppInfo().getAuthorAppId())) {
            //离屏消息跨小程序id没法投递
            return;
        }
        // The appId field is matched against the subscribed names and dispatched with appVersion
        // as the payload.
        if (ListUtils.contains(mEvents, unity2RNEvent.appId)) {
            dispatchEvent(unity2RNEvent.appId, unity2RNEvent.appVersion);
        }
    }

    @ReactMethod
    public void postDevelperLocalMessage(ReadableMap params, final Promise promise) {
        if (!tryCall("extsdk.observer.postLocalMessage", promise)) {
            return;
        }

        ExtMain extInfo = getExtMain();
        if (extInfo == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null", 1999);
            return;
        }

        // The extension is looked up again and the type and event name are also required. The
        // rejection text reports each check in turn, so a missing event name gives
        // "false/app_panel/null param is null".
        ExtMain extInfo2 = getExtMain();
        String extType = getExtType();

        String eventName = ReactHelper.safelyParseString(params, "eventName", null);
        if (extInfo2 == null || TextUtils.isEmpty(extType) || TextUtils.isEmpty(eventName)) {
            ReactPromiseUtils
                    .reject(promise, -1, String.format("%s/%s/%s param is null", extInfo2 == null, extType, eventName),
                            1004);
            return;
        }

        String message = ReactHelper.safelyParseString(params, "message", null);
        // The message may be null, and the sender's MiniAppInfo goes with it so that receivers can
        // compare author ids.
        MiniAppParams evt = new MiniAppParams(getMiniAppInfo(), eventName, message);
        EventBus.getDefault().post(evt);

        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void addEventListener(String eventName, final Promise promise) {
        // An empty name is ignored, but the promise is still resolved.
        if (!FP.empty(eventName)) {
            if (!ListUtils.contains(mEvents, eventName)) {
                ListUtils.add(mEvents, eventName);
            }
        }
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void removeEventListener(String eventName, final Promise promise) {
        // Removing a name that was never added has no effect, and the promise always resolves.
        if (!FP.empty(eventName)) {
            if (ListUtils.contains(mEvents, eventName)) {
                ListUtils.remove(mEvents, eventName);
            }
        }
        ReactPromiseUtils.resolve(promise);
    }
}
