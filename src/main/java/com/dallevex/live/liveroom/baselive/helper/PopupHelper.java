/*
 * Connects PopupManager to the web view. Popups are queued per type with showPopupData and
 * displayed with showPopupByType, or shown at once with showPopup, and both display paths use the
 * shared popupCallback. When a popup action fires, the callback opens the URL in a web view
 * activity. URLs containing a particular marker are first routed through the dynamic-resource
 * interceptor's auth step.
 */
package com.dallevex.live.liveroom.baselive.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.HUYA.PopupButtonInfo;
import com.duowan.live.webview.api.IWebViewService;
import com.duowan.liveroom.api.PopupData;
import com.duowan.liveroom.common.popup.PopupManager;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;

import java.util.ArrayList;

import app.core.ServiceCenter;

/**
 * 处理弹窗相关操作
 */
public class PopupHelper {

    /**
     * A single static callback shared by every popup; URL resolution is ignored and only popup
     * actions have an effect.
     */
    public static PopupManager.PopupCallback popupCallback = new PopupManager.PopupCallback() {
        @Override
        public void onUrlResolved(String url) {
        }

        @Override
        public void onPopupAction(Activity activity, String url, String title, boolean isShow) {
            // Marked URLs open only after goToAuth reports true, and nothing opens if it reports
            // false. If no interceptor service exists, the URL opens directly, as do all unmarked
            // or empty URLs.
            if (!TextUtils.isEmpty(url) && url.contains("huya_auth_h5")) {
                IDynamicResInterceptor interceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
                if (interceptor != null) {
                    interceptor.goToAuth(new InterceptorCallback<Boolean>() {
                        @Override
                        public void onCallback(Boolean obj) {
                            if (obj) {
                                openPopupUrl(activity, url, title, isShow);
                            }
                        }
                    }, activity);
                } else {
                    openPopupUrl(activity, url, title, isShow);
                }
            } else {
                openPopupUrl(activity, url, title, isShow);
            }
        }
    };

    /**
     * 打开弹窗链接
     */
    public static void openPopupUrl(Activity activity, String url, String title, boolean isShow) {
        openWebView(activity, url, title, isShow);
    }

    /**
     * This only queues the popup; nothing is shown until showPopupByType is called with the same
     * type.
     */
    public static void showPopupData(int adType, PopupData popupData) {
        PopupManager.getInstance().addPending(adType, popupData);
    }

    /**
     * 打开网页
     */
    public static void openWebView(Activity activity, String url, String title, boolean isShow) {
        // With no web view service registered, the request is dropped without error.
        IWebViewService webViewService = ServiceCenter.getInstance().getService(IWebViewService.class);
        if (webViewService != null) {
            webViewService.openWebViewActivity(activity, url, title, isShow);
        }
    }

    public static void showPopupByType(int type, Activity activity) {
        PopupManager.getInstance().showPendingPopups(type, activity, popupCallback);
    }

    public static void showPopup(Activity activity, String title, String url, ArrayList<PopupButtonInfo> buttons) {
        PopupManager.getInstance().showPopup(activity, title, url, buttons, popupCallback);
    }
}
