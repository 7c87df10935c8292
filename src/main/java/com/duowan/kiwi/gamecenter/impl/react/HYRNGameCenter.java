/*
 * Exposes a React Native module to JavaScript, registered under REACT_CLASS, for the game center
 * screens. It opens system settings screens, checks for and creates a launcher shortcut, reports
 * the device brand, shares content and supplies bubble info. getBubbleInfo asks the download
 * module for the info, stores it in the shared HYRNGameCenterDelegate and resolves the promise
 * with a map. addListener subscribes mOnGameCenterListener so that later changes reach JavaScript
 * as onBubbleInfoChange events. The delegate registers its download listener on the first
 * addListener and drops it on the last removeListener, so JavaScript should pair the two calls.
 */
package com.duowan.kiwi.gamecenter.impl.react;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.system.ShortcutUtils;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.common.util.CallBack;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamecenter.api.RNGameBubbleInfo;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import app.core.ReactConvertHelper2;

import org.jetbrains.annotations.NotNull;

import app.core.ShareHelper2;
import app.core.ServiceCenter2;

public class HYRNGameCenter extends ReactContextBaseJavaModule {
    /**
     * Converts each pushed bubble info to a WritableMap and emits it through the device event
     * emitter. JavaScript must subscribe using the exact EVENT_NAME_BUBBLE_INFO_CHANGE string.
     */
    public final HYRNGameCenterDelegate.OnGameCenterListener mOnGameCenterListener = new HYRNGameCenterDelegate.OnGameCenterListener() {
        @Override
        public void onBubbleInfoChanged(RNGameBubbleInfo bubbleInfo) {
            WritableMap writableMap = ReactConvertHelper2.toWritableMap(bubbleInfo);
            getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(EVENT_NAME_BUBBLE_INFO_CHANGE, writableMap);
        }
    };
    public static final String TAG = "HYRNGameCenter";
    public static final String REACT_CLASS = "HYRNGameCenter";
    public static final String EVENT_NAME_BUBBLE_INFO_CHANGE = "onBubbleInfoChange";
    /**
     * Request code passed when openPermissionSetting launches the app-details settings screen.
     */
    public static final int REQ_SETTING_CODE = 10088;
    /**
     * Boolean extra set to true on the shortcut's launch intent.
     */
    public static final String GAMECENTER_SHORTCUT_KEY = "gamecenter_shortcut_key";
    /**
     * Serves both as the shortcut label and as the lookup key in hasShortcut, so changing it stops
     * existing shortcuts from being detected.
     */
    public static final String GAMECENTER_SHORT_CUT_TITLE = "星河游戏中心";

    @NotNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    public HYRNGameCenter(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void jumpToOpenSystemInstallPermission(){
        // getCurrentActivity returns null when no activity is attached; the call then ends
        // silently and JavaScript gets no result.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        PermissionUtils.openUnknownAppSourcesSettings(activity);
    }

    /**
     * 下载助手js获取是否含有快捷方式的方法
     */
    @ReactMethod
    public void isShortCutCreate(Promise promise) {
        KLog.info(TAG, "isShortCutCreate ");
        // Resolves with a boolean found by matching the shortcut title.
        promise.resolve(ShortcutUtils.hasShortcut(ArkValue.gContext, GAMECENTER_SHORT_CUT_TITLE));
    }

    /**
     * 下载助手创建快捷方式
     */
    @ReactMethod
    public void createShortCut(){
        // Returns early when a shortcut with this title already exists, which avoids creating a
        // duplicate.
        if (ShortcutUtils.hasShortcut(ArkValue.gContext, GAMECENTER_SHORT_CUT_TITLE)) {
            return;
        }
        Intent launcherShortCutIntent = new Intent();
        // Targets the splash activity by a class-name string, so renaming that class breaks the
        // shortcut without any compile error.
        launcherShortCutIntent.setClassName(ArkValue.gContext, "com.duowan.kiwi.simpleactivity.SplashActivity");
        launcherShortCutIntent.putExtra(GAMECENTER_SHORTCUT_KEY, true);
        KLog.info(TAG,"createShortCut");

        // On API 26 and above, the INSTALL_SHORTCUT permission is checked first. If the package
        // manager is null or the permission is not granted, nothing is created and JavaScript is
        // not told.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager packageManager = BaseApp.gContext.getPackageManager();
            if (packageManager == null) { return; }
            boolean asNotchShortcutPermission = packageManager.checkPermission("com.android.launcher.permission.INSTALL_SHORTCUT",
                    BaseApp.gContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            KLog.info(TAG, "asShortcutPermission %b", asNotchShortcutPermission);
            if (!asNotchShortcutPermission) {
                return;
            }
            // The Android O path needs a decoded bitmap, while the older path takes the same
            // resource id directly.
            Bitmap bitmap = BitmapFactory.decodeResource(ArkValue.gContext.getResources(), 2131234903);
            //android 8.0添加快捷方式
            ShortcutUtils.createShortcutOnAndroidO(ArkValue.gContext, launcherShortCutIntent, GAMECENTER_SHORT_CUT_TITLE, "GameCenter", bitmap);
        }else {
            ShortcutUtils.createShortcut(ArkValue.gContext, launcherShortCutIntent, GAMECENTER_SHORT_CUT_TITLE, 2131234903);
        }
    }

    @ReactMethod
    public void openPermissionSetting() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        PermissionUtils.openAppDetailsSettings(
                activity,
                REQ_SETTING_CODE
        );
    }

    @ReactMethod
    public void getBrand(Promise promise) {
        // getBrand is evaluated twice: once for the log and once for the resolved value.
        KLog.info(TAG,"getBrand " + SystemInfoUtils.getBrand());
        promise.resolve(SystemInfoUtils.getBrand());
    }

    @ReactMethod
    public void addListener() {
        HYRNGameCenterDelegate.getInstance().addListener(mOnGameCenterListener);
    }

    /**
     * The promise resolves only when the download module invokes the callback. Storing the info in
     * the delegate first is what lets later notifyListeners calls emit events, because the
     * delegate skips notification while its info is null.
     */
    @ReactMethod
    public void getBubbleInfo(Promise promise) {
        ServiceCenter2.getService(IGameDownloadModule.class).getUpgradeCount(new CallBack<RNGameBubbleInfo>() {
            @Override
            public void onCallback(RNGameBubbleInfo rnGameBubbleInfo) {
                HYRNGameCenterDelegate.getInstance().setBubbleInfo(rnGameBubbleInfo);
                WritableMap writableMap = ReactConvertHelper2.toWritableMap(rnGameBubbleInfo);
                promise.resolve(writableMap);
            }
        });
    }

    @ReactMethod
    public void removeListener() {
        HYRNGameCenterDelegate.getInstance().removeListener(mOnGameCenterListener);
    }

    @ReactMethod
    public void shareTo(ReadableMap platArgs, Callback callback) {
        // Hands the JavaScript arguments and callback directly to ShareHelper2, which is
        // responsible for invoking the callback.
        ShareHelper2.shareTo(platArgs, callback);
    }
}
