/*
 * Opens a URI string in another app through an ACTION-less data intent. openUri declines valid web
 * URLs by returning false. It routes the QR-scheme prefix to openOtherApp and every other URI to
 * openUriWithFallback. Both of those delegate to startUriIntent and differ only in the failure
 * toast they show.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.tencent.smtt.sdk.URLUtil;

public class ExternalUriLauncher {
    /**
     * The prefix length is computed once and used to slice and compare the start of a URI.
     */
    public static final int QR_SCHEME_LENGTH = "mqqopensdkapi://bizAgent/qm/qr".length();

    public static boolean openUri(String uri) {

        // Web URLs are not handled here; false tells the caller to open them some other way.
        if (URLUtil.isValidUrl(uri)) {
            return false;
        }
        if (isQrScheme(uri)) {
            return openOtherApp(ArkValue.gContext, uri);
        }
        return openUriWithFallback(ArkValue.gContext, uri);
    }

    public static boolean openOtherApp(Context context, String uri) {
        return startUriIntent(context, uri, false, ArkValue.gContext.getString(2131823076));
    }

    public static boolean openUriWithFallback(Context context, String uri) {
        return startUriIntent(context, uri, false, "加载失败，请稍后重试");
    }

    public static boolean startUriIntent(Context context, String uri, boolean addFlag, String failureToast) {
        Intent intent = new Intent();
        try {
            intent.setData(Uri.parse(uri));
            if (addFlag) {
                // Only when addFlag is true is this flag added; both callers here pass false, so the
                // context given must be able to start activities.
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
            // Both the success and failure paths return true, so the caller learns only that the
            // URI was handled, not that an activity started.
            return true;
        } catch (Exception e) {
            L.error("", "runOtherAppUri: %s", new Object[]{uri});
            if (TextUtils.isEmpty(failureToast)) {
                return true;
            }
            ToastUtil3.show(failureToast);
            return true;
        }
    }

    public static boolean isQrScheme(String uri) {
        // The URI must be strictly longer than the prefix, and the prefix is compared
        // case-insensitively. A URI equal to the bare prefix therefore goes to
        // openUriWithFallback.
        return uri != null && uri.length() > QR_SCHEME_LENGTH && uri.substring(0, QR_SCHEME_LENGTH).equalsIgnoreCase("mqqopensdkapi://bizAgent/qm/qr");
    }
}
