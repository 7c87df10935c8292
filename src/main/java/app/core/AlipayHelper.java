package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.dallevex.hybrid.webview.IHYWebView;

import java.util.List;

/**
 * Tells the page through its "hasAlipay" JavaScript function whether Alipay can be opened:
 * 2 when it is installed, 3 when it is not.
 */
public class AlipayHelper {

    public static void handle(IHYWebView webView, JSONObject jsonParams) {
        if (webView == null) {
            return;
        }
        int enableCertification = isAlipayInstalled(webView.getContext()) ? 2 : 3;
        WebBridge.callFunction(webView, "hasAlipay", String.valueOf(enableCertification));
    }

    public static boolean isAlipayInstalled(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://"));
        List<ResolveInfo> activities = packageManager.queryIntentActivities(view, PackageManager.GET_RESOLVED_FILTER);
        return activities != null && activities.size() > 0;
    }
}
