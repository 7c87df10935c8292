/*
 * Main-thread task that turns a password-check response into a callback result. iResult 1 reports
 * (true, null); another result is logged and reports (false, sMessage).
 */
package com.duowan.kiwi.teenager.impl;

import com.duowan.HUYA.CheckYouthModeV2Rsp;
import com.duowan.ark.util.KLog;

public class VerifyResultRunnable implements Runnable {

    public final PsdVerifyRequest owner;
    public final CheckYouthModeV2Rsp rsp;

    public VerifyResultRunnable(PsdVerifyRequest owner, CheckYouthModeV2Rsp rsp) {
        this.owner = owner;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        // 1 is the same success code as TeenagerModule.RESULT_OK, and the log uses that class's
        // tag string.
        if (rsp != null && rsp.iResult == 1) {
            if (owner.callback != null) {
                owner.callback.onResult(true, null);
            }
        } else {
            if (rsp != null) {
                KLog.info("TeenagerModule", "checkYouthMode error:" + rsp.sMessage);
                if (owner.callback != null) {
                    owner.callback.onResult(false, rsp.sMessage);
                }
            }
        }

    }

}
