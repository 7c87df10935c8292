/*
 * Logs the pay URL, URL-decodes it when needUrlDecode is set, then posts it wrapped in a
 * TextSource through ArkUtils.send.
 */
package app.core;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

public class UnionPayStrategy extends PayStrategy {
    @Override
    public void launchPay(Activity activity, String payUrl, boolean needUrlDecode) {
        KLog.info("UnionPayStrategy", "payUrl=%s", payUrl);
        ArkUtils.send(new TextSource(needUrlDecode ? decodeUrl(payUrl) : payUrl));
    }
}
