/*
 * Opens URLs in hybrid web host activities using two routes. Some methods hand the URL straight to
 * HYWebRouter. Others create the web fragment here, store it in HYWebMapManager under a
 * System.nanoTime key, and put that key in the intent as the "hyWebFragment" extra before starting
 * the host. The host activity is chosen from the URL's busi type, or the SDK default busi type
 * when the URL has none. Login verification, verification, customer service and feedback pages
 * instead take their activity class from IOAKWebModule through ServiceCenter2.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.duowan.kiwi.oakweb.IOAKWebModule;
import com.dallevex.hybrid.framework.ui.utils.IntentUtils;
import com.dallevex.hybrid.webview.activity.impl.OAKWebViewHostActivity;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.router.HYWebMapManager;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

public class WebNavigator {

    /**
     * Uses the activity registered for the busi type when one exists; otherwise it uses
     * OAKWebViewHostActivity.
     */
    public static Intent createWebIntent(Context mContenxt, String busiType) {
        Class<? extends Activity> activityClz = OAKWebViewHostActivity.class;
        if (OAKWebSdk.getWebActivity(busiType) != null) {
            activityClz = OAKWebSdk.getWebActivity(busiType);
        }
        return IntentUtils.createCrossPlatformActivityIntent(mContenxt, activityClz, "WebView");
    }

    /**
     * A null context returns silently. The busi type resolved from the URL chooses the host
     * activity.
     */
    public static void openWebNoCache(Context mContext, String iUrl, boolean isNeedNewTask) {
        if (mContext == null) {
            return;
        }
        // The page opens without refresh or share buttons.
        Bundle bundle = new HYWebRouterParamBuilder()
                .showRefreshButton(false)
                .showShareButton(false)
                .build();
        // The web view bypasses its cache, and the page is opened without requiring login.
        Map<String, Object> param = new HashMap<>();
        MapUtils.put(param, "cacheMode", WebSettings.LOAD_NO_CACHE);
        MapUtils.put(param, "needLogin", false);
        Intent intent = createWebIntent(mContext, resolveBusiType(iUrl));
        // setFlags replaces any flags already on the intent rather than adding to them.
        if(isNeedNewTask){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        openUrlWithIntent(mContext, iUrl, bundle, param, intent);
    }

    /**
     * Delegates fully to HYWebRouter, which picks the host itself.
     */
    public static void openUrlSimple(@NonNull Context context, @NonNull String url){
        HYWebRouter.openUrl(context, url);
    }

    public static Intent createIntentWithClz(Context mContext,Class<? extends Activity> activityClz){
        return IntentUtils.createCrossPlatformActivityIntent(mContext, activityClz, "WebView");
    }

    /**
     * An empty result from UrlHelper.getBusi, as judged by FP.empty, falls back to the default
     * busi type.
     */
    public static String resolveBusiType(String iUrl) {
        String result = UrlHelper.getBusi(iUrl);
        if (FP.empty(result)) {
            result = OAKWebSdk.getDefaultBusiType();
        }
        return result;
    }

    public static void openUrl(@NonNull Context context, @NonNull String url, Bundle bundle, Map<String, Object> map) {
        HYWebRouter.openUrl(context, url, bundle, map);
    }

    public static void openUrlWithBundle(@NonNull Context context, @NonNull String url, Bundle bundle) {
        HYWebRouter.openUrl(context, url, bundle);
    }

    public static void openUrlWithClz(@NonNull Context context, @NonNull Class<? extends Activity> newWebClass, @NonNull String url, Bundle bundle, Map<String, Object> map){
        HYWebRouter.openUrlWithClz(context, newWebClass, url, bundle, map);
    }

    /**
     * The target activity comes from IOAKWebModule through ServiceCenter2, which must be able to
     * provide it.
     */
    public static void loginVerify(@NonNull Context context, @NonNull String url, Bundle bundle, Map<String, Object> map) {
        // The resolved class is passed to openUrlWithClz along with the caller's bundle and map.
        Class<? extends Activity> loginVerifyClz = ServiceCenter2.getService(IOAKWebModule.class).getLoginVerifyClz();
        openUrlWithClz(context, loginVerifyClz, url, bundle, map);
    }

    /**
     * Unlike openWebNoCache, there is no null-context check here, and no extra parameter map is
     * passed.
     */
    public static void openVerification(Context mContext, String url) {
        Bundle bundle = new HYWebRouterParamBuilder()
                .showShareButton(false)
                .showRefreshButton(false)
                .build();
        Class<? extends Activity> verificationClz = ServiceCenter2.getService(IOAKWebModule.class).getVerificationClz();
        openUrlWithClz(mContext, verificationClz, url, bundle, null);
    }

    public static void openUrlForResult(@NonNull Context context, @NonNull String url, Bundle bundle, Map<String, Object> map, int requestCode) {
        // Builds the host intent from the URL's busi type, then uses the overload that takes an
        // explicit intent.
        openUrlForResult(context, url, bundle, map, createWebIntent(context, resolveBusiType(url)), requestCode);
    }

    public static void openUrlForResult(@NonNull Context context, @NonNull String url, Bundle bundle, Map<String, Object> map, Intent intent, int requestCode) {
        // A null context is logged and ignored, so no fragment is stored.
        if (context == null) {
            WebLog.error("KWebRouter", "[openUrl] context cannot be null!");
            return;
        }
        HYWebFragment fragment = HYWebRouter.createFragmentWithUrl(url, bundle, map);
        // The nanoTime key is the only link between the stored fragment and the host activity that
        // reads the "hyWebFragment" extra.
        long key = System.nanoTime();
        HYWebMapManager.get().putFragment(key, fragment);
        intent.putExtra("hyWebFragment", key);
        // Only an Activity context can return a result to requestCode.
        if (context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, requestCode);
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-activity context, and this path returns no result.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Same fragment handoff as openUrlForResult, but without a null check or request code; any
     * task flags must already be set by the caller.
     */
    public static void openUrlWithIntent(@NonNull Context context, @NonNull String url, Bundle bundle, Map<String, Object> map, Intent intent) {
        HYWebFragment fragment = HYWebRouter.createFragmentWithUrl(url, bundle, map);
        long key = System.nanoTime();
        HYWebMapManager.get().putFragment(key, fragment);
        intent.putExtra("hyWebFragment", key);
        context.startActivity(intent);
    }

    /**
     * Behaves like openWebNoCache with isNeedNewTask set to true.
     */
    public static void openWebNewTask(Context context, String iUrl) {
        if (context == null) {
            return;
        }
        Bundle bundle = new HYWebRouterParamBuilder()
                .showShareButton(false)
                .showRefreshButton(false)
                .build();
        Map<String, Object> param = new HashMap<>();
        MapUtils.put(param, "needLogin", false);
        MapUtils.put(param, "cacheMode", WebSettings.LOAD_NO_CACHE);
        Intent intent = createWebIntent(context, resolveBusiType(iUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openUrlWithIntent(context, iUrl, bundle, param, intent);
    }

    /**
     * Same setup as openFeedback, plus a fixed "帮助与反馈" title.
     */
    public static void openCustomerService(Context mContext, String uri) {
        Bundle bundle = new HYWebRouterParamBuilder()
                .title("帮助与反馈")
                .showShareButton(false)
                .showRefreshButton(false)
                .build();
        Class<? extends Activity> customerServiceClz = ServiceCenter2.getService(IOAKWebModule.class).getCustomerServiceClz();
        openUrlWithClz(mContext, customerServiceClz, uri, bundle, null);
    }

    /**
     * No extra parameter map is passed, so the opened page uses the router defaults.
     */
    public static void openFeedback(Context mContext, String uri) {
        Bundle bundle = new HYWebRouterParamBuilder()
                .showShareButton(false)
                .showRefreshButton(false)
                .build();
        Class<? extends Activity> feedbackClz = ServiceCenter2.getService(IOAKWebModule.class).getFeedbackClz();
        openUrlWithClz(mContext, feedbackClz, uri, bundle, null);
    }

}
