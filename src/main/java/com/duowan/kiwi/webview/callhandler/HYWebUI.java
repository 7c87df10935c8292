/*
 * Lets page script change the hosting web activity's toolbar, navigation bar and safe area through
 * a map of settings. Each bridge method reads the view's hosting activity from its context and
 * checks that it implements the needed interface. It then reads typed values from the map and
 * applies only those whose type matches, so a missing or mistyped value is ignored. The two
 * refresh and toolbar methods run their UI calls on the main thread. setSafeAreaColor posts an
 * event instead of calling the activity.
 */
package com.duowan.kiwi.webview.callhandler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.oakweb.IKiwiOakWebActivity;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.activity.IWebActivity;
import com.dallevex.hybrid.webview.activity.IWebCompatActivity;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.Map;

import app.core.AppUtils3;
import app.core.MapUtils;

public class HYWebUI extends BaseJsModule {
    public static final String TAG = "HYWebUI";
    /**
     * Keys read from the map given to setNavConfigs; KEY_ALLOW_REFRESH is read by setAllowRefresh.
     */
    public static final String KEY_SHOW_NAV         = "showNav";
    public static final String KEY_TITLE            = "title";
    public static final String KEY_SHOW_REFRESH_BTN = "showRefreshBtn";
    public static final String KEY_SHOW_CLOSE_BTN   = "showCloseBtn";
    public static final String KEY_SHOW_SHARE_BTN   = "showShareBtn";
    public static final String KEY_ALLOW_REFRESH    = "allowRefresh";

    /**
     * Keys read by setSafeAreaColor.
     */
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_COLOR = "color";


    /**
     * Script reaches this module as "HYUI", not by the class name.
     */
    @Override
    public String getName() {
        return "HYUI";
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @JsApi(compatible = true)
    public void setAllowRefresh(Object param) {
        IHYWebView webView = this.getWebView();
        // Bad input or a detached view returns quietly; the page gets no reply from this method.
        if (!(param instanceof Map) || webView == null) { return; }

        final Activity activity = AppUtils3.getActivity(webView.getContext());
        if (!(activity instanceof IKiwiOakWebActivity)) { return; }

        // With a null default a missing key fails the Boolean check, so a string such as "true" is
        // ignored like an absent key.
        Object o = MapUtils.get((Map) param, KEY_ALLOW_REFRESH, null);
        if (!(o instanceof Boolean)) { return; }

        final Boolean refreshValue = (Boolean)o;
        // The button must be changed on the main thread; when already there the call runs at once
        // instead of being posted.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((IKiwiOakWebActivity) activity).setRefreshBtnVisibility(refreshValue);
                }
            });
        } else {
            ((IKiwiOakWebActivity) activity).setRefreshBtnVisibility(refreshValue);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @JsApi
    public void setNavConfigs(final Object param) {
        // The whole body, checks included, is posted to the main thread, so the web view and
        // activity are read when the runnable runs, not when script called.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!(param instanceof Map)) { return; }

                IHYWebView webView = HYWebUI.this.getWebView();
                if (webView == null) { return; }

                final Activity activity = AppUtils3.getActivity(webView.getContext());
                if (!(activity instanceof IKiwiOakWebActivity)) { return; }

                IKiwiOakWebActivity oakActivity = (IKiwiOakWebActivity)activity;

                if (!(param instanceof Map) || webView == null) { return; }

                Map configMap = (Map) param;
                // Each key is applied on its own; e.g. {"title":"A","showNav":"false"} sets the
                // title only, because "false" is a String, not a Boolean.
                Object o = MapUtils.get(configMap, KEY_TITLE, null);
                if (o instanceof String) {
                    oakActivity.setToolbarTitle((String)o);
                }

                o = MapUtils.get(configMap, KEY_SHOW_NAV, null);
                if (o instanceof Boolean) {
                    oakActivity.setToolbarVisibility((Boolean)o);
                }

                o = MapUtils.get(configMap, KEY_SHOW_CLOSE_BTN, null);
                if (o instanceof Boolean) {
                    oakActivity.setCloseBtnVisibility((Boolean)o);
                }

                o = MapUtils.get(configMap, KEY_SHOW_REFRESH_BTN, null);
                if (o instanceof Boolean) {
                    oakActivity.setRefreshBtnVisibility((Boolean)o);
                }

                o = MapUtils.get(configMap, KEY_SHOW_SHARE_BTN, null);
                if (o instanceof Boolean) {
                    oakActivity.setShareBtnVisibility((Boolean)o);
                }
            }
        });
    }

    @JsApi(compatible = true)
    public void setNavigationBarTranslucent(Object param) {

        IHYWebView webView = this.getWebView();

        if (!(param instanceof Map) || webView == null) { return; }

        // Only activities implementing IWebCompatActivity accept this call; others are skipped.
        Object o = AppUtils3.getActivity(webView.getContext());
        if (!(o instanceof IWebCompatActivity)) { return; }

        boolean translucent = false;

        try {
            // A missing key yields FALSE, and a value that is not a Boolean leaves translucent
            // false.
            o = MapUtils.get((Map) param, "translucent", Boolean.FALSE);
            if (o instanceof Boolean) {
                translucent = (Boolean) o;
            }
        } catch (Exception e) {
            WebLog.error(TAG, e);
        }

        IWebActivity activity = (IWebCompatActivity)AppUtils3.getActivity(webView.getContext());
        if (activity != null) {
            activity.setNavigationBarTranslucent(translucent);
        }
    }





    @JsApi(compatible = true)
    @SuppressWarnings("unchecked")
    public void setSafeAreaColor(Object param) {
        if (param instanceof Map) {
            try {
                // Unboxing the value throws ClassCastException when it is not a Boolean and
                // NullPointerException when the key holds null; both are caught below.
                boolean enable = (boolean)MapUtils.get((Map<String, Object>)param,
                        KEY_ENABLED, false);

                // String.valueOf turns a missing key into "0" and a number into its decimal text.
                String color = String.valueOf(MapUtils.get((Map<String, Object>)param,
                        KEY_COLOR, 0));

                KLog.info(TAG, "[call] enable = %b, color = %s", enable, color);

                // The safe area is changed by whoever handles this event on the ArkUtils bus, not
                // by this module.
                ArkUtils.send(new Event_Web.SafeAreaEvent(enable, color));
            } catch (ClassCastException e) {
                KLog.error(TAG, "[ClassCastException] class name = %s", param.getClass().getName());
                ArkUtils.crashIfDebug(TAG, e);
            } catch (NullPointerException e) {
                KLog.error(TAG, "[NullPointerException] KEY_ENABLED = %s, KEY_COLOR = %s", KEY_ENABLED, KEY_COLOR);
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }
}
