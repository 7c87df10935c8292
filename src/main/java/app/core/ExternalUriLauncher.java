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
     * Prefix length computed from the literal, so isQrScheme matches only strings longer than the
     * prefix itself.
     */
    public static final int QR_SCHEME_LENGTH = "mqqopensdkapi://bizAgent/qm/qr".length();

    public static boolean openUri(String str) {

        // Strings that URLUtil treats as valid URLs are rejected here with false; only other
        // schemes are launched.
        if (URLUtil.isValidUrl(str)) {
            return false;
        }
        if (isQrScheme(str)) {
            return openOtherApp(ArkValue.gContext, str);
        }
        return openUriWithFallback(ArkValue.gContext, str);
    }

    public static boolean openOtherApp(Context context, String str) {
        return startUriIntent(context, str, false, ArkValue.gContext.getString(2131823076));
    }

    public static boolean openUriWithFallback(Context context, String str) {
        return startUriIntent(context, str, false, "加载失败，请稍后重试");
    }

    public static boolean startUriIntent(Context context, String str, boolean z, String str2) {
        Intent intent = new Intent();
        try {
            intent.setData(Uri.parse(str));
            if (z) {
                // Only when z is true is this flag added; both callers here pass false, so the
                // context given must be able to start activities.
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            L.error("", "runOtherAppUri: %s", new Object[]{str});
            if (TextUtils.isEmpty(str2)) {
                return true;
            }
            ToastUtil3.show(str2);
            return true;
        }
    }

    public static boolean isQrScheme(String str) {
        return str != null && str.length() > QR_SCHEME_LENGTH && str.substring(0, QR_SCHEME_LENGTH).equalsIgnoreCase("mqqopensdkapi://bizAgent/qm/qr");
    }
}
