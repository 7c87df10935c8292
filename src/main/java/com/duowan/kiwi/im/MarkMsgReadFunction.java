/*
 * Sends a MarkReadReq through the inherited markReadIMMsg call and reports the outcome on the main
 * thread. It mirrors MarkAIReadFunction but logs only in debuggable builds. A failure leads to
 * MarkMsgReadError and a success to MarkMsgReadSuccess.
 */
package com.duowan.kiwi.im;

import com.duowan.HUYA.MarkReadReq;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;

public class MarkMsgReadFunction extends KiwiUserUiWupFunction.markReadIMMsg {
    public final IImModel.MsgCallBack msgCallBack;

    public MarkMsgReadFunction(ImComponent component, MarkReadReq req, IImModel.MsgCallBack callBack) {
        super(req);
        msgCallBack = callBack;
    }

    @Override
    public void onError(DataException e, boolean fromCache) {
        super.onError(e, fromCache);
        // Logging is skipped in non-debuggable builds, but the callback is posted either way.
        if (ArkValue.debuggable()) {
            KLog.debug("AIIM ImComponent", "markMsgSessionRead error:" + e);
        }

        BaseApp.gMainHandler.post(new MarkMsgReadError(this, e));
    }

    @Override
    public void onResponse(JceStruct response, boolean fromCache) {
        super.onResponse(response, fromCache);
        if (ArkValue.debuggable()) {
            KLog.debug("AIIM ImComponent", "markMsgSessionRead success");
        }

        // The response object is dropped; only the success signal reaches the callback.
        BaseApp.gMainHandler.post(new MarkMsgReadSuccess(this));
    }
}
