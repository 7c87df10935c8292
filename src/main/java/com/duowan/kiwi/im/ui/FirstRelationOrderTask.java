/*
 * Looks up the first relation order with a chat partner and passes the outcome to a two-argument
 * callback on the main thread. On error the callback gets an empty order id and false. On a
 * response it gets the order id, or empty, and whether the response lists any skills.
 */
package com.duowan.kiwi.im.ui;

import com.duowan.HUYA.ACGetFirstRelationOrderReq;
import com.duowan.HUYA.ACGetFirstRelationOrderRsp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.accompany.AccompanyWupFunction;
import com.dallevex.mtp.data.exception.DataException;

import kotlin.jvm.functions.Function2;

public class FirstRelationOrderTask extends AccompanyWupFunction.ACGetFirstRelationOrder {
    /**
     * Receives (orderId, hasSkill) and is only invoked from a Runnable posted to the main thread.
     */
    private final Function2 callback;

    public FirstRelationOrderTask(IMMessagesSettingFragment fragment,
            ACGetFirstRelationOrderReq req,
            Function2 callback) {
        super(req);
        this.callback = callback;
    }

    @Override
    public void onError(DataException error, Transporter<?, ?> request) {
        super.onError(error, request);
        // Posted to the main thread like the response path. The caller wires its report button
        // inside the callback, so it still runs on failure, with "" and false.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.invoke("", false);
            }
        });
    }

    @Override
    public void onResponse(ACGetFirstRelationOrderRsp response, boolean isCache) {
        super.onResponse(response, isCache);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Each link of the order chain is null-checked, with "" as the fallback. A
                // response with tOrder.tOrderBase.sId "42" and an empty vSkill list gives ("42",
                // false); a null response gives ("", false).
                callback.invoke(
                        (response != null && response.tOrder != null
                                && response.tOrder.tOrderBase != null)
                                ? response.tOrder.tOrderBase.sId : "",
                        response != null && response.vSkill != null && !response.vSkill.isEmpty());
            }
        });
    }
}
