/*
 * Turns one raw reply into a listener outcome on an IO thread: code 10 becomes onCancelled, code 0
 * is wrapped into an HttpResult for onResponse, and any other code becomes onError with a
 * DataNetworkException holding code and subCode. Each run reports producer event 103 first, and
 * taskResult logs success, cost and wait times afterwards.
 */
package app.core;

import android.util.Base64;

import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KRunnable;
import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.ParseException;

public class ResponseTask implements KRunnable {

    public final ResponseCallback callback;
    public final int code;
    public final int subCode;
    public final byte[] body;

    public ResponseTask(ResponseCallback callback, int code, int subCode, byte[] body) {
        this.callback = callback;
        this.code = code;
        this.subCode = subCode;
        this.body = body;
    }

    @Override
    public void run() {
        callback.listener.onProducerEvent(103);
        if (code == 10) {
            callback.listener.onCancelled();
        } else if (code == 0) {
            try {
                callback.listener.onProducerEvent(104);
                // A DataException from building the result or from onResponse goes to onError;
                // only a ParseException also logs the body as Base64 so the bytes that failed can
                // be inspected.
                HttpResult httpResult = new HttpResult(new NetworkResponse2(body));
                callback.listener.onResponse(httpResult, callback.transporter);
            } catch (DataException inner) {
                callback.listener.onError(inner, callback.transporter);
                if (inner instanceof ParseException) {
                    KLog.error("HySignalExecutor", "ParseException data = %s", new String(Base64.encode(body, Base64.DEFAULT)));
                }
            }
        } else {
            callback.listener.onError(new DataNetworkException(new HySignalException(code, subCode)), callback.transporter);
        }
    }

    @Override
    public boolean shouldCatchException() {
        return true;
    }

    @Override
    public void taskResult(boolean b, Throwable throwable, long costTime, long waitTime) {
        KLog.debug("HySignalExecutor","KThreadPoolExecutor taskResult:  success=%s, costTime=%s ms, waitTime=%s ms, throwable=%s",b, costTime, waitTime,throwable);
    }
}
