/*
 * Handles the routed openvirtualroomsuperwordpanel action by asking the Unity player to show the
 * super word panel. The needback parameter is read and logged but does not change what is called,
 * and any exception from the player call is logged rather than thrown.
 */
package com.dallevex.unity.action;

import android.content.Context;

import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.UnityLog2;
import app.core.UnityManager;
import app.core.UnityServiceProxy;

@RouterAction(hyAction = "openvirtualroomsuperwordpanel", desc = "打开醒目留言面板")
public class OpenSuperWoldAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // With no params, needBack stays 0.
        int needBack = 0;
        if (actionParams != null) {
            needBack = actionParams.getInt("needback");
        }
        UnityLog2.logInfo("UnityInfo", "OpenSuperWordPanel : " + needBack);
        // A missing Unity player makes this action a no-op after logging.
        UnityServiceProxy unityPlayer = UnityManager.getInstance().getUnityPlayer();
        if (unityPlayer != null) {
            try {
                unityPlayer.showSuperWordPanel();
            } catch (Exception e) {
                UnityLog2.error("UnityInfo", "showSuperWordPanel error : " + e);
            }
        }
    }
}
