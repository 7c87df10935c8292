/*
 * Handles the edit-title route. It posts this handler as an event, opens the live service's title
 * setting for the current activity when both exist, and then records a click statistic.
 */
package com.dallevex.settingboard.hyaction;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.live.room.api.ILiveService;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.FragmentHelper;
import app.core.StatReporter2;
import app.core.ServiceCenter;

@RouterAction(
        desc = "标题修改",
        hyAction = "live_liveedittitle"
)
public class MoreChangeTitleAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        // The event is posted first and on every call, even when the title dialog cannot be
        // opened.
        ArkUtils.send(this);

        ILiveService liveService = ServiceCenter.getInstance().getService(ILiveService.class);
        FragmentActivity activity = FragmentHelper.getActivity(context);
        if (liveService != null && activity != null) {
            liveService.showSettingTitle(activity);
        }

        // The statistic is recorded even if neither the service nor the activity was available.
        StatReporter2.event("usr/click/change-title/live", "用户/点击/修改标题/开播中");
    }
}
