/*
 * Tracks a web payment and polls its order status on the app's main handler. setIsPayByWXWeb arms
 * a pending flag, and the next handleResume posts the timeout task at once. Each onQueryDoing
 * reposts it after 2000 ms until five attempts are counted, then reports an error and fires the
 * timeout callback. Success and failure are forwarded to the PayStateManager singleton, and reset
 * clears all three state fields.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;

public final class WxWapPayQueryHandler implements IWXWapQueryStatusDelegate {
    public final Runnable timeoutTask;
    public final IChargeToolModule.QueryStatusDelegateCallback queryCallback;
    public boolean payByWXWeb;
    // Set when a WeChat web payment was started; consumed by the next handleResume().
    public boolean resumePending;
    public int queryAttempts;

    public WxWapPayQueryHandler(@NonNull Runnable timeoutTask,
                                @NonNull IChargeToolModule.QueryStatusDelegateCallback queryCallback) {
        this.timeoutTask = timeoutTask;
        this.queryCallback = queryCallback;
    }

    public final void reportError(int code) {
        PayStateManager.getInstance().onPayError(code);
    }

    // Counts the attempt and (re)posts the query task after the given delay.
    public final void scheduleQuery(int delayMs) {
        queryAttempts++;
        // Removing first leaves at most one pending post of the task, so repeated calls never
        // stack queries.
        BaseApp.gMainHandler.removeCallbacks(timeoutTask);
        BaseApp.gMainHandler.postDelayed(timeoutTask, delayMs);
    }

    @Override
    public boolean handleResume() {
        if (resumePending) {
            // The resume post counts as attempt one, so from a reset state onQueryDoing can repost
            // only four more times.
            scheduleQuery(0);
            resumePending = false;
            return true;
        }
        return false;
    }

    @Override
    public boolean isPayByWXWeb() {
        return payByWXWeb;
    }

    @Override
    public void onPayFail() {
        reportError(1008);
    }

    @Override
    public void onPaySuccess() {
        PayStateManager.getInstance().onPaySuccess();
    }

    @Override
    public void onQueryDoing() {
        // Trace from reset: the resume makes queryAttempts 1, and four onQueryDoing calls raise it
        // to 5. The fifth onQueryDoing call then takes the timeout branch.
        if (queryAttempts < 5) {
            scheduleQuery(2000);
        } else {
            reportError(1009);
            queryCallback.onQueryOrderStatusTimeOut();
        }
    }

    @Override
    public void reset() {
        payByWXWeb = false;
        resumePending = false;
        queryAttempts = 0;
    }

    @Override
    public void setIsPayByWXWeb(boolean isPayByWXWeb) {
        payByWXWeb = isPayByWXWeb;
        // Passing false also disarms a pending resume, so handleResume returns false.
        resumePending = isPayByWXWeb;
    }
}
