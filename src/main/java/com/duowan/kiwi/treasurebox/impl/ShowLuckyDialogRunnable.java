/*
 * Main-thread step that broadcasts a ShowLuckyDialog event through ArkUtils.send. The event is
 * built from the original GetAdTask's task type, award type, task id, ad scene, ad position and
 * lucky list, plus the ad-task response.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.duowan.HUYA.GetADTaskRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;

public class ShowLuckyDialogRunnable implements Runnable {
    public final GetADTaskRsp rsp;
    public final GetAdTask task;

    public ShowLuckyDialogRunnable(GetAdTask task, GetADTaskRsp rsp) {
        this.task = task;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        ArkUtils.send(new GameLiveTreasureCallback.ShowLuckyDialog(task.taskType, task.awardType, task.taskId, task.adScene, task.adPosition, rsp, task.luckyList));
    }
}
