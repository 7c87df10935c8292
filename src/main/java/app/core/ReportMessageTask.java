/*
 * Sends a content report request and delivers its outcome on the main thread. The inherited
 * execute sends the request; onResponse counts an iResult of 0 as success, showing the matching
 * toast and passing that result with the message to the callback, while onError posts
 * ReportErrorRunnable, which reads this task's package-private callback and message fields.
 */
package app.core;

import com.duowan.HUYA.ReportMessageReq;
import com.duowan.HUYA.ReportMessageRsp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.tipoff.api.event.TipOffResultEntity;
import com.duowan.kiwi.tipoff.api.interfaces.ITipOffResultCallback;
import com.duowan.kiwi.tipoff.api.message.ContentMessage;
import com.duowan.kiwi.tipoff.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

class ReportMessageTask extends WupFunction.MobileUiWupFunction.reportMessage {
    final ITipOffResultCallback callback;
    final ContentMessage message;

    public ReportMessageTask(ReportMessageReq reportMessageReq, ITipOffResultCallback callback, ContentMessage message) {
        super(reportMessageReq);
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onResponse(ReportMessageRsp rsp, boolean fromCache) {
        super.onResponse(rsp, fromCache);
        // Both outcomes reach the toast and callback through ThreadUtils.runOnMainThread, so the
        // callback sees the same thread either way.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                TipOffActionHelper.showResultToast(rsp.iResult == 0);
                if (callback != null) {
                    callback.onResult(new TipOffResultEntity<>(rsp.iResult == 0, null, message));
                }
                KLog.info("TipOffActionHelper", "[ActionReport] report user(%d,%s)(%s) success", message.getUid(), message.getNickName(), message.getContent());
            }
        });
    }

    @Override
    public void onError(DataException e, Transporter<?, ?> transporter) {
        // The superclass handler runs first, as in onResponse.
        super.onError(e, transporter);
        ThreadUtils.runOnMainThread(new ReportErrorRunnable(this));
    }
}
