package com.dallevex.unity.action;

import android.content.Context;

import com.dallevex.unity.IDataDependencyListener;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.UnityLog2;
import app.core.UnityManager;

@RouterAction(hyAction = "openvirtualroomsuperwordpanel", desc = "打开醒目留言面板")
public class OpenSuperWoldAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // With no params, needBack stays 0 and that value is still passed to setOrientation.
        int needBack = 0;
        if (actionParams != null) {
            needBack = actionParams.getInt("needback");
        }
        UnityLog2.logInfo("UnityInfo", "OpenSuperWordPanel : " + needBack);
        // A missing listener makes this action a no-op after logging.
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            dependencyListener.setOrientation(needBack);
        }
    }
}
