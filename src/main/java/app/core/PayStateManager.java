package app.core;

import android.os.SystemClock;

import com.duowan.ark.util.KLog;

/**
 * Follows one payment from the order request (time sign) through the pay SDK to its result, and
 * logs each step with the time it took. A new time sign starts a new payment.
 */
public class PayStateManager {
    private static final String TAG = "PayStateManager";

    /** result of onPayResult: paid, failed, cancelled by the user */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_CANCEL = 2;

    private String mAppId = "";
    private String mPayType = "";
    private String mOrderId = "";
    private String mRequestChannel = "";
    private long mTimeSignStart;
    private long mPayStart;
    private boolean mPaying;

    private static final PayStateManager sInstance = new PayStateManager();

    public static PayStateManager getInstance() {
        return sInstance;
    }

    public synchronized void onGetTimeSignStart(int appId, String payType) {
        mAppId = String.valueOf(appId);
        mPayType = payType == null ? "" : payType;
        mOrderId = "";
        mRequestChannel = "";
        mTimeSignStart = SystemClock.elapsedRealtime();
        mPayStart = 0;
        mPaying = false;
        KLog.info(TAG, "onGetTimeSignStart appId=%s, payType=%s", mAppId, mPayType);
    }

    public synchronized void onGetTimeSignSuccess(int code, String orderId, String channel) {
        mOrderId = orderId == null ? "" : orderId;
        mRequestChannel = channel == null ? "" : channel;
        KLog.info(TAG, "onGetTimeSignSuccess code=%d, orderId=%s, channel=%s, cost=%d", code, mOrderId, mRequestChannel, sinceTimeSign());
    }

    public synchronized void onTimeSignEnd() {
        KLog.info(TAG, "onTimeSignEnd orderId=%s, cost=%d", mOrderId, sinceTimeSign());
    }

    public synchronized void onPayRequestSuccess(String channel) {
        KLog.info(TAG, "onPayRequestSuccess channel=%s, orderId=%s", channel, mOrderId);
    }

    /**
     * @param type 1 no response, 2 refused by the server
     */
    public synchronized void onPayRequestFail(int type, int code, String channel) {
        KLog.error(TAG, "onPayRequestFail type=%d, code=%d, channel=%s, appId=%s, payType=%s, cost=%d",
                type, code, channel, mAppId, mPayType, sinceTimeSign());
    }

    public synchronized void markPayStart() {
        onPayStart();
    }

    public synchronized void onPayStart() {
        mPayStart = SystemClock.elapsedRealtime();
        mPaying = true;
        KLog.info(TAG, "onPayStart orderId=%s, payType=%s", mOrderId, mPayType);
    }

    public synchronized void onPaySuccess() {
        onPayResult(RESULT_SUCCESS, 0);
    }

    public synchronized void onPayFail(int code) {
        onPayResult(RESULT_FAIL, code);
    }

    public synchronized void onPayError(int code) {
        onPayResult(RESULT_FAIL, code);
    }

    public synchronized void reportPayError(int code) {
        onPayResult(RESULT_FAIL, code);
    }

    /**
     * Ends the payment: a result with no payment started is logged too, with no pay time.
     */
    public synchronized void onPayResult(int result, int code) {
        long payCost = mPayStart > 0 ? SystemClock.elapsedRealtime() - mPayStart : -1;
        if (result == RESULT_SUCCESS) {
            KLog.info(TAG, "onPayResult success orderId=%s, payType=%s, payCost=%d, started=%b", mOrderId, mPayType, payCost, mPaying);
        } else {
            KLog.error(TAG, "onPayResult result=%d, code=%d, orderId=%s, payType=%s, payCost=%d, started=%b",
                    result, code, mOrderId, mPayType, payCost, mPaying);
        }
        mPaying = false;
        mPayStart = 0;
    }

    private long sinceTimeSign() {
        return mTimeSignStart > 0 ? SystemClock.elapsedRealtime() - mTimeSignStart : -1;
    }
}
