package app.core;

import com.duowan.ark.util.KLog;

/**
 * Reports the steps of a JSON money-pay order (time sign, then pay request) to the pay state
 * record (PayStateManager) and the log.
 */
public class DoMoneyPayReporter {
    private static final String TAG = "DoMoneyPayReporter";

    private static final DoMoneyPayReporter sInstance = new DoMoneyPayReporter();

    public static DoMoneyPayReporter getInstance() {
        return sInstance;
    }

    /**
     * @param bizType the order's business type ("4" noble, "5" guard ...), recorded in the app-id slot
     */
    public void onGetTimeSignStart(String bizType, String payType) {
        KLog.info(TAG, "onGetTimeSignStart bizType=%s, payType=%s", bizType, payType);
        PayStateManager.getInstance().onGetTimeSignStart(ParseUtil2.safelyParseInt(bizType, 0), payType);
    }

    public void onGetTimeSignSuccess(String orderId, String serverUrl) {
        PayStateManager.getInstance().onGetTimeSignSuccess(0, orderId, serverUrl);
    }

    public void reportTimeSignError(int code, String serverUrl) {
        KLog.error(TAG, "reportTimeSignError code=%d, url=%s", code, serverUrl);
        // type 1: no usable answer to the time-sign request
        PayStateManager.getInstance().onPayRequestFail(1, code, serverUrl);
    }

    public void reportTimeSignDone() {
        PayStateManager.getInstance().onTimeSignEnd();
    }

    public void reportPaySuccess(String serverUrl) {
        PayStateManager.getInstance().onPayRequestSuccess(serverUrl);
    }

    public void reportPayError(int code, String serverUrl) {
        KLog.error(TAG, "reportPayError code=%d, url=%s", code, serverUrl);
        // type 2: the pay request was refused or failed
        PayStateManager.getInstance().onPayRequestFail(2, code, serverUrl);
    }
}
