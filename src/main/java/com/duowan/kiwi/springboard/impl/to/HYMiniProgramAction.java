/*
 * Launches a global mini app from the URI in the origin-URI extra through the React module,
 * passing the fixed module name huyaext. The host activity comes from the passed context if it is
 * an Activity, otherwise the current active activity, otherwise the top of the activity stack. If
 * none is found it calls crashIfDebug and stops.
 */
package com.duowan.kiwi.springboard.impl.to;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.react.IReactModule;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "hyminiprogram", desc = "Global Mini App")

public class HYMiniProgramAction implements ActionHandler {


    @Override
    public void doAction(Context context, ActionParams arguments) {

        if (!(arguments.getExtras().getParcelable("krouter_origin_uri_key") instanceof Uri)) {
            return;
        }
        Uri uri = arguments.getExtras().getParcelable("krouter_origin_uri_key");
        if (uri != null) {
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = ArkValue.getCurrentActiveActivity();
            }

            if (null == activity) {
                Context c2 = BaseApp.gStack.getCurrentActivity();
                if (c2 instanceof Activity) {
                    activity = (Activity) c2;
                }
            }

            // Logs only whether the activity is null, at error level, on every call.
            KLog.error("HYMiniProgramAction", "activity=" + (activity == null));

            if (activity == null) {
                // The return after crashIfDebug ensures startGlobalMiniAppActivity is never
                // reached without a host activity.
                ArkUtils.crashIfDebug("HYMiniProgramAction context can't be null!");
                return;
            }

            String defaultModule = "huyaext";
            ServiceCenter2.getService(IReactModule.class).startGlobalMiniAppActivity(activity
                    , defaultModule
                    , uri);
        }
    }
}
