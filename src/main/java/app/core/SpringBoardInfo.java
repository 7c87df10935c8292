/*
 * Base class for navigation targets driven by a URI. It holds the current and original URIs and
 * reads typed query parameters from the current one through UriHelper. Its target starts only
 * after checkUriParams passes. Subclasses implement startInner and may extend checkUriParams. The
 * static helpers give AppRunningChecker the intent first and start the activity only if it is not
 * handled there.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

public abstract class SpringBoardInfo {
    public Uri mUri;
    public Uri mOriginalUri;
    public String mTitle;

    public SpringBoardInfo(Uri currentUri, Uri originalUri) {
        mUri = currentUri;
        mOriginalUri = originalUri;
    }

    public Uri getOriginalUri() {
        return mOriginalUri;
    }

    public Uri getUri() {
        return mUri;
    }

    /**
     * Entry point for callers; being final, it always runs validation before startInner. A failed
     * check only logs the current URI and starts nothing.
     */
    public final void startSafely(Context context) {
        if (checkUriParams()) {
            startInner(context);
        } else {
            KLog.error("SpringBoardInfo", "checkUriParams false[ %s ]", getUri().toString());
        }
    }

    public String readString(String key, String defaultValue) {
        return UriHelper.getQueryParamOrDefault(mUri, key, defaultValue);
    }

    public String readString(String key) {
        return UriHelper.getQueryParam(mUri, key);
    }

    public int readInt(String key, int defaultValue) {
        return UriHelper.getIntOrDefault(mUri, key, defaultValue);
    }

    public int readInt(String key) {
        return UriHelper.getIntOrDefault(mUri, key, 0);
    }

    public long readLong(String key) {
        return UriHelper.getLong(mUri, key);
    }

    public long readLong(String key, long defaultValue) {
        return UriHelper.getLongOrDefault(mUri, key, defaultValue);
    }

    public boolean readBoolean(String key) {
        return UriHelper.getBoolean(mUri, key);
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        return UriHelper.getBooleanOrDefault(mUri, key, defaultValue);
    }

    public boolean checkUriParams() {
        // A subclass that overrides this leaves mTitle unset unless it calls this version.
        mTitle = readString("title_base");
        return true;
    }

    public abstract void startInner(Context context);

    public static void startActivityOrPostIntent(@NonNull Activity context, Intent intent) {
        if (!AppRunningChecker.handleIntent(intent)) {
            context.startActivity(intent);
        }
    }

    public static void startActivityOrPostIntent(@NonNull Context context, Intent intent) {
        if (!AppRunningChecker.handleIntent(intent)) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; the Activity overload is chosen when the static type is
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public String decode(String origin) {
        return UriHelper.decodeUrl(origin);
    }

    public String getOriginalUrlSafely() {
        // Returns an empty string rather than null when there is no original URI.
        return mOriginalUri == null ? "" : mOriginalUri.toString();
    }

    @NonNull
    public Context obtainContext(@Nullable Context context) {
        // Falls back to the application-wide BaseApp.gContext when no context is given.
        if (context != null) {
            return context;
        } else {
            return BaseApp.gContext;
        }
    }
}
