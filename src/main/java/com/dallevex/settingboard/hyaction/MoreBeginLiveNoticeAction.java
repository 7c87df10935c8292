/*
 * Handles the begin-live reminder route by showing BeginLiveNoticeDialog on the context's
 * FragmentManager.
 */
package com.dallevex.settingboard.hyaction;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dallevex.live.beginlive.widget.BeginLiveNoticeDialog;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.FragmentHelper;

@RouterAction(
        desc = "开播提醒",
        hyAction = "live_livealert"
)
public class MoreBeginLiveNoticeAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        FragmentManager fragmentManager = FragmentHelper.getManager(context);
        // With no manager there is nowhere to show the dialog, so it returns silently without
        // logging.
        if(fragmentManager == null) return;

        BeginLiveNoticeDialog dialog = BeginLiveNoticeDialog.getInstance(fragmentManager);
        // The same tag is used each time the dialog is shown.
        dialog.show(fragmentManager, "BeginLiveNoticeDialog");
    }
}
