/*
 * Handles "startlive" by reading a url parameter and passing it to the ISpringBoard service's
 * iStartByContext, which decides what that url opens.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.HYAction.StartLive;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "startlive", desc = "开播助手")
public class StartLiveAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        String url = ActionParamUtils.getNotNullString(actionParams, new StartLive().url);
        // An empty url ends the action after an error log, so iStartByContext is never called with
        // it.
        if (TextUtils.isEmpty(url)) {
            KLog.error("");
            return;
        }
        ServiceCenter2.getService(ISpringBoard.class).iStartByContext(context, url, null);
    }
}
