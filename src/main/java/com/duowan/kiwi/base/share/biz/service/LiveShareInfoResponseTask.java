/*
 * Completes a live share request on the main thread. The first entry of vInfos goes through
 * parseToShareParams together with the screenshot flag. A null response or an empty list yields
 * the live defaults, and nothing happens without a callback.
 */
package com.duowan.kiwi.base.share.biz.service;

import com.duowan.HUYA.GetLiveShareInfoBatchRsp;
import com.dallevex.mtp.utils.FP;

import app.core.ListUtils;

public class LiveShareInfoResponseTask implements Runnable {
    private final LiveShareInfoFunction function;
    private final GetLiveShareInfoBatchRsp rsp;

    public LiveShareInfoResponseTask(LiveShareInfoFunction function, GetLiveShareInfoBatchRsp rsp) {
        this.function = function;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        if (rsp != null && !FP.empty(rsp.vInfos) && function.callback != null) {
            function.callback.onComplete(function.service.parseToShareParams(function.type, ListUtils.get(rsp.vInfos, 0, null), function.iScreenShot));
        } else if (function.callback != null) {
            function.callback.onComplete(function.service.getDefaultShareParams4Live(function.type));
        }
    }
}
