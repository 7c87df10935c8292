/*
 * Shows a floating back button on top of every activity after another app opens this one through a
 * deeplink, and sends the user back to that app when the button is tapped. handleBackBtnDeeplink
 * reads the back URL, the isclose flag and the button label from the URI and dynamic config, then
 * shows the button on the current activity. It also registers one lifecycle callback, which
 * re-shows the button whenever an activity starts. Once close was requested and a later deeplink
 * jump was seen, that callback hides the button. All state sits in static fields shared by these
 * paths, the click handler and the delayed retries.
 */
package com.duowan.kiwi.springboard.impl.interceptor;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.HYAction.LaunchDeepLink;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.springboard.api.event.DeeplinkJumpEvent;
import com.duowan.kiwi.springboard.impl.R;
import com.google.gson.reflect.TypeToken;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.KRouterCore;
import app.core.ServiceCenter2;
import app.core.MapUtils;

/**
 * 处理三方应用通过 deeplink 跳转进来后显示的返回按钮：
 * 1、满足条件时隐藏返回按钮。
 * 2、按钮被点击，返回三方app
 */
public class ThirdAppBackBtnInterceptor {
    private static final String TAG = "ThirdAppBackBtnInterceptor";
    // 这些页面的创建/销毁不会触发隐藏返回按钮
    public static String[] excludedActivities = new String[]{"SplashActivity","Homepage", "AdSplashActivity",
            "KeywordsChoiceActivity", "ClearTasktivity", "MediateActivity", "GuidanceActivity",
            "PushTransferActivity", "License",};

    /**
     * Back URL from the latest handled deeplink; null or empty means no button. isNeedShowBackBtn
     * and getBackBtnDesc read this field rather than the URI, so it must be assigned before either
     * is called.
     */
    public static String backUrl = "";
    /**
     * Label drawn on the button, set by handleBackBtnDeeplink before showBackBtn first uses it.
     */
    public static String backBtnDesc = "";
    /**
     * True only when the latest deeplink carried isclose=1; it lets the lifecycle callback hide
     * the button.
     */
    public static boolean closeRequested;
    /**
     * Reset to false for each handled deeplink and set true 500 ms after a DeeplinkJumpEvent;
     * hiding on activity changes needs it true.
     */
    public static boolean deeplinkJumped;
    /**
     * Written from the click handler and lifecycle callbacks and read by showBackBtn; volatile, so
     * a write on one thread is seen by reads on others.
     */
    public static volatile boolean backBtnHidden;
    /**
     * The one callback object currently registered, kept so the next deeplink can unregister it
     * before adding its own; otherwise each deeplink would stack another listener.
     */
    private static Application.ActivityLifecycleCallbacks sActivityLifecycleCallbacks;

    public static boolean getCloseRequested(){
        return closeRequested;
    }
    public static boolean isDeeplinkJumped(){
        return deeplinkJumped;
    }
    /**
     * Assigns the flag and returns the value just assigned.
     */
    public static boolean setDeeplinkJumped(boolean deeplinkJumpedEnd){
        return deeplinkJumped = deeplinkJumpedEnd;
    }

    public static boolean isExcludedActivityName(String canonicalName){
        return containsExcludedActivity(canonicalName);
    }
    public static boolean setBackBtnHidden(boolean hidden){
        return backBtnHidden = hidden;
    }

    /**
     * Entry point used by the lifecycle callbacks and the delayed retry; it shows, refreshes or
     * hides the button depending on backBtnHidden.
     */
    public static void updateBackBtn(Activity activity){
        showBackBtn(activity);
    }
    public static String getBackUrl(){
        return backUrl;
    }

    /**
     * Every non-null URI is reported as a third_app_intercept event before any decision about the
     * button is made. No button is shown when there is no back URL, when the back URL matches an
     * exclude entry, or when the label resolves to the default text.
     */
    public static void handleBackBtnDeeplink(Uri uri) {
        if (uri == null) {
            return;
        }

        KLog.info(TAG, "deeplink go to backBtn uri:%s", uri);

        Map<String, String> props = new HashMap<>();
        // The full URI is percent-encoded into a single originurl property.
        MapUtils.put(props, "originurl", Uri.encode(uri.toString()));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("third_app_intercept",
                props);

        ThirdAppBackBtnInterceptor.backUrl = parseBackUrl(uri);
        ThirdAppBackBtnInterceptor.closeRequested = isCloseRequestedByUri(uri);
        // Cleared here, before the early returns, so hiding always waits for a DeeplinkJumpEvent
        // that comes after this deeplink.
        ThirdAppBackBtnInterceptor.deeplinkJumped = false;
        if (!isNeedShowBackBtn()) {
            return;
        }
        ThirdAppBackBtnInterceptor.backBtnDesc = getBackBtnDesc(uri);
        // getBackBtnDesc returns exactly this text when neither config map gives a label, so in
        // that case no button is added.
        if (TextUtils.equals("返回", ThirdAppBackBtnInterceptor.backBtnDesc)) {
            return;
        }
        // Clears a hide left by an earlier deeplink so the new button can show.
        ThirdAppBackBtnInterceptor.backBtnHidden = false;
        Activity currentActivity = (Activity) BaseApp.gStack.getCurrentActivity();
        showBackBtn(currentActivity);
        Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Hiding needs both isclose=1 and a deeplink jump that has already been seen. The
                // button is then hidden on the activity now on top of gStack, which may differ
                // from the one being created.
                if (activity != null && getCloseRequested() && isDeeplinkJumped()) {
                    String activityName = activity.getClass().getCanonicalName();
                    // Activities whose canonical name contains an excluded entry never trigger
                    // hiding, and neither do anonymous or local classes, whose canonical name is
                    // null.
                    if (StringUtils.isNullOrEmpty(activityName) || isExcludedActivityName(activityName)) {
                        return;
                    }
                    setBackBtnHidden(true);
                    updateBackBtn((Activity) BaseApp.gStack.getCurrentActivity());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Each activity's decor view holds its own copy of the button, so every start adds
                // or refreshes that copy, or hides it once backBtnHidden is set.
                updateBackBtn(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Same rule as onActivityCreated, applied when a non-excluded activity is
                // destroyed.
                if (activity != null && getCloseRequested() && isDeeplinkJumped()) {
                    String activityName = activity.getClass().getCanonicalName();
                    if (StringUtils.isNullOrEmpty(activityName) || isExcludedActivityName(activityName)) {
                        return;
                    }
                    setBackBtnHidden(true);
                    updateBackBtn((Activity) BaseApp.gStack.getCurrentActivity());
                }
            }
            // Delivered because the callback object is also registered with ArkUtils. The flag is
            // set on a background thread 500 ms later, so activities created or destroyed within
            // those 500 ms still see it as false.
            @Subscribe
            public void onDeeplinkJump(DeeplinkJumpEvent deeplinkJumpEvent){
                ThreadUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        setDeeplinkJumped(true);
                    }
                },500);
            }
        };

        // Drops the listener left by a previous deeplink from both the event bus and the
        // application.
        if (sActivityLifecycleCallbacks != null) {
            ArkUtils.unregister(sActivityLifecycleCallbacks);
            BaseApp.gContext.unregisterActivityLifecycleCallbacks(sActivityLifecycleCallbacks);
        }
        sActivityLifecycleCallbacks = activityLifecycleCallbacks;
        // Registered with ArkUtils for the DeeplinkJumpEvent subscription and with the application
        // for lifecycle events; both are needed.
        ArkUtils.register(activityLifecycleCallbacks);
        BaseApp.gContext.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

    }

    /**
     * Config hyadr_deeplink_back_url_action is a JSON list of query parameter names tried in
     * order, and the first non-empty value wins. For example, with ["backurl","ret"] and a URI
     * ending in ?ret=x, the result is x. When the config is empty or the list is empty, only
     * backurl is read. The result can be null, for instance when no listed parameter is present,
     * so callers test it with TextUtils.isEmpty.
     */
    public static String parseBackUrl(Uri uri) {
        String backUrl = "";
        // Android's Uri.getQueryParameter throws on opaque URIs, so those, like null, yield an
        // empty string.
        if (uri != null && !uri.isOpaque()) {
            String backActionUrl = ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getString("hyadr_deeplink_back_url_action", null);
            KLog.info(TAG, "getBackActionUrl actionList:%s", backActionUrl);
            if (TextUtils.isEmpty(backActionUrl)) {
                return uri.getQueryParameter("backurl");
            }

            List<String> sThirdApp2BackUrlActionList = JsonUtils.parseJson(backActionUrl,
                    new TypeToken<List<String>>() {
                    }.getType());
            KLog.info(TAG, "getBackActionUrl sThirdApp2BackUrlActionList:%s", sThirdApp2BackUrlActionList);
            if (ListEx.empty(sThirdApp2BackUrlActionList)) {
                return uri.getQueryParameter("backurl");
            }

            for (String key : sThirdApp2BackUrlActionList) {
                backUrl = uri.getQueryParameter(key);
                if (!TextUtils.isEmpty(backUrl)) {
                    break;
                }
            }
        }
        return backUrl;
    }

    public static String getBackBtnDesc(Uri uri) {
        String backDescKey = "";
        String backDescKeyMap = ServiceCenter2.getService(IDynamicConfigModule.class)
                .getString("hyadr_deeplink_back_btn_desc", null);
        String backDescDefaultKeyMap = ServiceCenter2.getService(IDynamicConfigModule.class)
                .getString("hyadr_deeplink_back_btn_default_desc", null);
        KLog.info(TAG, "getBackBtnDesc backDescKeyMap:%s ||| backDescDefaultKeyMap:%s", backDescKeyMap,
                backDescDefaultKeyMap);
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> sThirdApp2BackBtnDescMap;
        if (!TextUtils.isEmpty(backDescKeyMap)) {
            sThirdApp2BackBtnDescMap = (Map) JsonUtils.parseJson(backDescKeyMap, type);
            KLog.info(TAG, "getBackBtnDesc sThirdApp2BackBtnDescMap:%s", sThirdApp2BackBtnDescMap);
            for (Map.Entry<String, String> entry : MapUtils.entrySet(sThirdApp2BackBtnDescMap)) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (backUrl.contains(key) && !TextUtils.isEmpty(value) && uri != null && !uri.isOpaque()) {
                    backDescKey = uri.getQueryParameter(value);
                    if (!TextUtils.isEmpty(backDescKey)) {
                        return backDescKey;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(backDescDefaultKeyMap)) {
            sThirdApp2BackBtnDescMap = (Map) JsonUtils.parseJson(backDescDefaultKeyMap, type);
            KLog.info(TAG, "getBackBtnDesc sThirdApp2BackBtnDescDefaultMap:%s", sThirdApp2BackBtnDescMap);
            for (Map.Entry<String, String> entry : MapUtils.entrySet(sThirdApp2BackBtnDescMap)) {
                String key = entry.getKey();
                if (backUrl.contains(key)) {
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }
                }
            }
        }

        return "返回";
    }

    /**
     * Only the exact value "1" counts. A missing parameter, a null or opaque URI, or values such
     * as "true" all give false.
     */
    public static boolean isCloseRequestedByUri(Uri uri) {
        String close = "";
        if (uri != null && !uri.isOpaque()) {
            close = uri.getQueryParameter("isclose");
        }
        return StringUtils.equal("1", close);
    }

    /**
     * Returns false for a null or empty backUrl, or when backUrl contains any non-empty entry of
     * the hyadr_deeplink_back_url_action_exclude list. It returns true when that config is empty
     * or its list has no entries.
     */
    public static boolean isNeedShowBackBtn() {
        if (TextUtils.isEmpty(backUrl)) {
            return false;
        } else {
            String backActionUrlExcludeActionList = ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getString("hyadr_deeplink_back_url_action_exclude", null);
            KLog.info(TAG, "isNeedShowBackBtn excludeActionList:%s", backActionUrlExcludeActionList);
            if (!TextUtils.isEmpty(backActionUrlExcludeActionList)) {
                List<String> excludeActionList = JsonUtils.parseJson(backActionUrlExcludeActionList,
                        new TypeToken<List<String>>() {
                        }.getType());
                if (!ListEx.empty(excludeActionList)) {
                    Iterator iterator = excludeActionList.iterator();

                    while (iterator.hasNext()) {
                        String exclude = (String) iterator.next();
                        if (!TextUtils.isEmpty(exclude) && backUrl.contains(exclude)) {
                            return false;
                        }
                    }

                    return true;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }
    /**
     * Handles three cases on this activity's decor view. If the button is hidden, any visible copy
     * is set to GONE. If a copy already exists, its text is refreshed and it is brought to the
     * front. Otherwise a new copy is inflated, wired up and added.
     */
    public static void showBackBtn(final Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            int backBtnId = R.id.third_app_back_btn_layout;
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup backBtnLayout = (ViewGroup) decorView.findViewById(backBtnId);
            if (backBtnHidden) {
                if (backBtnLayout != null && backBtnLayout.getVisibility() == View.VISIBLE) {
                    backBtnLayout.setVisibility(View.GONE);
                }
                return;
            }
            if (backBtnLayout != null) {
                TextView backBtnTv = backBtnLayout.findViewById(R.id.third_app_back_btn_text);
                backBtnTv.setText(backBtnDesc);
                backBtnLayout.setVisibility(View.VISIBLE);
                // Keeps the existing button above views the activity added after it.
                backBtnLayout.bringToFront();
                return;
            }
            // Inflated without a parent, so its size and placement come only from the params
            // passed to addView.
            backBtnLayout = (ViewGroup) LayoutInflater.from(BaseApp.gContext).inflate(R.layout.third_app_back_btn_layout, null);
            TextView backBtnTv = backBtnLayout.findViewById(R.id.third_app_back_btn_text);
            backBtnTv.setText(backBtnDesc);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.third_app_back_btn_height));
            // The button uses content width and the dimen height, and is placed at the start edge,
            // centred vertically.
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            backBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KLog.info(TAG, "onclick");
                    // The flag is set before launching, so activities started afterwards hide
                    // their copies instead of showing them again.
                    ThirdAppBackBtnInterceptor.setBackBtnHidden(true);
                    v.setVisibility(View.GONE);
                    KRouterCore.builderForHyAction(new LaunchDeepLink().action)
                            .withString(new LaunchDeepLink().deeplink, getBackUrl())
                            .start(BaseApp.gContext);
                }
            });

            // A finishing or destroyed activity does not receive the view. Instead the check runs
            // again after 1000 ms on the main thread, against whichever activity is then on top.
            if (activity.isFinishing() || activity.isDestroyed()) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        updateBackBtn((Activity) BaseApp.gStack.getCurrentActivity());
                    }
                }, 1000);
            } else {
                decorView.addView(backBtnLayout, params);
                backBtnLayout.bringToFront();
            }
        } catch (Exception e) {
            // Failures in view lookup or inflation are logged, and the button is simply not shown
            // this time.
            KLog.error(TAG, e);
        }
    }

    /**
     * Matches by substring, so com.example.HomepageFragmentActivity counts as excluded through
     * "Homepage". A null name would throw, but callers reject null and empty names first.
     */
    public static boolean containsExcludedActivity(String canonicalName) {
        for (int i = 0; i < excludedActivities.length; i++) {
            if (canonicalName.contains(excludedActivities[i])) {
                return true;
            }
        }
        return false;
    }
}
