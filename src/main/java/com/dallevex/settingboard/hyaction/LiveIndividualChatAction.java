/*
 * Handles the private-message route. It finds a FragmentActivity for the context, reads a nonzero
 * uid from the parameters, fetches the IM navigation service and asks it to open the message list
 * for that uid. If any of these is missing, it logs an error and returns without navigating.
 */
package com.dallevex.settingboard.hyaction;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.auk.util.L;
import com.hy.component.im.api.IIMNavigation;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import com.duowan.kiwi.dynamicsoadapter.impl.DynamicResInterceptorWrapper;
import app.core.ServiceCenter;

@RouterAction(
        desc = "私信页面",
        hyAction = "live_liveindividualchat"
)
public class LiveIndividualChatAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        FragmentActivity fragmentActivity = DynamicResInterceptorWrapper.getActivity(context);
        if(fragmentActivity == null){
            L.error("LiveIndividualChatAction", "fragmentActivity is null");
            return;
        }

        // A missing "uid" defaults to 0 and is rejected like an explicit 0; for example, params
        // without "uid" log "uid is 0".
        long uid = params.getLong("uid", 0L);
        if(uid == 0L){
            L.error("LiveIndividualChatAction", "uid is 0");
            return;
        }

        IIMNavigation naviMsg = ServiceCenter.getInstance().getService(IIMNavigation.class);
        if(naviMsg == null){
            L.error("LiveIndividualChatAction", "naviMsg is null");
            return;
        }

        // This is reached only when activity, uid and service all passed their checks.
        naviMsg.imMessageList(fragmentActivity, uid);
    }
}
