/*
 * Main-thread handler for a failed custom-box award: the module handles the error first, then the
 * request's result callback, if one is set, is told the award failed, with a null result.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.dallevex.mtp.data.exception.DataException;

public class CustomBoxAwardErrorRunnable implements Runnable {
    public final AwardLiveBoxTask task;
    public final DataException error;

    public CustomBoxAwardErrorRunnable(AwardLiveBoxTask task, DataException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.module.handleAwardError(error);
        if (task.request.mAwardResultCallBack != null) {
            task.request.mAwardResultCallBack.onAwardResult(false, null);
        }
    }
}
