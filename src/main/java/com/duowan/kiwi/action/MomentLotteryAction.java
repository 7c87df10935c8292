/*
 * Handles "momentlottery" by opening the lottery detail page for the moment named in the
 * parameters.
 */
package com.duowan.kiwi.action;

import android.content.Context;

import com.duowan.HYAction.Moment;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

@RouterAction(desc = "动态抽奖", hyAction = "momentlottery")
public class MomentLotteryAction implements ActionHandler {

    public static final String KEY_MOMENT_ID = new Moment().momentid;

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // The moment id is read with getLong directly, not parsed from a string with a fallback
        // like the other actions.
        KRouterCore.builderFromString("moment/lotteryDetail")
                .withLong("momid", actionParams.getLong(KEY_MOMENT_ID))
                .start(context);
    }
}
