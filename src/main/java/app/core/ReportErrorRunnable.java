/*
 * Posted to the main thread by ReportMessageTask.onError: shows the failure toast, passes a failed
 * result carrying the reported message to the task's callback when one is set, and logs the user's
 * uid, nickname and content.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.tipoff.api.event.TipOffResultEntity;

public class ReportErrorRunnable implements Runnable {

    private final ReportMessageTask task;

    public ReportErrorRunnable(ReportMessageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TipOffActionHelper.showResultToast(false);
        if (task.callback != null) {
            task.callback.onResult(new TipOffResultEntity<>(false, null, task.message));
        }
        KLog.error("TipOffActionHelper", "[ActionReport] report user(%d,%s)(%s) failed", task.message.getUid(), task.message.getNickName(), task.message.getContent());
    }
}
