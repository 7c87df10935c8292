/*
 * Starts an Alipay payment from an order string and turns the SDK's result into calls on the
 * PayStateManager singleton plus events posted through ArkUtils. launchPay reports the start on
 * the calling thread, then queues a background runnable that optionally decodes the string, calls
 * the blocking PayTask.pay and handles the result. Every path that returns makes one
 * PayStateManager call. Statuses the code does not recognise also log the app signature via
 * recordSignature.
 */
package app.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.DecimalUtils;

/**
 * @description: 支付宝支付
 */
public class AlipayPayStrategy extends PayStrategy {
    @Override
    public void launchPay(final Activity activity, final String payUrl, final boolean needDecode) {
        // Everything inside runs off the calling thread because PayTask.pay blocks until the
        // cashier returns; the captured activity is used for PayTask and for string lookups.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                String payRspStr = payUrl;
                if (needDecode) {
                    payRspStr = decodeUrl(payUrl);
                }
                KLog.info("AlipayStrategy", "[AlipayStrategy] payRspStr=%s", payRspStr);
                // An order string that is empty, or that decodes to empty, never reaches the SDK
                // and is reported with code 1004.
                if (TextUtils.isEmpty(payRspStr)) {
                    KLog.error("AlipayStrategy", "[AlipayStrategy] payUrl is empty payUrl=%s", payRspStr);
                    ArkUtils.send(new ErrorInfo(-4, activity.getString(R.string.live_pay_error_signature)));
                    PayStateManager.getInstance().onPayFail(1004);
                    return;
                }
                // 构造PayTask 对象
                PayTask payTask = new PayTask(activity);
                // An empty result string is reported as failure 1002 without being parsed.
                String payResultStr = payTask.pay(payRspStr, true);
                if (TextUtils.isEmpty(payResultStr)) {
                    KLog.info("AlipayStrategy", "[AlipayStrategy] RECHARGE_FAIL payRspStr=%s", payRspStr);
                    ArkUtils.send(new ErrorInfo(-4, activity.getString(R.string.live_pay_error_signature)));
                    PayStateManager.getInstance().onPayFail(1002);
                    return;
                }

                AlipayResult payResult = new AlipayResult(payResultStr);
                KLog.info("AlipayStrategy", "payResult=%s", payResult);
                String resultStatus = payResult.getResultStatus();
                // Only status "9000" counts as success. "6001" goes through onPayResult(2, 1001)
                // instead of onPayFail, and "8000" is passed to onPayFail unchanged.
                if ("9000".equals(resultStatus)) {
                    PayStateManager.getInstance().onPaySuccess();
                    ArkUtils.send(new PaySuccessEvent());
                } else if ("6001".equals(resultStatus)) {
                    PayStateManager.getInstance().onPayResult(2, 1001);
                    ArkUtils.send(new ErrorInfo(-5, BaseApp.gContext.getString(R.string.live_alipay_cancel)));
                } else if ("8000".equals(resultStatus)) {
                    PayStateManager.getInstance().onPayFail(8000);
                    ArkUtils.send(new ErrorInfo(3, BaseApp.gContext.getString(R.string.live_alipay_status_unknown)));
                } else {
                    // Any other status is parsed as the failure code, so status "1234" becomes
                    // onPayFail(1234), with 1003 supplied as the fallback for text that is not a
                    // number.
                    PayStateManager.getInstance().onPayFail(DecimalUtils.safelyParseInt(resultStatus, 1003));
                    KLog.info("AlipayStrategy", "[AlipayStrategy] RECHARGE_FAIL payRspStr=%s, payResult=%s", payRspStr, payResult);
                    ArkUtils.send(new ErrorInfo(-4, activity.getString(R.string.live_pay_error_signature)));
                    recordSignature();

                }
            }
        };

        // onPayStart is reported before the async work is queued, so the start always comes before
        // the result report.
        PayStateManager.getInstance().onPayStart();
        ThreadUtils.runAsync(payRunnable);
    }

    /**
     * Logs the signature of this app's own package; a NameNotFoundException is only logged and
     * never reaches the payment flow.
     */
    public final void recordSignature() {
        try {
            String signature = AppUtils3.getSignature(BaseApp.gContext, BaseApp.gContext.getPackageName());
            KLog.info("AlipayStrategy", "recordSignature: %s", signature);
        } catch (PackageManager.NameNotFoundException e) {
            KLog.warn("AlipayStrategy", "get app signature fail");
            e.printStackTrace();
        }
    }
}
