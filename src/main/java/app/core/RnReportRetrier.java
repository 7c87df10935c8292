/*
 * Retries an RN report task until it succeeds or a retry limit from dynamic config is reached,
 * scheduling each new attempt asynchronously after a delay of 50.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.report.hybrid.RNRetryTask;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * RN
 * 重试
 **/
public class RnReportRetrier {
    /**
     * Read once when the class loads, with a default of 3. Being static final, it keeps that value
     * for the life of the process.
     */
    public static final int MAX_RETRY_COUNT = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_rn_report_max_retry_count", 3);
    public final AtomicInteger retryCount = new AtomicInteger(0);

    public final RNRetryTask task;

    public RnReportRetrier(@NonNull RNRetryTask task) {
        this.task = task;
    }

    /**
     * Passes the current count to the task. With a limit of 3, failures at counts 0, 1 and 2 each
     * schedule another attempt, and a failure at count 3 calls onRetryFailed, so the task is tried
     * four times in all.
     */
    public void retry() {
        if (!this.task.retry(retryCount.get())) {
            // 检查是否达到最大重试次数
            if (retryCount.get() < MAX_RETRY_COUNT) {
                // 重试计数器增加
                retryCount.incrementAndGet();

                ThreadUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        retry();
                    }
                }, 50);
            } else {
                // 达到最大重试次数，停止重试
                this.task.onRetryFailed();
            }
        } else {
            // 上报重试成功
            this.task.onRetrySuccess(retryCount.get());
        }
    }

}
