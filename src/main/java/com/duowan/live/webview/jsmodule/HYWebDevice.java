/*
 * Supplies device and app information and device-state events to web pages. Three query methods
 * each build a map and return it through the JsCallback wrapped with ok, and copyToClipboard
 * writes a text param to the system clipboard. After register, network changes from the event bus
 * become NETWORK_CHANGED events carrying a status string. A screen broadcast receiver turns
 * screen-off into WILL_RESIGN_ACTIVE and screen-on or unlock into DID_BECOME_ACTIVE. register and
 * unregister must be paired, because unregister removes the receiver that register added.
 */
package com.duowan.live.webview.jsmodule;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.signal.IASlot;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.common.webview.jssdk.utils.WrapUtils;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.JsCallbackHelper;
import app.core.MapUtils2;
import app.core.NetworkUtils2;

public class HYWebDevice extends BaseJsEmitterModule {

    public static final String EVENT_ID_NETWORK_CHANGED = "NETWORK_CHANGED";
    public static final String EVENT_ID_WILL_RESIGN_ACTIVE = "WILL_RESIGN_ACTIVE";
    public static final String EVENT_DID_BECOME_ACTIVE = "DID_BECOME_ACTIVE";
    public static final String TEXT = "text";

    @Override
    public String getName() {
        return "HYDevice";
    }


    @JsApi(compatible = true)
    public void getDeviceInfo(Object param, JsCallback callback) {
        Map<String, Object> stringMap = new HashMap<>();
        // Identifiers come straight from the device and user components; values are passed through
        // as those helpers return them.
        MapUtils2.put(stringMap, "imei", DeviceUtils.getImei(ArkValue.gContext));
        MapUtils2.put(stringMap, "systemVersion", android.os.Build.VERSION.RELEASE);
        MapUtils2.put(stringMap, "guid", UserApi.getGUID());
        MapUtils2.put(stringMap, "machineModel", SystemInfoUtils.getModel());
        JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(stringMap, "ok"));
    }

    @JsApi(compatible = true)
    public void getAppInfo(Object param, JsCallback callback) {
        Map<String, Object> stringMap = new HashMap<>();
        MapUtils2.put(stringMap, "status", "ok");
        MapUtils2.put(stringMap, "systemVersion", android.os.Build.VERSION.RELEASE);
        MapUtils2.put(stringMap, "appVersion", WupHelper.getAppVersion());
        // err_code is sent as the string "0", not a number.
        MapUtils2.put(stringMap, "err_code", "0");
        MapUtils2.put(stringMap, "appName", "live-adr");
        MapUtils2.put(stringMap, "huyaUA", WupHelper.getHuyaUA());
        MapUtils2.put(stringMap, "privilegeUseIAP", "1");        //支持IAP支付
        JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(stringMap, "ok"));
    }

    @JsApi(compatible = true)
    public void getScreenSize(Object param, JsCallback callback){
        Map<String, Object> stringMap = new HashMap<>();
        // Width is always taken from the long side and height from the short side, converted from
        // pixels to dp, so the result is landscape-shaped whatever the rotation; e.g. 1920x1080 px
        // at density 3 gives 640 by 360.
        MapUtils2.put(stringMap, "screenWidth", DensityUtil.px2dip(ArkValue.gContext, ArkValue.gLongSide));
        MapUtils2.put(stringMap, "screenHeight", DensityUtil.px2dip(ArkValue.gContext, ArkValue.gShortSide));
        JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(stringMap, "ok"));
    }

    @JsApi(compatible = true)
    public void copyToClipboard(Object param){
        // Anything other than a map param is ignored; there is no callback to report an error to.
        if(!(param instanceof Map)) {
            return;
        }
        Map<String, String> paramap = (Map<String, String>) param;
        // A missing text key is a no-op; a non-string value is copied as its toString form.
        Object value = MapUtils2.get(paramap, TEXT, null);
        if(value == null) {
            return;
        }
        ClipboardManager cmp  = (ClipboardManager) ArkValue.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Empty text is skipped, so copying an empty string never replaces the current clip.
        if(cmp != null && !TextUtils.isEmpty(value.toString())) {
            SystemInfoUtils.setPrimaryClip(cmp, ClipData.newPlainText("Label", value.toString()));
        }
    }

    /**"2G" "3G" "4G" "notreachable" "wifi" "unknown"(可能有）*/
    public final String KEY_KEY = "status";
    /**
     * Values sent under the status key of NETWORK_CHANGED.
     */
    public final String KEY_2G = "2G";
    public final String KEY_3G = "3G";
    public final String KEY_4G = "4G";
    public final String KEY_NO = "notreachable";
    public final String KEY_WIFI = "wifi";
    public final String KEY_UNKNOWN = "unknown";


     @Override
    public List<String> getCompatiableEventIds() {
        // The page can subscribe to these three events.
        return Arrays.asList(EVENT_ID_WILL_RESIGN_ACTIVE, EVENT_DID_BECOME_ACTIVE, EVENT_ID_NETWORK_CHANGED);
    }

    /**
     * The event payload is not read; the current network state is queried again instead.
     */
    @IASlot(mark = "networkAvailable")
    public void onNetworkAvailable(PropertySet<Boolean> event) {
        Map<String, Object> params = new HashMap<>();
        // Wi-Fi takes precedence over mobile; mobile types 2G, 3G and 4G pass through, any other
        // name (including unknown) becomes unknown, and no connection becomes notreachable. For
        // example, a mobile type of 5G is reported as unknown.
        if (NetworkUtils2.isNetworkAvailable(ArkValue.gContext)) {
            if (NetworkUtils2.isWifiActive(ArkValue.gContext)) {
                MapUtils2.put(params, KEY_KEY, KEY_WIFI);
            } else {
                String netType = NetworkUtils2.getNetworkTypeName(ArkValue.gContext);
                if (netType.equals(KEY_2G)) {
                    MapUtils2.put(params, KEY_KEY, KEY_2G);
                } else if (!netType.equals(KEY_UNKNOWN)) {
                    if (netType.equals(KEY_3G)) {
                        MapUtils2.put(params, KEY_KEY, KEY_3G);
                    } else if (netType.equals(KEY_4G)) {
                        MapUtils2.put(params, KEY_KEY, KEY_4G);
                    } else {
                        MapUtils2.put(params, KEY_KEY, KEY_UNKNOWN);
                    }
                } else {
                    MapUtils2.put(params, KEY_KEY, KEY_UNKNOWN);
                }
            }
        } else {
            MapUtils2.put(params, KEY_KEY, KEY_NO);
        }
        onChanged(EVENT_ID_NETWORK_CHANGED, params);
    }

    @Override
    public void register() {
        super.register();
        ArkUtils.register(this);
        // Screen events start only after register, tying them to the module's lifetime.
        registerScreenReceiver();
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
        unregisterScreenReceiver();
    }

    /**
     * Registered on the application context, so it receives broadcasts independently of any page's
     * activity.
     */
    public BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(Intent.ACTION_SCREEN_OFF.equals(action)) {
                onChanged(EVENT_ID_WILL_RESIGN_ACTIVE);
            }  else if(Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
                onChanged(EVENT_DID_BECOME_ACTIVE);
            }
        }
    };

    private void registerScreenReceiver() {
        final IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Listens for screen on, screen off and user present; the receiver handles all three
        // actions.
        ArkValue.gContext.registerReceiver(mScreenReceiver, screenFilter);
    }

    private void unregisterScreenReceiver() {
        // Android throws if this receiver is not currently registered, so this call must only
        // follow a matching register.
        ArkValue.gContext.unregisterReceiver(mScreenReceiver);
    }
}
