/*
 * Acts as the "HYExtPanel" React Native module that controls the floating popup panel hosting a
 * mini app. setLayout and setPopupCloseBtn check tryCall and the MiniAppInfo, then post a
 * HyExtEvent through ArkUtils with the promise attached; neither resolves the promise itself.
 * dismissPopup posts a DismissPopupEvent keyed by the bridge's string form. setLayout sets
 * mHashShowUI when it requests a visible layout of nonzero size. That flag is read once, when the
 * catalyst instance is destroyed, to report whether the panel ever showed UI, so only setLayout
 * calls made before teardown count.
 */
package com.dallevex.kiwi.hyext.impl.modules.internal;

import android.net.Uri;

import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.ark.ArkUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.report.monitor.api.ReactExtPopupShowUIStat;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.kiwi.hyext.delegate.api.HYExtRightButtonModeManager;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.IMiniAppContainer;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import java.util.Map;

import app.core.DismissPopupEvent;
import app.core.MapUtils;
import app.core.MiniAppContainerRegistry;
import app.core.ServiceCenter2;

/**
 * ReactNative 悬浮面板类型的小程序容器，代理面板控制类
 */
public class HyExtPanel extends BaseMiniAppJavaModule {

    public static final String TAG = "HyExtPanel";

    public static final String REACT_CLASS = "HYExtPanel";

    //拉起的原生组件不支持
    public static final int PANEL_NOT_SUPPORT               = 1006;

    /**
     * This class only ever sets the flag to true, so one qualifying setLayout call marks the whole
     * session as shown.
     */
    public boolean mHashShowUI;

    public HyExtPanel(ReactApplicationContext reactContext, ReactInstanceManager mReactInstanceManager) {
        super(reactContext, mReactInstanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void dismissPopup() {
        HYRNBridge bridge = getBridge();
        if (bridge != null) {
            ArkUtils.send(new DismissPopupEvent(bridge.toString()));
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();

        // Reporting at teardown means the flag reflects every setLayout call made during the
        // instance's life.
        reportExtPopupShowUI();
    }

    /**
     * 设置面板显隐状态和大小
     *
     * @param window
     * @param promise
     */
    @ReactMethod
    public void setLayout(ReadableMap window, Promise promise) {
        if (!tryCall("hyExt.panel.setLayout", promise)) {
            return;
        }

        MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            ReactPromiseUtils.reject(promise, 9040, "ext info is null", 1999);
            return;
        }

        IPopupPipelineModule popupPipelineModule = ServiceCenter2.getService(IPopupPipelineModule.class);
        // The extra gate applies only when the new pub-screen feature is on and getPopupContainer,
        // called with -1 as its default, returns 1. In that case it needs version details, a tag
        // map and key 49L, and each missing piece rejects with -1.
        if (popupPipelineModule.usingNewFeatureForPubScreen() && info.getPopupContainer(-1) == 1) {
            String extUuid = info.getExtUuid();
            ExtVersion extVersion = info.getExtVersionDetail();
            if (extVersion == null) {
                HyExtLogger.info(TAG, "new pubScreen and extVersion is null, setLayout extUuid=%s", extUuid);
                ReactPromiseUtils.reject(promise, -1, "new pubScreen and extVersion is null");
                return;
            }

            Map extTagInfoMap = extVersion.extTagInfos;

            if (extTagInfoMap == null) {
                HyExtLogger.info(TAG, "new pubScreen and extTagInfo is null, setLayout extUuid=%s", extUuid);
                ReactPromiseUtils.reject(promise, -1, "new pubScreen and extTagInfo is null");
                return;
            }

            // Only the presence of the key decides here, not the value stored under it.
            boolean allowToShowKey = MapUtils.containsKey(extTagInfoMap, 49L, false);
            if (!allowToShowKey) {
                HyExtLogger.info(TAG, "new pubScreen and flag is false, setLayout extUuid=%s", extUuid);
                ReactPromiseUtils.reject(promise, -1, "new pubScreen and key is false");
                return;
            }

            HyExtLogger.info(TAG, "new pubScreen and flag is true, setLayout extUuid=%s", extUuid);
        }

        // The container registry is keyed by the string form of the MiniAppInfo.
        String miniAppKey = info.toString();

        IMiniAppContainer miniAppContainer = MiniAppContainerRegistry.getInstance().getMiniAppContainer(miniAppKey);

        // Only popup fragment containers are checked, so any other container type, or none at all,
        // goes straight on to posting the event.
        if (miniAppContainer instanceof MiniAppPopupFragment) {
            //判断是否是消息飘屏模式，是的话就不处理， 返回失败
            boolean isBannerTipMode = ((MiniAppPopupFragment) miniAppContainer).isBannerTipMode();
            if (isBannerTipMode) {
                ReactPromiseUtils.reject(promise, 9040, "ext is now in type notice", PANEL_NOT_SUPPORT);
                return;
            }

            //判断是否是飘屏模式中的右下角飘屏模式，是的话就不处理，返回失败
            boolean isRightButtonMode = MapUtils.containsKey(HYExtRightButtonModeManager.instance().getMiniAppPassageItemMap(),
                    ((MiniAppPopupFragment) miniAppContainer).toString(), false);
            if (isRightButtonMode) {
                ReactPromiseUtils.reject(promise, 9040, "ext is now in type right_button", PANEL_NOT_SUPPORT);
                return;
            }
        }

        // Logging is wrapped in a try block so that an exception while formatting the params does
        // not stop the layout call.
        try {
            HyExtLogger.info(TAG, "setLayout params=%s", window);
        }catch (Exception e){
            HyExtLogger.error(TAG,"setLayout,params.toString error %s",e);
        }

        // The promise travels with the event, so the event's receiver is what settles it.
        ArkUtils.send(new HyExtEvent.ParamsEvent(info, window, promise));

        boolean visible = ReactHelper.safelyParseBoolean(window, "visible", false);
        double width = ReactHelper.safelyParseDouble(window, "width", 0);
        double height = ReactHelper.safelyParseDouble(window, "height", 0);
        ReactHelper.safelyParseDouble(window, "x", 0);
        ReactHelper.safelyParseDouble(window, "y", 0);

        // Missing keys read as false or 0, so {visible: true, width: 300} leaves height at 0 and
        // does not set the flag.
        if (visible && width > 0 && height > 0) {
            mHashShowUI = true;
        }
    }

    /**
     * 设置小程序关闭按钮样式
     *
     * @param param
     * @param promise
     */
    @ReactMethod
    public void setPopupCloseBtn(ReadableMap param, Promise promise) {
        if (!tryCall("hyExt.panel.setPopupCloseBtn", promise)) {
            return;
        }

        MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            ReactPromiseUtils.reject(promise, 9040, "ext info is null", 1999);
            return;
        }

        // The JavaScript key "enable" controls visibility.
        boolean visible = ReactHelper.safelyParseBoolean(param, "enable", false);
        // Values are multiplied by screen density, so x = 10 at density 3.0 becomes 30.0. Only
        // width and height are clamped at 0 below, and x and y may stay negative.
        double x = ReactHelper.safelyParseDouble(param, "x", 0 ) * getDensity();
        double y = ReactHelper.safelyParseDouble(param, "y", 0 ) * getDensity();
        double w = ReactHelper.safelyParseDouble(param, "width", 0 ) * getDensity();
        double h = ReactHelper.safelyParseDouble(param, "height", 0 ) * getDensity();
        // When "imgUrl" is absent, null is passed on.
        String sCstomImg = ReactHelper.safelyParseString(param, "imgUrl", null );
        ArkUtils.send(new HyExtEvent.ResizeEvent(info, visible, x, y, Math.max(w, 0), Math.max(h, 0), sCstomImg, promise));
    }

    /**
     * The value comes from the application's display metrics, so it works without an activity.
     */
    public static double getDensity() {
        return HYReact.getApplication().getResources().getDisplayMetrics().density;
    }

    private void reportExtPopupShowUI() {
        MiniAppInfo appInfo = getMiniAppInfo();
        if (appInfo == null) {
            HyExtLogger.error(TAG, "reportExtPopupShowUI failed, info is null");
            return;
        }
        // Only mini apps whose show form equals 2 are reported, and all others return silently.
        if (appInfo.getShowForm() != 2) {
            return;
        }

        String extUrl = appInfo.getExtUrl();
        String extUuid = appInfo.getExtUuid();
        Uri uri = Uri.parse(extUrl);
        // The "rnversion" query parameter of the extension URL is read, and the empty string is
        // used when it is absent.
        String rnVersion = ReactUriHelper.safelyParseString(uri, "rnversion", "");
        boolean hasShowUI = mHashShowUI;

        ServiceCenter2.getService(IMonitorCenter.class).reportExtPopupShowUI(
                new ReactExtPopupShowUIStat(extUuid, rnVersion, hasShowUI)
        );

        HyExtLogger.info(TAG, "reportExtPopupShowUI success, extUuid:%s, showUI:%b", extUuid, hasShowUI);
    }
}
