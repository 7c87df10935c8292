/*
 * Changes the layout of an extension panel or disposes of it by turning React calls into host
 * events. setLayout validates permission and payload, checks the popup area against the
 * authority's maxPackageSize when a limit is set, and sends an ExtLayoutEvent through
 * SignalCenter. disposal sends an ExtLifeEvent with code 2 through ArkUtils for the current
 * extension.
 */
package com.dallevex.live.hyext.common.module;

import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtAPIAuthority;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;

import app.core.ExtLifeEvent;
import app.core.ExtLayoutEvent;
import app.core.ReactExtHelper;
import app.core.PromiseErrors;

public class HYExtPanel extends BaseHyExtModule {

    public static final String TAG = "HYExtPanel";

    @Override
    public String getName() {
        return TAG;
    }

    public HYExtPanel(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    /**
     * 设置 layout 布局
     */
    @ReactMethod
    public void setLayout(ReadableMap payload, final Promise promise) {
        // Permission is checked before the payload, so a denied call never reads it. visible
        // defaults to false when absent, but x, y, width and height are read unconditionally and
        // must be present.
        if (!canInvoke("hyExt.panel.setLayout", promise)) {
            L.info(TAG, "setLayout no permission");
            return;
        }

        ExtMain extInfo = getExtInfo();
        if (extInfo == null || payload == null) {
            L.info(TAG, "setLayout error param");
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        boolean visible = false;
        if (payload.hasKey("visible")) {
            visible = payload.getBoolean("visible");
        }
        String ref = "";
        if (payload.hasKey("ref")) {
            ref = payload.getString("ref");
        }
        double x = payload.getDouble("x");
        double y = payload.getDouble("y");
        double width = payload.getDouble("width");
        double height = payload.getDouble("height");

        // The size check applies only when an authority entry exists and its maxPackageSize is not
        // -1. The area is width times height times 100, rounded. For example, width 3.5 and height
        // 2 give 700, which is rejected when maxPackageSize is below 700.
        ExtAPIAuthority authority = getExtAPIAuthority("hyExt.panel.setLayout", "zs_anchor_popup");
        if (authority != null) {
            if (authority.maxPackageSize != -1) {
                long maxBundleSize = Math.round(width * height * 100.0);
                if (authority.maxPackageSize < maxBundleSize) {
                    L.info(TAG, "setLayout error: popup too large");
                    PromiseErrors.rejectOverlaySizeExceeded(promise, authority.maxPackageSize);
                    return;
                }
            }
        }

        // animate defaults to false, duration to 0 and alpha to 1 when the keys are absent.
        boolean animate = payload.hasKey("animate") && payload.getBoolean("animate");
        int duration = payload.hasKey("duration") ? payload.getInt("duration") : 0;
        double alpha = payload.hasKey("alpha") ? payload.getDouble("alpha") : 1;
        ExtLayoutEvent event = new ExtLayoutEvent();
        event.extInfo = getExtInfo();
        event.alpha = alpha;
        event.animate = animate;
        event.visible = visible;
        event.x = x;
        event.y = y;
        event.width = width;
        event.height = height;
        event.duration = duration;
        // The event targets the sub-extension uuid when one is set, and otherwise the main
        // extension's uuid.
        event.uuid = (!TextUtils.isEmpty(getSubExtUUID())) ? getSubExtUUID() : getExtInfo().extUuid;
        // The promise resolves before the event is sent, so success means the call passed
        // validation, not that the layout was applied.
        promise.resolve(true);
        L.info(TAG, "getSubExtUUID()" + getSubExtUUID() + " setLayout success");
        SignalCenter.send(event);

    }

    @ReactMethod
    public void disposal(final Promise promise) {
        // Permission is checked first, and missing extension info then rejects as an invalid
        // parameter. Otherwise the life event carries the extension and the type derived from its
        // extra data, and the promise resolves with null.
        if (!canInvoke("hyExt.panel.disposal", promise)) {
            return;
        }
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        ArkUtils.send(new ExtLifeEvent(2, extMain, ReactExtHelper.getExtType(getExtExtra())));
        promise.resolve(null);
    }
}
