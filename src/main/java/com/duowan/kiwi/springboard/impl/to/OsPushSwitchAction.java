/*
 * Opens the system notification settings through the push module, ignoring both the context and
 * the parameters passed in.
 */
package com.duowan.kiwi.springboard.impl.to;

import android.app.Activity;
import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.push.IPushModule;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "ospushswitch", desc = "跳转系统通知设置页")
public class OsPushSwitchAction implements ActionHandler {

    @Override
    public void doAction(final Context context, final ActionParams arguments) {
        // The host is the top of the app's activity stack, cast directly to Activity.
        Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
        ServiceCenter2.getService(IPushModule.class).startNotificationSettingCompact(activity);
    }
}
