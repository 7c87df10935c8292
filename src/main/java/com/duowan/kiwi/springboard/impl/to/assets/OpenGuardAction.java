/*
 * Handles "openguard" by reading type, live uid, channel id and a halfscreen flag through an
 * OpenGuard descriptor, then opening the guard web page through RouterHelper. With no type, it
 * passes code 1001 and the current guard level from the IGuardInfo service. With a type, it passes
 * a SimpleChannelInfo built from the uid and channel.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.HYAction.OpenGuard;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "openguard", desc = "跳转到守护 H5 页面")
public class OpenGuardAction implements ActionHandler {

    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        //业务：跳转到守护H5页面
        OpenGuard action = new OpenGuard();
        String type = ActionParamUtils.getNotNullString(actionParams, action.type);
        long anchoruid = actionParams.getLong(action.liveuid);
        long channelId = actionParams.getLong(action.channelid);
        // Only halfscreen=1 requests half-screen; the default 0 and any other value do not.
        int halfScreen = actionParams.getInt(action.halfscreen, 0);
        // The uid and channel values read above are used only in the typed branch.
        if (FP.empty(type)) {
            RouterHelper.startGuardWeb(context, 1001, ServiceCenter2.getService(IGuardInfo.class).getGuardLevel(), halfScreen == 1);
        } else {
            // The channel info built here carries an empty presenter name and a subchannel of 0.
            RouterHelper.startGuardWeb(context, type, new SimpleChannelInfo("", anchoruid, channelId, 0), halfScreen == 1);
        }
    }
}
