/*
 * Checks a youth-mode password with the server and hands the outcome to the stored callback on the
 * main thread. Responses go to VerifyResultRunnable and errors go to VerifyErrorRunnable.
 */
package com.duowan.kiwi.teenager.impl;

import com.duowan.HUYA.CheckYouthModeV2Rsp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.teenager.api.ITeenagerModule;
import com.duowan.kiwi.teenager.impl.wup.MobileUiWupFunction;
import com.dallevex.mtp.data.exception.DataException;

public class PsdVerifyRequest extends MobileUiWupFunction.checkYouthMode {

    /**
     * Both runnables read this through their owner reference and skip the call when it is null, so
     * callers may pass no callback.
     */
    public final ITeenagerModule.TeenagerPsdCallback callback;

    public PsdVerifyRequest(TeenagerModule module, String encryptedPsd, ITeenagerModule.TeenagerPsdCallback callback) {
        super(encryptedPsd);
        this.callback = callback;
    }

    @Override
    public void onResponse(CheckYouthModeV2Rsp response, boolean isFromCache) {
        super.onResponse(response, isFromCache);
        ThreadUtils.runOnMainThread(new VerifyResultRunnable(this, response));
    }

    @Override
    public void onError(DataException error, Transporter<?, ?> transport) {
        super.onError(error, transport);
        ThreadUtils.runOnMainThread(new VerifyErrorRunnable(this));
    }

}
