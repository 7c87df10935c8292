/*
 * Drives secondary views of an extension by turning script calls into HyExtSubViewEvent objects
 * sent through SignalCenter, where the action string tells the receiver which operation to
 * perform. createSubView derives a new subViewId from the parent extension's extUuid and returns
 * it to script. hideSubView, showSubView and destroySubView take that id back, while
 * hideCurrentView targets the view this module runs in through getSubExtUUID. Every method
 * requires extension info before it sends anything.
 */
package com.dallevex.live.hyext.common.module;

import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;

import java.util.HashMap;

import app.core.HyExtSubViewEvent;
import app.core.PromiseErrors;
import app.core.SequenceGenerator;

/**
 * 与view相关的模块
 */
public class HYExtView extends BaseHyExtModule {

    public static final String TAG = "HYExtView";

    public HYExtView(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * 创建二级view
     */
    @ReactMethod
    public void createSubView(ReadableMap params, Promise promise) {
        // The permission check comes first and its failure is rejected with code "9015".
        if (!canInvoke("hyExt.view.createSubView")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // A module that already has a sub-extension UUID, meaning it runs inside a sub view,
        // cannot create another one; this case is rejected with the same "9015" code as a failed
        // permission.
        if (!TextUtils.isEmpty(getSubExtUUID())) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        HyExtSubViewEvent event = new HyExtSubViewEvent();
        // level and weight default to 0 when absent.
        event.level = params.hasKey("level") ? params.getInt("level") : 0;
        event.weight = params.hasKey("weight") ? params.getInt("weight") : 0;
        // If "param" is present but null or cannot be converted, the exception is logged and
        // extras becomes an empty map instead of failing the call.
        try {
            event.extras = params.hasKey("param") ? params.getMap("param").toHashMap() : new HashMap<>();
        } catch (Exception e) {
            event.extras = new HashMap<>();
            L.error(TAG, e.getMessage());
        }
        // layout is required; without it the call is rejected and no event is sent, even though
        // level, weight and extras were already parsed.
        ReadableMap layout = params.getMap("layout");
        if (layout == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (layout.hasKey("position")) {
            layout.getString("position");
        }
        // Absent keys fall back to ratio 1.0 and to 0.0 for top, width and left. For example,
        // {ratio:0.5, top:0.2, width:0.8} gives aspectRatio 0.5, yRatio 0.2, widthRatio 0.8 and
        // xRatio 0.0.
        event.aspectRatio = layout.hasKey("ratio") ? layout.getDouble("ratio") : 1.0;
        event.yRatio = layout.hasKey("top") ? layout.getDouble("top") : 0.0;
        event.widthRatio = layout.hasKey("width") ? layout.getDouble("width") : 0.0;
        event.xRatio = layout.hasKey("left") ? layout.getDouble("left") : 0.0;
        event.action = "hyExt.view.createSubView";
        ExtMain data = getExtInfo();
        // The id is produced by SequenceGenerator from the parent's extUuid and is the value
        // script passes back later as subViewId.
        String subViewId = SequenceGenerator.getInstance().appendSequence(data.extUuid);
        event.subExtUuid = subViewId;
        event.extMain = data;
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("subViewId", subViewId);
        // The promise resolves before the signal goes out, so script receives the id before the
        // receiver has handled the creation.
        promise.resolve(writableMap);
        SignalCenter.send(event);
    }

    /**
     * 销毁二级view
     */
    @ReactMethod
    public void destroySubView(ReadableMap params, Promise promise) {
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        HyExtSubViewEvent event = new HyExtSubViewEvent();
        // Receivers match the exact action strings; note that creation uses
        // "hyExt.view.createSubView" while the other operations use bare names such as
        // "destroySubView".
        event.action = "destroySubView";
        String subViewId = params.getString("subViewId");
        event.subExtUuid = subViewId;
        SignalCenter.send(event);
        // Resolves with null rather than an empty map, as do the hide and show calls.
        promise.resolve(null);
    }

    /**
     * 隐藏当前view
     */
    @ReactMethod
    public void hideCurrentView(Promise promise) {
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        HyExtSubViewEvent event = new HyExtSubViewEvent();
        event.action = "hideCurrentView";
        // Takes this module's own sub-extension UUID rather than a parameter, so the view hidden
        // is the one this script runs in.
        event.subExtUuid = getSubExtUUID();
        SignalCenter.send(event);
        promise.resolve(null);
    }

    /**
     * 隐藏二级view
     */
    @ReactMethod
    public void hideSubView(ReadableMap params, Promise promise) {
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        HyExtSubViewEvent event = new HyExtSubViewEvent();
        event.action = "hideSubView";
        // A missing subViewId becomes "", which the next check rejects as an invalid parameter.
        event.subExtUuid = ReactHelper.safelyParseString(params, "subViewId", "");
        if (TextUtils.isEmpty(event.subExtUuid)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        SignalCenter.send(event);
        promise.resolve(null);
    }

    /**
     * 显示二级view
     */
    @ReactMethod
    public void showSubView(ReadableMap params, Promise promise) {
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        HyExtSubViewEvent event = new HyExtSubViewEvent();
        event.action = "showSubView";
        // Same parsing and empty-id rejection as hideSubView; only the action string differs.
        event.subExtUuid = ReactHelper.safelyParseString(params, "subViewId", "");
        if (TextUtils.isEmpty(event.subExtUuid)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        SignalCenter.send(event);
        promise.resolve(null);
    }

}
