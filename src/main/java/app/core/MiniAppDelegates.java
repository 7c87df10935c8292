/*
 * Holds the process-wide delegates the mini-app layer calls for logging, image loading, routing,
 * push handling, download reporting, dynamic library loading and top-activity lookup. Each
 * delegate lives in a public static field that starts with a built-in default and can be swapped
 * through its setter; the getters return whatever is current at call time. The application context
 * has no default: setApplicationContext must run before getApplicationContext, which otherwise
 * throws.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.DEV.Message;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.oak.miniapp.delegate.IDynamicSoLoaderDelegate;
import com.dallevex.oak.miniapp.delegate.IImageLoaderDelegate;
import com.dallevex.oak.miniapp.delegate.IMiniAppLogDelegate;
import com.dallevex.oak.miniapp.delegate.IMiscDelegate;
import com.dallevex.oak.miniapp.delegate.IOfflineDownloadReportDelegate;
import com.dallevex.oak.miniapp.delegate.IPushMessageDelegate;
import com.dallevex.oak.miniapp.delegate.IRouterDelegate;

import java.util.Map;

public class MiniAppDelegates {
    public static Context appContext;

    /**
     * By default the session id is the empty string and both report callbacks discard their
     * arguments.
     */
    public static IOfflineDownloadReportDelegate offlineReportDelegate = new IOfflineDownloadReportDelegate() {
        @Override
        public String getSessionId() {
            return "";
        }

        @Override
        public void reportDownloadError(String hostId, String extUuid, String version, int resultCode, String resultMessage, long costTime, long downloadBytes, String appEntryId, String from) {

        }

        @Override
        public void reportDownloadResult(String hostId, String extUuid, String version, int resultCode, String resultMessage, long costTime, long downloadBytes) {

        }
    };
    public static IMiniAppLogDelegate loggerDelegate = new IMiniAppLogDelegate() {
        @Override
        public void log(int priority, String tag, String msg) {
            // Writes through android.util.Log with the caller's priority, such as Log.DEBUG, and
            // prefixes every tag with [MP].
            Log.println(priority, "[MP]" + tag, msg);
        }
    };
    public static IPushMessageDelegate pushMessageDelegate = new IPushMessageDelegate() {
        @Override
        public boolean onMessage(@NonNull Message msg) {
            // Returns false for every message and does nothing else with it.
            return false;
        }
    };
    public static IImageLoaderDelegate imageLoaderDelegate = new IImageLoaderDelegate() {
        @Override
        public void loadImage(View view, String imageUrl, BitmapLoadCallback callback) {
            // No loader is wired by default, so every request fails at once with a null argument;
            // a null callback is skipped.
            if (callback != null) {
                callback.onLoadFailed(null);
            }
        }
    };
    public static IRouterDelegate routerDelegate = new IRouterDelegate() {
        @Override
        public boolean openUserLicenseUri(@NonNull Context context) {
            // Both router defaults return false without opening anything.
            return false;
        }

        @Override
        public boolean openUserPrivacyPolicyUri(@NonNull Context context) {
            return false;
        }
    };
    public static IMiscDelegate miscDelegate = new IMiscDelegate() {
        @Override
        public Activity getTopActivity() {
            // With no activity tracking by default, callers receive null and must handle it.
            return null;
        }
    };

    public static IDynamicSoLoaderDelegate dynamicSoLoaderDelegate = new IDynamicSoLoaderDelegate() {
        // Reports readiness synchronously with true, so the callback fires before prepare returns
        // and nothing is loaded first.
        public void prepare(@NonNull Callback<Boolean> readyCallback) {
            readyCallback.onCallback(true);
        }

        public void createFragmentWithUriForReact(Uri uri, @Nullable Bundle bundle, @Nullable Map<String, Object> asyncStorage,
                                @Nullable Map<String, Object> userProperties,
                                @NonNull Callback<Fragment> callback) {
            // Builds the fragment on the calling thread via HYReactRouter and passes its result
            // straight to the callback.
            callback.onCallback(HYReactRouter.createFragmentWithUri(uri, bundle, asyncStorage, userProperties));
        }
    };

    public static IMiscDelegate getMisc() {
        return miscDelegate;
    }

    public static IOfflineDownloadReportDelegate getOfflineReportDelegate() {
        return offlineReportDelegate;
    }

    @NonNull
    public static Context getApplicationContext() {
        // appContext stays null until setApplicationContext runs, so any earlier call fails here
        // instead of returning null despite the @NonNull contract.
        if (appContext == null) {
            throw new IllegalStateException("OAKMiniAppSDK#setup must be call first!!!");
        }
        return appContext;
    }

    public static @NonNull
    IDynamicSoLoaderDelegate getDynamicSoLoader() {
        return dynamicSoLoaderDelegate;
    }

    public static @NonNull
    IImageLoaderDelegate getImageLoader() {
        return imageLoaderDelegate;
    }

    public static @NonNull
    IMiniAppLogDelegate getLogger() {
        return loggerDelegate;
    }

    public static @NonNull
    IPushMessageDelegate getPushMessage() {
        return pushMessageDelegate;
    }

    public static @NonNull
    IRouterDelegate getRouter() {
        return routerDelegate;
    }

    public static void setApplicationContext(@NonNull Context applicationContext) {
        appContext = applicationContext;
    }

    /**
     * Each setter affects only later getter calls; a delegate a caller has already fetched through
     * a getter stays in that caller's hands.
     */
    public static void setDynamicSoLoader(@NonNull IDynamicSoLoaderDelegate delegate) {
        dynamicSoLoaderDelegate = delegate;
    }

    public static void setImageLoader(@NonNull IImageLoaderDelegate delegate) {
        imageLoaderDelegate = delegate;
    }

    public static void setLogger(@NonNull IMiniAppLogDelegate delegate) {
        loggerDelegate = delegate;
    }

    public static void setMisc(@NonNull IMiscDelegate delegate) {
        miscDelegate = delegate;
    }

    public static void setOfflineDownloadReportDelegate(@NonNull IOfflineDownloadReportDelegate delegate){
        offlineReportDelegate = delegate;
    }

    public static void setPushMessage(@NonNull IPushMessageDelegate delegate) {
        pushMessageDelegate = delegate;
    }

    public static void setRouter(@NonNull IRouterDelegate delegate) {
        routerDelegate = delegate;
    }
}
