/*
 * Handles the aliadvertising router action by turning the incoming URI into a click-report URL and
 * opening it in a web view. The reportclickurl query value becomes the base URL, its IMEI
 * placeholder is substituted, and every other query parameter except reportclickurl and hyaction
 * is appended to it. The rebuilt URI is stored in the extras under the origin-URI key and passed,
 * with the original source and the same extras, to WebViewAction. The static MD5 helpers stand
 * apart from that flow: they hash a UTF-8 string and render the digest as lowercase hex.
 */
package com.duowan.kiwi.springboard.impl.to;

import android.content.Context;
import android.net.Uri;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.impl.to.basic.WebViewAction;
import com.draviria.krouter.annotation.RouterAction;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Set;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ArrayUtils2;

@RouterAction(hyAction = "aliadvertising", desc = "东风系统")
public class AliAdvertisingAction implements ActionHandler {

    public static final String TAG = "AliAdvertisingAction";

    /**
     * Token inside the reportclickurl value that doAction replaces before the URL is parsed.
     */
    public static final String IMEI_HOLDER = "__IMEI__";
    private String getEncryptIMEI() {
        return "";
    }
    public static String encryptMD5(String inputStr) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("md5");
        byte[] bytes = messageDigest.digest(stringToBytes(inputStr));
        return bytesToHexString(bytes);
    }

    public static byte[] stringToBytes(String inputStr) {
        return inputStr.getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToHexString(byte[] bArray) {
        StringBuilder sb = new StringBuilder();
        if (bArray != null) {
            for (int i = 0; i < bArray.length; i++) {
                // Masking with 0xff maps negative bytes to 0..255, and adding 256 forces three hex
                // digits so substring(1) keeps exactly two with a leading zero, e.g. 0x0a gives
                // 266, "10a", "0a", and -1 gives 511, "1ff", "ff".
                sb.append(Integer.toString(((int) ArrayUtils2.getByte(bArray, i, (byte) 0) & 0xff) + 256, 16).substring(1));
            }
        }
        return sb.toString();
    }

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        Uri uri = actionParams.getUri();
        // Opaque URIs such as mailto:x have no hierarchical query, and Android's getQueryParameter
        // throws on them, so they are dropped silently.
        if (uri == null || uri.isOpaque()) {
            return;
        }
        String reportClickUrl;
        // Without a reportclickurl parameter there is no target, so the error is logged and
        // nothing opens.
        if (uri == Uri.EMPTY || (reportClickUrl = uri.getQueryParameter("reportclickurl")) == null) {
            KLog.error(TAG, "createSpringBoardInfo error, uri=%s", uri.toString());
            return;
        }

        reportClickUrl = reportClickUrl.replace(IMEI_HOLDER, getEncryptIMEI());

        Uri.Builder builder = Uri.parse(reportClickUrl).buildUpon();
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        for (String queryParameterName : queryParameterNames) {
            // Router-only parameters are left out; all others are copied with their decoded
            // values.
            if ("reportclickurl".equals(queryParameterName) || "hyaction".equals(queryParameterName)) {
                continue;
            }
            builder.appendQueryParameter(queryParameterName, uri.getQueryParameter(queryParameterName));
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportUrl=%s", reportClickUrl);
        }
        Uri originUri = builder.build();
        // Overwrites the origin-URI extra with the rebuilt URI, and the same extras bundle is
        // handed to the new ActionParams.
        actionParams.getExtras().putParcelable("krouter_origin_uri_key", originUri);
        new WebViewAction().doAction(context, new ActionParams(originUri, actionParams.getSource(), actionParams.getExtras()));
    }
}
