/*
 * A JavaScript module named HYWebShortcut that lets a web page work with home-screen shortcuts.
 * Each method reads its arguments from the page's map argument and hands the work to
 * ShortcutHelper. Results go back through JsCallbackUtils. The page can check the shortcut
 * permission, open the app's settings page, ask for a shortcut to be created, and test whether a
 * shortcut exists by its title.
 */
package com.duowan.kiwi.hybrid.activity.webview.modules;

import com.duowan.kiwi.common.util.ShortcutHelper;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.Map;

import app.core.JsCallbackUtils;
import app.core.MapUtils;

/**
 * 创建桌面快捷方式
 */
public class HYWebShortcut extends BaseJsModule {

    public static final String KEY_TITLE = "key_title";//游戏标题
    public static final String KEY_URL = "key_url";//创建桌面快捷方式的url
    public static final String KEY_ID = "key_id";//创建桌面快捷方式的id 游戏id
    public static final String KEY_ICON_URL = "key_icon_url";//桌面快捷方式显示的icon

    @Override
    public String getName() {
        return "HYWebShortcut";
    }

    @JsApi(compatible = true)
    public void hasCreateShortcutPermission(Object object, JsCallback callback) {
        JsCallbackUtils.succeed(callback, ShortcutHelper.hasCreateShortcutPermission());
    }

    @JsApi(compatible = true)
    public void goAppDetailSettingsPage(Object object) {
        // Nothing happens unless the argument is a map and the web view and its context are
        // present. No callback is taken, so the page gets no reply either way.
        if (object instanceof Map
                && getWebView() != null
                && getWebView().getContext() != null) {
            ShortcutHelper.goAppDetailSettingsPage(getWebView().getContext());
        }
    }

    @JsApi(compatible = true)
    public void createShortcut(Object object, JsCallback callback) {
        if (object instanceof Map) {
            // A missing key becomes an empty string. The cast assumes any value present is a
            // String.
            String title = (String) MapUtils.get((Map<String, Object>) object, KEY_TITLE, "");
            String url = (String) MapUtils.get((Map<String, Object>) object, KEY_URL, "");
            String iconUrl = (String) MapUtils.get((Map<String, Object>) object, KEY_ICON_URL, "");
            String id = (String) MapUtils.get((Map<String, Object>) object, KEY_ID, "");
            // The page is told the request was made; the shortcut itself is created later, once
            // the icon has loaded, so its existence cannot be reported here.
            ShortcutHelper.createH5GameShortcut(title, url, id, iconUrl);
            // The callback is invoked only when the argument is a map. A non-map argument leaves
            // the page's callback unanswered.
            JsCallbackUtils.succeed(callback, null);
        }
    }

    @JsApi(compatible = true)
    public void isShortCutExist(Object object, JsCallback callback) {
        if (object instanceof Map) {
            String title = (String) MapUtils.get((Map<String, Object>) object, KEY_TITLE, "");
            // The lookup uses only the title key; the url, id and icon keys are ignored here. A
            // missing title is looked up as an empty string.
            JsCallbackUtils.succeed(callback, ShortcutHelper.isShortCutExist(title));
        }
    }
}
