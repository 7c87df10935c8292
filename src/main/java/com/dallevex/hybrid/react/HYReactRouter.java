/*
 * Turns React Native entry requests into HYReactFragment instances and launches them in a host
 * Activity; a request can be a URI, a module name, or an existing ReactInstanceManager. On the URI
 * path, openUri calls createFragmentWithUri, which reads rnmodule and rnentry, gets a dev or
 * hooked bridge through ConfigHook and HYRNBridgeManager, and builds the fragment with
 * newReactFragment. The launching methods store the fragment in ReactMapManager under a
 * System.nanoTime key and pass that key in the Intent extra "extra_oak_react_fragment_key". The
 * host Activity class comes from the business's HYReactIsolation entry. startActivity adds
 * NEW_TASK for non-Activity contexts and applies ActivityOptions derived from the URL.
 */
package com.dallevex.hybrid.react;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.framework.ui.utils.IntentUtils;
import com.dallevex.hybrid.react.annotation.Experimental;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.dev.ConfigHook;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.impl.OAKReactHostActivity;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.CommonUtils;
import com.dallevex.hybrid.react.utils.ReactErrorFragment;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.react.utils.ReportHelper;

import java.util.Map;

public final class HYReactRouter {

    public static final String TAG = "HYReactRouter";

    @Experimental
    public static Fragment createFragmentWithBridge(final ReactInstanceManager instanceManager
            , final String module
            , final String entry
            , @Nullable final Bundle initialProperties) {
        // Returns null when ReactMapManager has no bridge mapped to this instance manager.
        final HYRNBridge bridge = ReactMapManager.get().getBridge(instanceManager);
        if (bridge == null) {
            return null;
        }
        return newReactFragment(bridge, module, entry, initialProperties);
    }

    @Nullable
    public static Fragment createFragmentWithUri(final Uri uri) {
        // Android's Uri.getQueryParameter throws on opaque URIs such as mailto:x, so these are
        // turned away before any query parameter is read.
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        return createFragmentWithUri(uri, null, null, null);
    }

    @NonNull
    public static Intent createReactActivityIntent(@NonNull final Context context
            , @NonNull final String busiName) {
        // getImpl may fall back to the default business or throw, so this call can propagate
        // IllegalArgumentException.
        final Class<? extends Activity> cls = HYReactIsolation.getImpl(busiName)
                .getActivityImplementation();
        return IntentUtils.createCrossPlatformActivityIntent(context
                , cls == null ? OAKReactHostActivity.class : cls, "react-native");
    }

    public static boolean isDisable(String module) {
        final IForceDisableModuleHandler forceDisableModuleHandler
                = HYReact.getForceDisableModuleHandler();
        // With no handler registered, no module counts as disabled.
        return forceDisableModuleHandler != null && forceDisableModuleHandler.isDisable(module);
    }

    /**
     * Treats a URI as disabled (true) when it is null, is not a React URI, has neither name, or
     * when reading it throws. rnentry takes precedence: for rnmodule=a&rnentry=b only b is
     * checked.
     */
    public static boolean isReactModuleDisable(Uri uri) {
        if (uri == null) {
            return true;
        }
        if (!ReactUriHelper.isReactUri(uri)) {
            return true;
        }
        try {
            boolean disable;
            final String module = uri.getQueryParameter("rnmodule");
            final String entry = uri.getQueryParameter("rnentry");
            if (TextUtils.isEmpty(entry)) {
                disable = TextUtils.isEmpty(module) || isDisable(module);
            } else {
                disable = isDisable(entry);
            }
            return disable;
        } catch (Exception e) {
            ReactLog.error(TAG, "isReactModuleDisable error:%s", e.getMessage());
        }
        return true;
    }

    public static HYReactFragment newReactFragment(final HYRNBridge bridge
            , final String module
            , final String entry
            , @Nullable final Bundle initialProperties) {
        // 加载的fragment为新建时 如果定义了该fragment的reportEntry 需要赋值一下 打开的新页面 不是打开过的fragment
        final HYRNBusinessLoadConfig loadConfig =
                bridge == null ? null : bridge.getBusinessLoadConfig(module);
        if (loadConfig != null && loadConfig.mReactReportEntry != null) {
            loadConfig.mReactReportEntry.recycled = false;
        }
        final HYReactFragment fragment = HYReactFragment.create(bridge, module, entry, initialProperties);
        // The bridge manager keys the fragment by entry, or by module when entry is empty, which
        // matches the name used for the synthetic URL in openWithBridge.
        HYRNBridgeManager.getInstance().putFragment(bridge, TextUtils.isEmpty(entry) ? module : entry, fragment);
        return fragment;
    }

    public static boolean openUri(@NonNull final Context context, @NonNull final Uri uri) {
        return openUri(context, uri, null, null);
    }

    /**
     * Returns false when the instance manager has no bridge or when anything throws. It returns
     * true only after startActivity was called.
     */
    public static boolean openWithBridge(@NonNull final Context context
            , final ReactInstanceManager instanceManager
            , final String module, final String entry, final String title
            , @Nullable final Bundle extras) {
        try {
            final HYRNBridge bridgeCompat = ReactMapManager.get().getBridgeCompat(instanceManager);
            if (bridgeCompat == null) {
                return false;
            }
            final HYReactFragment fragment = newReactFragment(bridgeCompat, module, entry, extras);
            if (fragment != null) {
                final Intent intent = createReactActivityIntent(context
                        , BusiKeyHelper.getKey(bridgeCompat));
                final long time = System.nanoTime();
                // The nanoTime value is both the ReactMapManager key and the Intent extra, so the
                // two must stay paired.
                ReactMapManager.get().putFragment(time, fragment);
                intent.putExtra("extra_oak_react_fragment_key", time);
                // Caller extras go in after the fragment key and title, so an extra with the same
                // key replaces those values.
                if (extras != null) {
                    intent.putExtras(extras);
                }
                // Builds a synthetic newrn URL whose rnentry defaults to the module name. It is
                // used as originUrl and as the URI that startActivity reads ActivityOptions from.
                final String url = "https://m.app.example?hyaction=newrn"
                        + "&rnmodule=" + module + "&rnentry=" + (TextUtils.isEmpty(entry) ? module : entry);
                intent.putExtra("originUrl", url);
                intent.putExtra("title", title);
                startActivity(context, intent, Uri.parse(url));
                ReactLog.info(TAG, "{hyrn load} open fragment with bridge:%s module:%s"
                        , bridgeCompat, module);
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ReactLog.error(TAG, "try-catch-error openWithBridge failed, module:%s, entry:%s, reason:%s"
                    , module, entry, e.getMessage());
        }
        return false;
    }

    public static boolean openWithModuleName(@NonNull final Context context, @NonNull String moduleName,
                                             @NonNull String title) {

        // The module name and title are URL-encoded, so a title like "A&B" becomes A%26B and does
        // not split into a separate query parameter.
        Uri uri = Uri.parse("http://m.app.example?hyaction=newrn" + "&rnmodule=" + Uri.encode(moduleName) + "&rntitle=" + Uri.encode(title));
        return openUri(context, uri);
    }

    /**
     * Boolean keys are always written, defaulting to false, and int keys default to 0. String keys
     * are written only when non-empty, and originUrl is always the full URI.
     */
    public static void processActivityUiArguments(final Intent intent, final Uri uri) {
        // intent process
        final String[] booleanExtrasKeys = new String[]{
                "hideBar", "barTranslucent", "statusbarLiteContent", "hideShareButton", "disablePopGesture",
        };
        for (String key : booleanExtrasKeys) {
            intent.putExtra(key, ReactUriHelper.safelyParseBoolean(uri, key, false));
        }
        final String[] stringExtrasKeys = new String[]{
                "backgroundColor", "rnpagename",
        };
        for (final String key : stringExtrasKeys) {
            final String value = ReactUriHelper.safelyParseString(uri, key, null);
            if (!TextUtils.isEmpty(value)) {
                intent.putExtra(key, value);
            }
        }
        final String[] intExtrasKeys = new String[]{
                "dismiss_anchor_x", "dismiss_anchor_y", "animate_when_dismiss",
        };
        for (final String key : intExtrasKeys) {
            intent.putExtra(key, ReactUriHelper.readInt(uri, key, 0));
        }
        intent.putExtra("originUrl", uri.toString());
    }

    /**
     * Synchronized on HYReactRouter.class, so concurrent launches through this method run one at a
     * time.
     */
    public synchronized static void startActivity(@NonNull final Context context
            , final Intent intent, final Uri uri) {
        if (!(context instanceof Activity)) {
            // Starting an Activity from an application or service context needs
            // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the current task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        final ActivityOptions activityOptions = CommonUtils.getActivityOptionsByUrl(uri);
        if (activityOptions != null) {
            context.startActivity(intent, activityOptions.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    public static boolean openUri(@NonNull final Context context
            , @NonNull final Uri uri, @Nullable final Bundle extras
            , @Nullable final Map<String, Object> extraData) {
        try {
            // Opaque URIs are rejected here too, before a fragment or intent is built.
            if (uri.isOpaque()) {
                ReactLog.debug(TAG, "uri is not ");
                return false;
            }
            final Fragment fragment = createFragmentWithUri(uri, extras, extraData, null);
            if (fragment != null) {
                // The business key taken from the URI selects which host Activity class is
                // launched.
                final Intent intent = createReactActivityIntent(context, BusiKeyHelper.getKey(uri));
                final long time = System.nanoTime();
                ReactMapManager.get().putFragment(time, fragment);
                intent.putExtra("extra_oak_react_fragment_key", time);
                // UI arguments and the rntitle-based title are written first, so caller extras
                // with the same keys override them.
                processActivityUiArguments(intent, uri);
                intent.putExtra("title", ReactUriHelper.readString(uri, "rntitle"));
                if (extras != null) {
                    intent.putExtras(extras);
                }
                startActivity(context, intent, uri);
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ReactLog.error(TAG, "try-catch-error openUri failed, uri:%s, reason:%s"
                    , uri == null ? null : uri.toString(), e.getMessage());
        }
        return false;
    }

    @Nullable
    public static Fragment createFragmentWithUri(final Uri uri, @Nullable final Bundle extras
            , @Nullable final Map<String, Object> extraData
            , @Nullable final Map<String, Object> extraExtData) {
        try {
            // Null, opaque and Uri.EMPTY inputs return null without logging, and openUri then
            // returns false.
            if (uri == null || uri.isOpaque() || Uri.EMPTY.equals(uri)) {
                return null;
            }
            ReactLog.info(TAG, "{hyrn load} createFragmentWithUri: %s", uri);
            // read uri params
            final String module = ReactUriHelper.readString(uri, "rnmodule");
            final String entry = ReactUriHelper.readString(uri, "rnentry");
            // When both names are null or empty, a report is sent with code 406 for web-compat
            // URIs and 405 otherwise. The name in the report falls back from module to entry to
            // the full URI, so an empty rnmodule with rnentry=x reports "x".
            if ((module == null && entry == null)
                    || (TextUtils.isEmpty(module) && TextUtils.isEmpty(entry))) {
                if (ReactUriHelper.isWebCompat(uri)) {
                    HYReactIsolation.getImpl(BusiKeyHelper.getKey(uri)).getReportHandler().report(ReportHelper
                            .getReportEntry(new IReactStatisticsReport.ReactReportEntry(uri.toString()
                                    , TextUtils.isEmpty(module) ? TextUtils.isEmpty(entry) ? uri.toString() : entry : module
                                    , 406)));
                } else {
                    HYReactIsolation.getImpl(BusiKeyHelper.getKey(uri)).getReportHandler().report(ReportHelper
                            .getReportEntry(new IReactStatisticsReport.ReactReportEntry(uri.toString()
                                    , TextUtils.isEmpty(module) ? TextUtils.isEmpty(entry) ? uri.toString() : entry : module
                                    , 405)));
                }

                // An error fragment is returned instead of null, so openUri still launches a host
                // Activity to show it.
                return new ReactErrorFragment();
            }
            HYRNBridge bridge;
            String _module = module;
            // On the dev path the module name falls back to entry, then to "kiwi-react-native",
            // and a fresh HYRNBusinessLoadConfig is set for it; rnentry=home with no module gives
            // _module "home".
            if (ReactUriHelper.isReactDevUri(uri) || ConfigHook.getInstance().hasDevHookUri(module, entry)) {
                // use dev uri
                final Uri devUri = ConfigHook.getInstance().getDevHookUri(module, entry, uri);
                bridge = HYRNBridgeManager.getInstance().bridgeWithDevUri(devUri, extraExtData);
                _module = TextUtils.isEmpty(module)
                        ? (TextUtils.isEmpty(entry) ? "kiwi-react-native" : entry) : module;
                bridge.setBusiLoadConfigMap(_module, new HYRNBusinessLoadConfig());
            } else {
                // replace busiUri
                final Uri hookUri = ConfigHook.getInstance().getHookUri(module, entry, uri);
                bridge = HYRNBridgeManager.getInstance().bridgeWithUri(hookUri, extraExtData);
            }
            if (bridge == null) {
                // A null bridge from either manager call makes the method return null, so openUri
                // returns false.
                return null;
            }
            // A caller-supplied Bundle is modified in place, and URI parameters overwrite any of
            // its keys with the same name.
            final Bundle bundle = extras == null ? new Bundle() : extras;
            final Bundle uriBundle = ReactUriHelper.uriToBundle(uri);
            if (uriBundle != null) {
                bundle.putAll(uriBundle);
            }
            // Per-launch data is stored on the bridge under the resolved module name, the same
            // name later used to look up the load config.
            bridge.putExtra(_module, extraData);
            bridge.putExtExtra(_module, extraExtData);
            final HYRNBusinessLoadConfig loadConfig = bridge.getBusinessLoadConfig(_module);
            if (loadConfig != null) {
                // Records the original URI, not the hooked or dev one, on the module's load
                // config.
                loadConfig.uri = uri;
            }

            return newReactFragment(bridge, _module, entry, bundle);
        } catch (Throwable e) {
            e.printStackTrace();
            ReactLog.error(TAG, "try-catch-error createFragmentWithUri failed, uri:%s, reason:%s"
                    , uri == null ? null : uri.toString(), e.getMessage());
        }
        return null;
    }
}
