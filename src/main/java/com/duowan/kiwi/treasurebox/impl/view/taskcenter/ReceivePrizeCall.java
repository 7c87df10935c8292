/*
 * Sends the receive-prize request and passes either outcome to the main thread as
 * ReceivePrizeResponseTask or ReceivePrizeErrorTask, keeping the holder, task and both target
 * views for them.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.view.View;

import com.duowan.HUYA.ReceiveUserLevelTaskPrizeReq;
import com.duowan.HUYA.ReceiveUserLevelTaskPrizeRsp;
import com.duowan.HUYA.UserLevelTaskInfo;
import com.duowan.kiwi.treasurebox.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.util.thread.ThreadUtils;

public class ReceivePrizeCall extends WupFunction.KiwiCommuiUiWupFunction.receiveUserLevelTaskPrize {
    /**
     * Target for "hu_feed" coins, the holder's receiveEndView.
     */
    public final View view1;

    /**
     * Target for "exp" coins, the holder's receiveStartView.
     */
    public final View view;

    public final BoxTaskViewHolder holder;
    public final UserLevelTaskInfo info;

    public ReceivePrizeCall(BoxTaskViewHolder holder, ReceiveUserLevelTaskPrizeReq req, UserLevelTaskInfo info, View view, View view1) {
        super(req);
        this.holder = holder;
        this.info = info;


        this.view = view;
        this.view1 = view1;
    }

    /**
     * The superclass handling runs first; the row update is then posted to the main thread,
     * whatever thread this callback arrives on.
     */
    @Override
    public void onResponse(ReceiveUserLevelTaskPrizeRsp response, boolean fromCache) {
        super.onResponse(response, fromCache);
        ThreadUtils.runOnMainThread(new ReceivePrizeResponseTask(this, response));
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        ThreadUtils.runOnMainThread(new ReceivePrizeErrorTask(this, error));
    }
}
