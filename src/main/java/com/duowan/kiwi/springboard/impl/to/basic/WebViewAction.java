package com.duowan.kiwi.springboard.impl.to.basic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.duowan.HYAction.Http;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.hybrid.webview.ui.OakWebDialogFragment;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterAction;

import java.util.HashMap;
import java.util.Map;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.AppRunningChecker;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.UriHelper;
import app.core.WebNavigator;

@RouterAction(hyAction = "https", desc = "打开url", backupHyAction = "http")
public class WebViewAction implements ActionHandler {
    public static final String TAG = "WebViewInfo";
    public static final String KEY_URL = new Http().url;
    /**
     * Entries are matched as substrings of the url host, not as exact hosts.
     */
    public static final String[] PRESET_LIST = { "paygate-test.payhost.example", "paygate.payhost.example" };

    /**
     * This returns null when the config value is empty; for example "a.com,b.com" gives
     * ["a.com","b.com"]. Empty items are skipped by the caller.
     */
    private String[] getListOfCloseOnWXPay() {
        String stringValue = ServiceCenter2.getService(IDynamicConfigModule.class)
                .getString("hyadr_need_close_on_wx_pay", "");
        if (!FP.empty(stringValue))
            return stringValue.split(",");
        return null;
    }

    /**
     * A null uri or an empty host gives false. The preset list is checked before the config list,
     * and any substring hit wins, so "pay.a.com" matches "a.com".
     */
    private boolean needCloseOnWXPay(final Uri uri) {
        if (uri != null) {
            final String host = uri.getHost();
            if (!FP.empty(host)) {
                for (String item : PRESET_LIST) {
                    if (!FP.empty(item)
                            && host.contains(item))
                        return true;
                }

                String[] stringList = getListOfCloseOnWXPay();
                if (!FP.empty(stringList)) {
                    for (String item : stringList) {
                        if (!FP.empty(item)
                                && host.contains(item))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    private void onUseOakWebView(Context context, String url, String title, String traceid) {
        if (FP.empty(url))
            return;
        Uri uri = Uri.parse(url);
        if (uri == null)
            return;

        if (context == null)
            context = BaseApp.gContext;

        // Only external equal to 1 hands the url to the system; every other value stays inside the
        // app.
        final int external = UriHelper.getInt(uri, "external");
        if (external != 1) {
            // These flags have opposite defaults. hideShareButton and barTranslucent are on only
            // when present and equal to 1, while allowRefresh and needRefreshWhenLoginChange are
            // on unless present and not 1; for example "?allowRefresh=0" turns refresh off.
            final boolean hideShareButton = !FP.empty(UriHelper.getQueryParam(uri, "hideShareButton")) &&
                    UriHelper.getInt(uri, "hideShareButton") == 1;
            final boolean allowRefresh = FP.empty(UriHelper.getQueryParam(uri, "allowRefresh")) ||
                    UriHelper.getInt(uri, "allowRefresh") == 1;
            final boolean needRefreshWhenLoginChange = FP.empty(UriHelper.getQueryParam(uri, "needRefreshWhenLoginChange")) ||
                    UriHelper.getInt(uri, "needRefreshWhenLoginChange") == 1;
            final boolean barTranslucent = !FP.empty(UriHelper.getQueryParam(uri, "barTranslucent")) &&
                    UriHelper.getInt(uri, "barTranslucent") == 1;
            boolean isLoginVerify = UriHelper.getBooleanOrDefault(uri, "isLoginVerify", false);
            String isHalfScreen = UriHelper.getQueryParamOrDefault(uri, "halfscreen", "");
            // halfscreen accepts either "true" or "1".
            boolean isSupportCenterDialog = "true".equals(isHalfScreen) || "1".equals(isHalfScreen);
            boolean needCloseOnWXPay = needCloseOnWXPay(uri);
            int animateWhenDismiss = UriHelper.getIntOrDefault(uri, "animate_when_dismiss", 0);
            int dismissAnchorX = UriHelper.getIntOrDefault(uri, "dismiss_anchor_x", 0);
            int dismissAnchorY = UriHelper.getIntOrDefault(uri, "dismiss_anchor_y", 0);

            // The bundle carries only share, refresh and title; the remaining options travel in
            // mapArgs.
            final Bundle bundle = new HYWebRouterParamBuilder()
                    .showShareButton(!hideShareButton)
                    .showRefreshButton(allowRefresh)
                    .title(title == null ? "" : title)
                    .build();

            Map<String, Object> mapArgs = new HashMap<>();
            MapUtils.put(mapArgs, "traceid", traceid);
            MapUtils.put(mapArgs, "barTranslucent", barTranslucent);
            MapUtils.put(mapArgs, "needRefreshWhenLoginChange", needRefreshWhenLoginChange);
            MapUtils.put(mapArgs, "needCloseOnWXPay", needCloseOnWXPay);
            MapUtils.put(mapArgs, "animate_when_dismiss", animateWhenDismiss);
            MapUtils.put(mapArgs, "dismiss_anchor_x", dismissAnchorX);
            MapUtils.put(mapArgs, "dismiss_anchor_y", dismissAnchorY);

            if (ArkValue.debuggable())
                KLog.debug(TAG, "needCloseOnWXPay: %s", needCloseOnWXPay);

            // Login verification takes precedence over the center dialog, which takes precedence
            // over a plain web page.
            if (isLoginVerify) {
                //需要登录验证
                WebNavigator.loginVerify(context, url, bundle, mapArgs);
            } else if (isSupportCenterDialog){
                OakWebDialogFragment.show(context, url);
            } else {
                //用作普通的webView
                WebNavigator.openUrl(context, url, bundle, mapArgs);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (context == null) {
                startActivityOrPostIntent(BaseApp.gContext, intent);
            } else {
                startActivityOrPostIntent(context, intent);
            }
        }
    }

    /**
     * AppRunningChecker gets the intent first, and a true result ends here. Otherwise
     * FLAG_ACTIVITY_NEW_TASK is added, because Android needs it when the context may be the
     * application context rather than an Activity.
     */
    private void startActivityOrPostIntent(@NonNull Context context, Intent intent) {
        boolean success = AppRunningChecker.handleIntent(intent);
        if (success) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // The router's origin URI is read from the params bundle, and its url query value is
        // preferred over the action param.
        Uri uri = actionParams.getBundle().getParcelable("krouter_origin_uri_key");
        String url = UriHelper.getQueryParam(uri, KEY_URL);
        if (FP.empty(url)) {
            url = ActionParamUtils.getNotNullString(actionParams, KEY_URL);
        }
        String title = ActionParamUtils.getNotNullString(actionParams, new Http().title_base);
        String traceid = ActionParamUtils.getNotNullString(actionParams, new Http().traceid);
        if (context == null) {
            context = BaseApp.gContext;
        }

        if (actionParams.getBoolean(new Http().from_push)) {
            // 来自推送的url，没有scheme时拼上http头
            context = BaseApp.gContext;
            if (Uri.parse(url).getScheme() == null) {
                url = "http://" + url;
            }
        }
        onUseOakWebView(context, url, title, traceid);
    }
}
