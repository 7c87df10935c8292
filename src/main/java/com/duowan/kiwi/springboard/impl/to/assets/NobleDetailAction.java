/*
 * Handles "openprivileges" and its backup action "nobleinfo". It reads four string parameters
 * through a NobleInfo descriptor. It then opens the noble web page through the
 * IStartNoblePageHelper service with code 1002 when any of the four is empty, and with code 1001
 * when all four are present.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HYAction.NobleInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.pay.api.IStartNoblePageHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "openprivileges", backupHyAction = "nobleinfo", desc = "开通贵族，网页介绍页面")
public class NobleDetailAction implements ActionHandler {

    @Override
    public void doAction(@Nullable Context context, @NonNull ActionParams actionParams) {
        //hyaction:openprivileges（新）;nobleinfo（退档）

        NobleInfo action = new NobleInfo();

        String anchorUid = ActionParamUtils.getNotNullString(actionParams, action.anchoruid);
        String channelId = ActionParamUtils.getNotNullString(actionParams, action.channelid);
        String subChannelId = ActionParamUtils.getNotNullString(actionParams, action.subchannelid);
        String name = ActionParamUtils.getNotNullString(actionParams, action.presentername);

        // A null context falls back to BaseApp.gContext before the service call, which needs a
        // context.
        if (context == null) {
            context = BaseApp.gContext;
        }

        // For example, a full set with only presentername empty still selects 1002; only four
        // non-empty values give 1001.
        if (FP.empty(channelId) || FP.empty(subChannelId) || FP.empty(anchorUid) || FP.empty(name)) {
            ServiceCenter2.getService(IStartNoblePageHelper.class).startNobleWeb(context, 1002);
        } else {
            ServiceCenter2.getService(IStartNoblePageHelper.class).startNobleWeb(context, 1001);
        }
    }
}
