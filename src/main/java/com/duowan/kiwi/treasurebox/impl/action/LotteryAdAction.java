/*
 * Handles the "lotteryad" router action. It reads a slot code, binds a listener for that slot's
 * treasure ad query result, and then starts the query. The listener skips its first callback. It
 * hands the next result to the treasure box module for the current activity on the main thread,
 * then unbinds itself.
 */
package com.duowan.kiwi.treasurebox.impl.action;

import android.app.Activity;
import android.content.Context;

import com.duowan.HYAction.LotteryAd;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "lotteryad", desc = "请求&启动激励视频")
public class LotteryAdAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        LotteryAd lotteryAd = new LotteryAd();
        String slotCode = ActionParamUtils.getNotNullString(actionParams, lotteryAd.slotcode);
        // A missing or empty slot code ends the action before anything is bound or queried.
        if (StringUtils.isNullOrEmpty(slotCode)) {
            return;
        }
        // The binder is attached before the query is started on the last line, so a fresh result
        // cannot arrive unobserved.
        ServiceCenter2.getService(ITreasureBoxModule.class).bindQueryTreasureAdResult(slotCode, new ViewBinder<String, TreasureBoxCallback.QueryTreasureBoxAdResult>() {

            public Boolean isFirstResult = true;

            @Override
            public boolean bindView(String viewObject, TreasureBoxCallback.QueryTreasureBoxAdResult newValue) {
                // the first callback delivers the already cached value, skip it
                if (isFirstResult) {
                    isFirstResult = false;
                    return false;
                }
                // The result is handled on the main thread after a 100 ms delay. It is handled
                // only when the current activity is an Activity that is neither finishing nor
                // destroyed.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (BaseApp.gStack.getCurrentActivity() instanceof Activity) {
                            Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                ServiceCenter2.getService(ITreasureBoxModule.class).parseTreasureAdResult(newValue, activity, true);
                            } else {
                                KLog.error("LotterAdAction", "activity status error");
                            }
                        }
                    }
                }, 100);
                // Unbinding right after the first non-cached result limits handling to one result
                // per action.
                ServiceCenter2.getService(ITreasureBoxModule.class).unBindQueryTreasureAdResult(slotCode);
                return false;
            }
        });
        ServiceCenter2.getService(ITreasureBoxModule.class).queryTreasurePlayAdReal(slotCode);
    }
}
