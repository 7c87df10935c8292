/*
 * Routes the "kiwimyfans" action from the activity on top of the stack. A logged-in user is taken
 * to their own fans page, while a user who is not logged in is sent to login. The context passed
 * in is not used.
 */
package com.duowan.biz.subscribe.impl.myfans;

import android.app.Activity;
import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "kiwimyfans", desc = "我的粉丝")
public class ToMyFansAction implements ActionHandler {
    public static final String TAG = "ToMyFansAction";

    @Override
    public void doAction(Context c, ActionParams params) {
        Context context = BaseApp.gStack.getTopContext();
        Activity target = null;
        if (context instanceof Activity) {
            target = (Activity) context;
        }
        // With no activity on top, it returns before the login check and the ref tracing.
        if (target == null) {
            KLog.info(TAG, "invalid activity");
            return;
        }

        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        if (loginModule.isLogin()) {
            long uid = loginModule.getUid();
            KLog.info(TAG, "login:true uid: " + uid);
            RouterHelper.myFans(target, true, uid, -1);
        } else {
            KLog.info(TAG, "login:false");
            // Only login is started here; this call does not open the fans page once login
            // completes.
            ServiceCenter2.getService(ILoginHelper.class).login(target);
        }

        // The ref text comes from a string resource looked up by id, and it is added whether or
        // not the user was logged in.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(BaseApp.gContext.getString(2131824722));
    }
}
