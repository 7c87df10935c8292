/*
 * Exposes UI calls to React Native script under the module name HYExtUI. Script code registers
 * event names into the events set with addEventListener and drops them with removeEventListener.
 * setEntranceText posts an EntranceTextEvent carrying a ToastActionCallback to
 * ExtManager.stateLiveData; when whoever observes it later calls onToastAction, one event per
 * registered name goes back to script. setGesturePenetration posts an ExtMainState to
 * ExtManager.infoLiveData, and only for extensions that have a popup. Each method that succeeds
 * resolves its promise with an empty map.
 */
package com.dallevex.live.hyext.common.module;

import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;

import java.util.HashSet;
import java.util.Set;

import app.core.EntranceTextEvent;
import app.core.ExtMainState;
import app.core.ExtManager;
import app.core.PromiseErrors;
import app.core.ReactExtHelper;
import app.core.SafeSetOps;

/**
 * 与ui相关的模块
 */
public class HYExtUI extends BaseHyExtModule {

    /**
     * getName returns this, so script reaches these methods under "HYExtUI".
     */
    public static final String TAG = "HYExtUI";
    /**
     * Event names registered by script; ToastActionCallback reads the same set, so a toast tap
     * reaches only the names added before the tap.
     */
    public Set<String> events;

    public HYExtUI(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
        events = new HashSet<>();
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * 监听原生对应事件
     */
    @ReactMethod
    public void addEventListener(String name, Promise promise) {
        // The null check runs before the permission check, so a null name is rejected as an
        // invalid parameter even when the caller lacks permission.
        if (name == null) {
            PromiseErrors.rejectInvalidParamDetail(promise, "name is null");
            return;
        }
        // On a failed check this method returns without settling the promise itself.
        if (!canInvoke("hyExt.ui.addEventListener", promise)) {
            return;
        }
        SafeSetOps.add(events, name);
        WritableMap writableMap = Arguments.createMap();
        promise.resolve(writableMap);
    }

    /**
     * 移除原生对应事件
     */
    @ReactMethod
    public void removeEventListener(String name, Promise promise) {
        if (name == null) {
            PromiseErrors.rejectInvalidParamDetail(promise, "name is null");
            return;
        }
        if (!canInvoke("hyExt.ui.removeEventListener", promise)) {
            return;
        }
        SafeSetOps.remove(events, name);
        WritableMap writableMap = Arguments.createMap();
        promise.resolve(writableMap);
    }

    /**
     * 设置扩展入口区文本和toast文本
     *
     * @param params {
     *               text:String 入口区文本
     *               toast:String toast显示文本
     *               toastActionID:String toast点击事件id
     *               toastAction:String toast点击事件名称
     *               }
     * @param promise
     */
    @ReactMethod
    public void setEntranceText(ReadableMap params, Promise promise) {
        // Without extension info the call is rejected as unsupported before any permission check
        // or parameter parsing.
        ExtMain main = getExtInfo();
        if (main == null) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        if (!canInvoke("hyExt.ui.setEntranceText", promise)) {
            return;
        }
        // Each missing key becomes an empty string, so {text:"Hi"} posts text "Hi" with toast,
        // toastAction and toastActionID all "".
        String text = ReactHelper.safelyParseString(params, "text", "");
        String toast = ReactHelper.safelyParseString(params, "toast", "");
        String toastAction = ReactHelper.safelyParseString(params, "toastAction", "");
        String toastActionID = ReactHelper.safelyParseString(params, "toastActionID", "");
        // LiveData.postValue hands the event to the main thread; if several are posted before
        // delivery, observers see only the last one. Each event gets a new callback bound to this
        // module instance.
        ExtManager.stateLiveData.postValue(new EntranceTextEvent(main, text, toast, toastAction, toastActionID, new ToastActionCallback()));
        WritableMap writableMap = Arguments.createMap();
        promise.resolve(writableMap);
    }

    /**
     * 按需设置手势穿透
     */
    @ReactMethod
    public void setGesturePenetration(ReadableMap params, Promise promise){
        ExtMain main = getExtInfo();
        if (main == null) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        if (!canInvoke("hyExt.ui.setGesturePenetration", promise)) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "接口暂不支持");
            return;
        }
        if (!ReactExtHelper.hasPopup(main)) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "该接口只支持浮窗类型");
            return;
        }
        // The key read is "enable"; if it is absent the value is false, so a call with an empty
        // map turns penetration off.
        boolean enabled = ReactHelper.safelyParseBoolean(params, "enable", false);
        ExtManager.infoLiveData.postValue(new ExtMainState(main, enabled));
        WritableMap writableMap = Arguments.createMap();
        promise.resolve(writableMap);
    }

    /**
     * 点击特定扩展区域ToastAction时的回调回传类
     */
    public class ToastActionCallback {
        /**
         * Calls whose uuid differs from this module's getUuid() are ignored, so a toast tap for
         * another extension emits nothing here. TextUtils.equals treats two nulls as equal.
         */
        public void onToastAction(String uuid, String toastActionID, String toastAction) {
            if (!TextUtils.equals(uuid, getUuid())) {
                return;
            }
            ReactLog.info(TAG, "toastActionID:" + toastActionID + "toastAction:" + toastAction + "callback to ext:" + getUuid());
            // Emits the same payload once for each registered name; with no names registered
            // nothing is sent. A new map is built on every pass because a map handed to the React
            // bridge cannot be sent a second time.
            for (String event : events) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("toastActionID", toastActionID);
                writableMap.putString("toastAction", toastAction);
                dispatchEvent(event, writableMap);
            }
        }
    }


}
