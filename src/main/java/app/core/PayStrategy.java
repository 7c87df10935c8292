/*
 * Base for payment launchers. Subclasses supply launchPay, notifyOrderSuccess relaunches through
 * it with verification turned on, and decodeUrl turns a URL-encoded pay URL into plain text or
 * null.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public abstract class PayStrategy {
    /**
     * Both colors are read once, when the class loads, so BaseApp.gContext must already be set
     * before any PayStrategy class is first touched.
     */
    public static final int primaryColor = ContextCompat.getColor(BaseApp.gContext, 2131099968);
    public static final int secondaryColor = ContextCompat.getColor(BaseApp.gContext, 2131099953);

    public abstract void launchPay(Activity activity, String payUrl, boolean verifyData);

    public void notifyOrderSuccess(Activity activity, String url) {
        if (ArkValue.debuggable()) {
            KLog.debug(this, "onOrderSuccess");
        }
        launchPay(activity, url, true);
    }

    @Nullable
    public String decodeUrl(String url) {
        KLog.info("PayStrategy", "payUrl=%s", url);
        if (TextUtils.isEmpty(url)) {
            KLog.error("[decodeUrl] payUrl is empty");
            return null;
        }
        String payUrl = null;
        try {
            // Decodes as UTF-8, so "a%3Db+c" becomes "a=b c". A broken escape such as "%zz" throws
            // IllegalArgumentException, and the method returns null.
            payUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            KLog.error(e, "[AlipayStrategy] rsp=", url);
            return null;
        }
        if (TextUtils.isEmpty(payUrl)) {
            KLog.error("[decodeUrl] payUrlAfterDecode is empty");
            return null;
        }
        KLog.info("PayStrategy", "payUrlAfterDecode=%s", payUrl);

        return payUrl;
    }
}
