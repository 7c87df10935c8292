/*
 * Runnable that ends a request on timeout. If the task has not finished yet, it records the
 * timeout in the request statistics, cancels the task and sends a finish event with code -202.
 */
package app.core;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

public class RequestTimeoutTask implements Runnable {
    public final RequestContext request;

    public RequestTimeoutTask(RequestContext request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Only the first caller to flip finished goes on, so a request that has already completed
        // is left alone and onFinish runs once.
        if (request.task.finished.compareAndSet(false, true)) {
            RequestStatistic rs = request.task.config.statistic;
            // -202: 请求超时
            if (rs.isDone.compareAndSet(false, true)) {
                rs.statusCode = -202;
                rs.msg = ErrorConstant.getErrMsg(-202);
                rs.rspEnd = System.currentTimeMillis();
                ALog.e("anet.UnifiedRequestTask", "task time out", request.task.seqNo, "rs", rs);
                AppMonitor.getInstance().commitStat(new ExceptionStatistic(-202, null, rs, null));
            }
            request.task.cancel();
            request.task.callback
                    .onFinish(new DefaultFinishEvent(-202, null, request.task.config.getRequest()));
        }
    }
}
