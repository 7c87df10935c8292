/*
 * Builds web fragments, web views and launch intents. Each uses the classes registered with
 * OAKWebSdk for a business type, with a default class when none is registered. The open methods
 * each build a host-activity intent and a fragment, then store the fragment in HYWebMapManager
 * under a System.nanoTime() key. They put that key into the intent as a long extra under
 * KEY_WEB_FRAGMENT and start the activity. The business type is read from the url's
 * __module_busi__ query value, or the SDK default is used. Overloads taking a Map pass it to
 * setExtraData, while the deprecated Bundle overloads pass extras to setRouterParams.
 */
package com.dallevex.hybrid.webview.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.framework.ui.utils.IntentUtils;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.activity.impl.OAKWebViewHostActivity;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class HYWebRouter {
    public static final String TAG = "HYWebRouter";

    /**
     *
     * @param params 打开机制，UA等信息
     * @param extraData 额外信息，传给 Fragment
     * @param busiType 业务类型，用来查找对应的 Fragment 类
     * @return 创建失败时返回 null
     */
    public static HYWebFragment createFragmentWithExtraData(Bundle params, Map<String, Object> extraData, String busiType) {
        // OAKWebSdk maps the business type to a fragment class; a null result, as for a type with
        // nothing registered, falls back to plain HYWebFragment.
        Class<? extends HYWebFragment> fragmentClass = OAKWebSdk.getWebFragment(busiType);
        if (fragmentClass == null) {
            fragmentClass = HYWebFragment.class;
        }
        try {
            // Class.newInstance needs an accessible no-argument constructor. An exception from it
            // or from the setters below is logged and turns into a null return, so callers must
            // handle null.
            HYWebFragment fragment = fragmentClass.newInstance();
            fragment.setArguments(params);
            // extraData is handed over as is, so a null map stays null here; the shorter public
            // overloads always pass a fresh empty HashMap instead.
            fragment.setExtraData(extraData);
            return fragment;
        } catch (Exception e) {
            WebLog.error(TAG, "createFragmentWithParams", e);
        }
        return null;
    }

    /**************************************  createFragmentWithHtmlString相关  ****************************************/
    public static HYWebFragment createFragmentWithHtmlString(String htmlString) {
        return createFragmentWithHtmlString(htmlString, null);
    }

    public static HYWebFragment createFragmentWithHtmlString(String htmlString, Bundle params) {
        return createFragmentWithHtmlString(htmlString, params, new HashMap<String, Object>());
    }

    @Deprecated
    public static HYWebFragment createFragmentWithHtmlString(String htmlString, Bundle params, Bundle extraParams) {
        if (params == null) {
            params = new Bundle();
        }

        // When a Bundle is passed in, this writes into the caller's own Bundle, so that Bundle
        // also carries the html string afterwards.
        params.putString(HYWebRouterConst.Params.KEY_HTML_STRING, htmlString);
        // Html content has no url to read a business type from, so the default type always picks
        // the fragment class.
        return createFragmentWithParams(params, extraParams, OAKWebSdk.getDefaultBusiType());
    }

    public static HYWebFragment createFragmentWithHtmlString(String htmlString, Bundle params, Map<String, Object> extraData) {
        if (params == null) {
            params = new Bundle();
        }

        params.putString(HYWebRouterConst.Params.KEY_HTML_STRING, htmlString);
        return createFragmentWithExtraData(params, extraData, OAKWebSdk.getDefaultBusiType());
    }

    /**************************************  createFragmentWithParams相关  ****************************************/
    public static HYWebFragment createFragmentWithParams(Bundle params, Bundle extraParams, String busiType) {
        Class<? extends HYWebFragment> fragmentClass = OAKWebSdk.getWebFragment(busiType);

        if (fragmentClass == null) {
            fragmentClass = HYWebFragment.class;
        }
        try {
            HYWebFragment fragment = fragmentClass.newInstance();
            fragment.setArguments(params);
            // A null extraParams becomes an empty Bundle, so the fragment always receives router
            // params on this path.
            fragment.setRouterParams(extraParams == null ? new Bundle() : extraParams);
            return fragment;
        } catch (Exception e) {
            WebLog.error(TAG, "createFragmentWithParams", e);
        }

        return null;
    }


    /**************************************  createFragmentWithUrl相关  ****************************************/
    public static HYWebFragment createFragmentWithUrl(String url) {
        return createFragmentWithUrl(url, null);
    }

    public static HYWebFragment createFragmentWithUrl(String url, Bundle params) {
        return createFragmentWithUrl(url, params, new HashMap<String, Object>());
    }

    @Deprecated
    public static HYWebFragment createFragmentWithUrl(String url, Bundle params, Bundle extraParams) {
        if (params == null) {
            params = new Bundle();
        }

        params.putString(HYWebRouterConst.Params.KEY_URL, url);
        // The business type comes from the url's __module_busi__ query value. For example,
        // page?__module_busi__=live selects live, and the default type is used when the value is
        // absent.
        return createFragmentWithParams(params, extraParams, getBusiTypeFromUrl(url));
    }

    public static HYWebFragment createFragmentWithUrl(String url, Bundle params, Map<String, Object> extraData) {
        if (params == null) {
            params = new Bundle();
        }

        params.putString(HYWebRouterConst.Params.KEY_URL, url);
        return createFragmentWithExtraData(params, extraData, getBusiTypeFromUrl(url));
    }

    /**************************************  createIntent相关  ****************************************/
    public static Intent createIntent(Context context, String busiType) {
        // An activity registered for the type wins; otherwise OAKWebViewHostActivity hosts the
        // page. The intent is tagged with OPEN_TYPE_WEB_VIEW.
        Class<? extends Activity> activityClass = OAKWebSdk.getWebActivity(busiType) != null ? OAKWebSdk.getWebActivity(busiType) : OAKWebViewHostActivity.class;
        return IntentUtils.createCrossPlatformActivityIntent(context, activityClass, HYWebRouterConst.OPEN_TYPE_WEB_VIEW);
    }

    /**************************************  createWebView相关  ****************************************/
    public static HYWebView createWebView(Context context) {
        Class<? extends HYWebView> webViewClass = OAKWebSdk.getWebViewClass(OAKWebSdk.getDefaultBusiType());
        try {
            // Reflection requires a public constructor taking only a Context. A missing
            // constructor, a null class from OAKWebSdk or a throwing constructor all end in a
            // logged error and a null return.
            Constructor constructor = webViewClass.getConstructor(Context.class);
            return (HYWebView) constructor.newInstance(context);
        } catch (Exception e) {
            WebLog.error(TAG, "createWebView", e);
        }
        return null;
    }

    public static HYWebView createWebView(Context context, String busiType) {
        Class<? extends HYWebView> webViewClass = OAKWebSdk.getWebViewClass(busiType);
        try {
            // Unlike the one-argument overload, the web view class here follows busiType rather
            // than the default type.
            Constructor constructor = webViewClass.getConstructor(Context.class);
            return (HYWebView) constructor.newInstance(context);
        } catch (Exception e) {
            WebLog.error(TAG, "createWebView", e);
        }
        return null;
    }


    /**************************************  openHtmlString相关  ****************************************/
    public static boolean openHtmlString(Context context, String htmlString) {
        return openHtmlString(context, htmlString, null);
    }

    public static boolean openHtmlString(Context context, String htmlString, Bundle params) {
        return openHtmlString(context, htmlString, params, new HashMap<String, Object>());
    }

    @Deprecated
    public static boolean openHtmlString(Context context, String htmlString, Bundle params, Bundle extraParams) {
        // Html pages always launch the activity registered for the default business type.
        final Intent intent = createIntent(context, OAKWebSdk.getDefaultBusiType());
        HYWebFragment fragment = createFragmentWithHtmlString(htmlString, params, extraParams);

        // The nanoTime value is the only link between the intent and the stored fragment. It
        // travels as a long extra under KEY_WEB_FRAGMENT, and the fragment stays in
        // HYWebMapManager until getFragment is called with it.
        long fragmentKey = System.nanoTime();
        HYWebMapManager.get().putFragment(fragmentKey , fragment);
        intent.putExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, fragmentKey);
        startActivity(context, intent);
        // True is returned once startActivity has been called, whether or not a fragment was
        // created.
        return true;
    }

    public static boolean openHtmlString(Context context, String htmlString, Bundle params, Map<String, Object> extraData) {
        final Intent intent = createIntent(context, OAKWebSdk.getDefaultBusiType());
        HYWebFragment fragment = createFragmentWithHtmlString(htmlString, params, extraData);

        long fragmentKey = System.nanoTime();
        HYWebMapManager.get().putFragment(fragmentKey, fragment);
        intent.putExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, fragmentKey);
        startActivity(context, intent);
        return true;
    }

    /**************************************  OpenUrl相关  ****************************************/
    public static boolean openUrl(Context context, String url) {
        return openUrl(context, url, null);
    }

    public static boolean openUrl(Context context, String url, Bundle params) {
        return openUrl(context, url, params,new HashMap<String, Object>());
    }

    @Deprecated
    public static boolean openUrl(Context context, String url, Bundle params, Bundle extraParams) {
        // A null context is logged and reported as false before any intent or fragment is built or
        // stored.
        if (context == null) {
            WebLog.error(TAG, "[openUrl] context cannot be null!");
            return false;
        }

        // The url's business type picks the activity here, and createFragmentWithUrl derives it
        // again to pick the fragment class, so both follow the same query value.
        final Intent intent = createIntent(context, getBusiTypeFromUrl(url));
        HYWebFragment fragment = createFragmentWithUrl(url, params, extraParams);

        long fragmentKey = System.nanoTime();
        HYWebMapManager.get().putFragment(fragmentKey, fragment);
        intent.putExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, fragmentKey);
        startActivity(context, intent);

        return true;
    }

    public static boolean openUrl(Context context, String url, Bundle params, Map<String, Object> extraData) {
        if (context == null) {
            WebLog.error(TAG, "[openUrl] context cannot be null!");
            return false;
        }

        final Intent intent = createIntent(context, getBusiTypeFromUrl(url));
        HYWebFragment fragment = createFragmentWithUrl(url, params, extraData);

        long fragmentKey = System.nanoTime();
        HYWebMapManager.get().putFragment(fragmentKey, fragment);
        intent.putExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, fragmentKey);
        startActivity(context, intent);

        return true;
    }

    /**
     * Launches a caller-chosen activity instead of the one registered for the url's business type;
     * the fragment class still follows the url.
     */
    public static boolean openUrlWithClz(Context context, Class<? extends Activity> activityClz, String url, Bundle params, Map<String, Object> extraData) {
        if (context == null || activityClz == null) {
            WebLog.error(TAG, "[openUrl] context and clz cannot be null!");

            return false;
        }

        final Intent intent = IntentUtils.createCrossPlatformActivityIntent(context, activityClz, HYWebRouterConst.OPEN_TYPE_WEB_VIEW);
        HYWebFragment fragment = createFragmentWithUrl(url, params, extraData);


        long fragmentKey = System.nanoTime();
        HYWebMapManager.get().putFragment(fragmentKey, fragment);
        intent.putExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, fragmentKey);
        startActivity(context, intent);

        return true;
    }


    public static String getBusiTypeFromUrl(String url) {
        // getBusi yields an empty string for an empty url or a missing __module_busi__ value, and
        // FP.empty then selects the default type.
        String busi = UrlHelper.getBusi(url);
        return FP.empty(busi) ? OAKWebSdk.getDefaultBusiType() : busi;
    }

    /**
     * Synchronized on the HYWebRouter class, so launches from different threads run one at a time.
     */
    public static synchronized void startActivity(@NonNull Context context, Intent intent)
    {
        // An Activity context can start the intent as is. Any other context, such as an
        // application context, needs FLAG_ACTIVITY_NEW_TASK, which Android requires outside an
        // Activity.
        if (context instanceof Activity)
        {
            context.startActivity(intent);
        }
        else
        {
            // The flag is added to the caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
