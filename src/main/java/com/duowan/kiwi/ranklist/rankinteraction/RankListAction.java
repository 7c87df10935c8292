/*
 * Handles the liverankinglist action. It reads pid, gameid and rankid (defaults 0, -1 and 0) and
 * opens the rank list page, but only when the network is available; otherwise it shows a toast and
 * stops.
 */
package com.duowan.kiwi.ranklist.rankinteraction;

import android.content.Context;

import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.mtp.utils.NetworkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(desc = "排行榜", hyAction = "liverankinglist")
public class RankListAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        long pid = actionParams.getLong("pid", 0L);
        // The -1 default matches the activity's default for the same extra.
        int fromeId = actionParams.getInt("gameid", -1);
        int rankId = actionParams.getInt("rankid", 0);
        //无网不跳转
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(2131825464);
            return;
        }
        RouterHelper.rankList(context, pid, fromeId, rankId);
    }
}
