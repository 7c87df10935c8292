package app.core;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.router.HYWebRouter;

/**
 * 微信网页支付：在网页中打开下单返回的支付地址；回到页面后由 IWXWapQueryStatusDelegate 查询订单状态
 */
public class WxWapPayStrategy extends PayStrategy {
    private static final String TAG = "WxWapPayStrategy";

    @Override
    public void launchPay(Activity activity, String url, boolean isDecodeUrl) {
        PayStateManager.getInstance().markPayStart();
        String payUrl = isDecodeUrl ? decodeUrl(url) : url;
        KLog.info(TAG, "payUrl=%s", payUrl);
        if (TextUtils.isEmpty(payUrl)) {
            KLog.error(TAG, "[launchPay] RECHARGE_FAIL payUrl is empty");
            PayStateManager.getInstance().reportPayError(1004);
            ArkUtils.send(new ErrorInfo(-4, activity.getString(R.string.live_pay_error_signature)));
            return;
        }
        HYWebRouter.openUrl(activity, payUrl);
    }
}
