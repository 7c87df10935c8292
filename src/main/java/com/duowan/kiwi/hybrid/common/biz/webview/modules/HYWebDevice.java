/*
 * Gives web pages device and app facts and forwards device state changes to them. Query methods
 * build a small map and return it through the JS callback, some wrapped with an "ok" status via
 * WrapUtils and some raw. register() subscribes the instance to the Ark event bus for network
 * changes and installs a broadcast receiver for screen on/off and unlock. Both sources feed
 * onChanged with one of the ids listed by getCompatiableEventIds, and unregister() must undo them
 * in the same pairing.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IExperimentResult;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.system.AppConstant;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.VersionUtil;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.DebugModeChecker2;
import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;
import app.core.ThemeUtils;

public class HYWebDevice extends BaseJsEmitterModule {
	
    public static final String TEXT = "text";
    public static final String KEY_KEY = "status";

    public static final String EVENT_ID_WILL_RESIGN_ACTIVE = "WILL_RESIGN_ACTIVE";
    public static final String EVENT_DID_BECOME_ACTIVE = "DID_BECOME_ACTIVE";
    public static final String EVENT_ID_NETWORK_CHANGED = "NETWORK_CHANGED";
    /**
     * Labels placed under KEY_KEY in NETWORK_CHANGED payloads.
     */
    public static final String KEY_NO = "notreachable";
    public static final String KEY_WIFI = "wifi";
    public static final String KEY_2G = "2G";
    public static final String KEY_3G = "3G";
    public static final String KEY_4G = "4G";
    public static final String KEY_UNKNOWN = "unknown";

    @Override
    public String getName() {
        return "HYDevice";
    }


    @JsApi(compatible = true)
    @SuppressLint("AvoidExMethodDefaultNull")
    public void copyToClipboard(final Object params, final JsCallback callback) {
        // A non-map argument is rejected with fail(false); a map with missing or empty text gets
        // no callback at all.
        if (!(params instanceof Map)) {
            app.core.JsCallbackUtils.fail(callback, false);
            return;
        }

        String text = (String) app.core.MapUtils.get(((Map<String, Object>) params), TEXT, null);
        if (!TextUtils.isEmpty(text)) {
            final String finalText = text;
            // The clipboard write and toast are posted to the main thread, so the success reply
            // below can be sent before the copy has happened.
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(finalText);
                    ToastUtil.showToast(BaseApp.gContext.getString(2131821385));
                }
            });
            app.core.JsCallbackUtils.succeed(callback, true);
        }
    }

    @JsApi(compatible = true)
    public void forbidScreenRecord(Object args) {
        // FLAG_SECURE blanks the window's content in screenshots and screen recordings; the flag
        // stays on that activity, and no callback is sent.
        Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @JsApi(compatible = true)
    public void getAppInfo(Object args, JsCallback callback) {
        Map<String, Object> map = new HashMap<>();
        app.core.MapUtils.put(map, "systemVersion", Build.VERSION.RELEASE);
        app.core.MapUtils.put(map, "appVersion", VersionUtil.getLocalName(BaseApp.gContext));
        app.core.MapUtils.put(map, "huyaUA", WupHelper.getUserId().sHuYaUA);
        // appName chooses between two fixed labels based on the AppConstant flag; versioncode
        // carries the hotfix version, not the build's version code.
        app.core.MapUtils.put(map, "appName", AppConstant.getPitaya() ? "adr_pitaya" : "kiwi-android");
        app.core.MapUtils.put(map, "versioncode", String.valueOf(ArkValue.hotfixVersion()));
        IExperimentResult experimentResult = ServiceCenter2.getService(IDynamicConfigModule.class).getExperiment();
        // The experiment field is left out entirely when the config module has no experiment
        // result.
        if (experimentResult != null) {
            app.core.MapUtils.put(map, "experiment", experimentResult.getExperimentMapString());
        }
        app.core.JsCallbackUtils.succeed(callback, WrapUtils.wrap(map, "ok"));
    }

    @JsApi(compatible = true)
    public void getClientLocalIP(Object args, JsCallback callback) {
        Map<String, String> ipMap = new HashMap<>();
        // Reply is a raw map with the single key "pip", not wrapped in a status.
        app.core.MapUtils.put(ipMap, "pip", ServiceCenter2.getService(IFreeFlowModule.class).getIpAddress());
        app.core.JsCallbackUtils.succeed(callback, ipMap);
    }

    @Override
    public List<String> getCompatiableEventIds() {
        // The three event ids this module emits through onChanged; they must match the ids used in
        // onNetworkAvailable and mScreenReceiver.
        return Arrays.asList(EVENT_ID_WILL_RESIGN_ACTIVE, EVENT_DID_BECOME_ACTIVE, EVENT_ID_NETWORK_CHANGED);
    }

    @JsApi(compatible = true)
    public void getCurrentNetworkType(Object args, JsCallback callback) {
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable();
        boolean is2g3gConnected = NetworkUtils.is2GOr3GActive();

        // Encodes 0 for no network, 2 when a 2G/3G link is active, and 1 for any other connection
        // such as Wi-Fi or 4G; e.g. available with 3G active gives 2.
        int networkType;
        if (isNetworkAvailable) {
            networkType = 1;
            if (is2g3gConnected) {
                networkType = 2;
            } else {
                networkType = 1;
            }
        } else {
            networkType = 0;
        }

        Map<String, Object> resultMap = new HashMap<>(1);
        app.core.MapUtils.put(resultMap, "networkType", networkType);
        app.core.JsCallbackUtils.succeed(callback, resultMap);
    }

    @JsApi(compatible = true)
    public void getDarkMode(Object params, JsCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Sent as the strings "true"/"false", not as booleans.
        app.core.MapUtils.put(map, "darkmode", ThemeUtils.isDarkMode() ? "true" : "false");
        app.core.JsCallbackUtils.succeed(callback, WrapUtils.wrap(map, "ok"));
    }

    @JsApi(compatible = true)
    public void getDeviceInfo(Object params, JsCallback callback) {
        // Seven identifiers, returned unwrapped; the map capacity matches that count.
        Map<String, Object> resultMap = new HashMap<>(7);
        app.core.MapUtils.put(resultMap, "imei", DeviceUtils.getImei(BaseApp.gContext));
        app.core.MapUtils.put(resultMap, "guid", WupHelper.getGuid());
        app.core.MapUtils.put(resultMap, "systemVersion", Build.VERSION.RELEASE);
        app.core.MapUtils.put(resultMap, "machineModel", SystemInfoUtils.getModel());
        app.core.MapUtils.put(resultMap, "sSdid", DebugModeChecker2.getInstance().getSdid());
        app.core.MapUtils.put(resultMap, "sUUID", DebugModeChecker2.getInstance().getUuid());
        app.core.MapUtils.put(resultMap, "androidid", DeviceUtils.getAndroidId(BaseApp.gContext));
        app.core.JsCallbackUtils.succeed(callback, resultMap);
    }

    @JsApi(compatible = true)
    public void getScreenSize(Object parmas, JsCallback callback) {
        int screenWidth = 0;
        int screenHeight = 0;
        Map<String, Object> map = new HashMap<>();
        // The real-metrics path puts the longer side first, so screenWidth is the long edge in any
        // orientation, and both values are 0 if reflection fails; the fallback uses the default
        // display's metrics as currently oriented.
        if (OrientationUtil.shouldUseRealMetrics()) {
            int[] screenDpi = getAccurateScreenDpi(BaseApp.gContext);
            screenWidth = ArrayUtils2.getInt(screenDpi, 0, 0);
            screenHeight = ArrayUtils2.getInt(screenDpi, 1, 0);
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) BaseApp.gContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        // Pixels are converted to density-independent units; e.g. a 2340×1080 real display at
        // density 3.0 yields about 780 by 360.
        app.core.MapUtils.put(map, "screenWidth", DensityUtil.px2dip(BaseApp.gContext, screenWidth));
        app.core.MapUtils.put(map, "screenHeight", DensityUtil.px2dip(BaseApp.gContext, screenHeight));
        app.core.JsCallbackUtils.succeed(callback, WrapUtils.wrap(map, "ok"));
    }

    /**
     * 监听网络切换，任何状态下切换网络，都会触发这个事件
     *
     * @param networkAvailabel
     */
    @Subscribe
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> networkAvailabel) {
        Map<String, Object> resultMap = new HashMap<>();
        // The event's own value is ignored and the current state is read again, checking Wi-Fi
        // before the cellular subtype.
        if (ArkUtils.networkAvailable()) {
            if (NetworkUtils.isWifiActive()) {
                // 当前网络是否是WIFI连接
                app.core.MapUtils.put(resultMap, KEY_KEY, KEY_WIFI);
            } else {
                // 2g/3g/4g/none/unknow
                String networkSubType = NetworkUtils.getNetWorkSubType();
                // Each of the four handled subtype strings maps to its label; any other string
                // also reports "unknown".
                if (networkSubType.equals("2G")) {
                    app.core.MapUtils.put(resultMap, KEY_KEY, KEY_2G);
                } else if (networkSubType.equals("unknown")) {
                    app.core.MapUtils.put(resultMap, KEY_KEY, KEY_UNKNOWN);
                } else if (networkSubType.equals("3G")) {
                    app.core.MapUtils.put(resultMap, KEY_KEY, KEY_3G);
                } else if (networkSubType.equals("4G")) {
                    app.core.MapUtils.put(resultMap, KEY_KEY, KEY_4G);
                } else {
                    MapUtils.put(resultMap, KEY_KEY, KEY_UNKNOWN);
                }
            }
        } else {
            MapUtils.put(resultMap, KEY_KEY, KEY_NO);
        }
        // Pages receive {"status": label} under the NETWORK_CHANGED event.
        onChanged(EVENT_ID_NETWORK_CHANGED, resultMap);
    }

    @Override
    public void register() {
        // The bus subscription drives onNetworkAvailable, and the receiver drives the
        // resign/become-active events.
        super.register();
        ArkUtils.register(this);
        registerScreenReceiver();
    }

    @Override
    public void unregister() {
        // Call only after register(), because Android's unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        super.unregister();
        ArkUtils.unregister(this);
        unregisterScreenReceiver();
    }

    
    /**
     * Returns {long side, short side} of the full physical display in pixels by calling
     * Display.getRealMetrics through reflection; unlike getMetrics, this includes areas such as
     * system bars. If the call fails, the array stays {0, 0}, because the getMetrics values read
     * first are never copied into it.
     */
    private int[] getAccurateScreenDpi(Context context) {
        int[] screenSize = new int[2];
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        try {
            @SuppressWarnings({"rawtyeps", "unchecked"})
            Class<Display> display1 = (Class<Display>) Class.forName("android.view.Display");
            @SuppressWarnings({"Unchecked", "rawtypes"})
            Method mGetRawH = display1.getMethod("getRealMetrics", DisplayMetrics.class);
            mGetRawH.invoke(display, dm);
            // Ordering by max/min instead of width/height makes the result independent of
            // rotation: 1080×2340 and 2340×1080 both give {2340, 1080}.
            ArrayUtils2.setInt(screenSize, 0, Math.max(dm.widthPixels, dm.heightPixels));
            ArrayUtils2.setInt(screenSize, 1, Math.min(dm.widthPixels, dm.heightPixels));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenSize;

    }

    /**
     * Screen off becomes WILL_RESIGN_ACTIVE; screen on and keyguard unlock both become
     * DID_BECOME_ACTIVE, so a single unlock can emit that event twice in a row.
     */
    public BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                onChanged(EVENT_ID_WILL_RESIGN_ACTIVE);
            } else if (Intent.ACTION_SCREEN_ON.equals(action)
                    || Intent.ACTION_USER_PRESENT.equals(action)) {
                onChanged(EVENT_DID_BECOME_ACTIVE);
            }
        }
    };

    private void registerScreenReceiver() {
        IntentFilter screenStatusIf = new IntentFilter();
        screenStatusIf.addAction(Intent.ACTION_SCREEN_ON);
        screenStatusIf.addAction(Intent.ACTION_SCREEN_OFF);
        screenStatusIf.addAction(Intent.ACTION_USER_PRESENT);
        // Registered on the application context, so the receiver stays active until
        // unregisterScreenReceiver, independent of any activity.
        BaseApp.gContext.registerReceiver(mScreenReceiver, screenStatusIf);
    }

    private void unregisterScreenReceiver() {
        BaseApp.gContext.unregisterReceiver(mScreenReceiver);
    }
}
