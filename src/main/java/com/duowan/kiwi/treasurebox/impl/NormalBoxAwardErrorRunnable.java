/*
 * Main-thread handler for a failed normal-box award: the module handles the error, then the
 * failure is reported with the task's box id, the box's iResourceType and its source tag.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.dallevex.mtp.data.exception.DataException;

public class NormalBoxAwardErrorRunnable implements Runnable {
    public final NormalBoxAwardLiveBoxTask task;
    public final DataException error;

    public NormalBoxAwardErrorRunnable(NormalBoxAwardLiveBoxTask task, DataException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.module.handleAwardError(error);
        task.module.reportNormalBoxReceiveResult(task.boxId, false, task.info.iResourceType, task.sourceTag);
    }
}
