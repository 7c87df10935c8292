/*
 * Sends a MarkReadReq through the inherited MarkAIRead call. Each outcome is logged, and a
 * runnable is posted to the main thread so msgCallBack is always called there. A failure leads to
 * MarkAIReadError and a success to MarkAIReadSuccess.
 */
package com.duowan.kiwi.im;

import com.duowan.HUYA.MarkReadReq;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.wupfunction.WupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;

public class MarkAIReadFunction extends WupFunction.WupUIFunction.MarkAIRead {
    /**
     * Read by the posted runnables; may be null, in which case they do nothing.
     */
    public final IImModel.MsgCallBack msgCallBack;

    public MarkAIReadFunction(ImComponent component, MarkReadReq req, IImModel.MsgCallBack callBack) {
        super(req);
        msgCallBack = callBack;
    }

    @Override
    public void onError(DataException e, boolean fromCache) {
        // The base handling runs first, then the error is logged and passed on.
        super.onError(e, fromCache);
        KLog.info("AIIM ImComponent", "markMsgSessionRead error:" + e);
        BaseApp.gMainHandler.post(new MarkAIReadError(this, e));
    }

    @Override
    public void onResponse(JceStruct response, boolean fromCache) {
        super.onResponse(response, fromCache);
        KLog.info("AIIM ImComponent", "AIIM markMsgSessionRead success");
        // The response body is not forwarded; the callback only learns that the call succeeded.
        BaseApp.gMainHandler.post(new MarkAIReadSuccess(this));

    }
}
