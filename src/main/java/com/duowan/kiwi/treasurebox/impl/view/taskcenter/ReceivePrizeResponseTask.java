/*
 * Handles a receive response on the main thread; a null response does nothing.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import com.duowan.HUYA.ReceiveUserLevelTaskPrizeRsp;
import com.duowan.HUYA.UserLevelTaskPrize;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;

import java.util.ArrayList;

import app.core.ListUtil;
import app.core.ShowTaskAwardDialogEvent;

public class ReceivePrizeResponseTask implements Runnable{
    
    public final ReceivePrizeCall call;
    public final ReceiveUserLevelTaskPrizeRsp response;

    public ReceivePrizeResponseTask(ReceivePrizeCall call, ReceiveUserLevelTaskPrizeRsp response) {
        this.call = call;
        this.response = response;
    }

    @Override
    public void run() {
        KLog.info(BoxTaskViewHolder.TAG, "receiveUserLevelTaskPrize onResponse: " + response);
        if (response != null) {
            // Success with prizes shows the award dialog and waits until it is dismissed to call
            // onPrizeReceived. Its two buttons report success clicks with 1 and 0, and its show
            // callback reports that the window was shown. Success without prizes calls
            // onPrizeReceived at once.
            if (response.iSuccess == 1) {
                if (!ListUtil.isEmpty(response.vPrize)) {
                    ArrayList<UserLevelTaskPrize> taskPrizes = response.vPrize;
                    ArkUtils.send(new ShowTaskAwardDialogEvent(taskPrizes, response.sButtonText, response.sButtonAction, v -> {
                        call.holder.reportSuccessClick(call.info.iId, 1);
                    } , v -> {
                        call.holder.reportSuccessClick(call.info.iId, 0);
                    }, () -> call.holder.reportSuccessShow(call.info.iId), dialog -> {
                        KLog.info(BoxTaskViewHolder.TAG, "BoxTaskAwardDialog onDismissListener() run.");
                        call.holder.onPrizeReceived(call.info, call.view, call.view1, response);
                    }));
                } else {
                    call.holder.onPrizeReceived(call.info, call.view, call.view1, response);
                }
            } else {
                // Failure shows the server message and reports a failed click on the
                // waiting-to-receive button, leaving the row unchanged.
                ToastUtil.showToast(response.sMessage);
                call.holder.reportTaskClick(call.info, "待领取", false);
            }
        }
    }
}
