/*
 * Starts a React Native page for the origin-URI extra, using the same activity fallback as the
 * other hybrid actions: the context itself, then the current active activity, then the top of the
 * activity stack. Without an activity it calls crashIfDebug and returns. RnBundleUtil derives the
 * loaded-bundle argument from the same extras bundle, and it is passed along with the URI.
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
import app.core.RnBundleUtil;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "newrn", desc = "React native")
public class HYRNAction implements ActionHandler {
    @Override
    public void doAction(final Context context, final ActionParams arguments) {
        if (!(arguments.getExtras().getParcelable("krouter_origin_uri_key") instanceof Uri)) {
            return;
        }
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

        KLog.error("HYRNAction", "activity=" + (activity == null));
        if (activity == null) {
            ArkUtils.crashIfDebug("HYRNAction context can't be null!");
            return;
        }
        // Read only after the activity check; the instanceof test at the top guarantees a Uri
        // here.
        Uri uri = arguments.getExtras().getParcelable("krouter_origin_uri_key");
        ServiceCenter2.getService(IReactModule.class).startReactActivity(activity, uri, RnBundleUtil.toLoadedBundle(arguments.getExtras()));
    }
}
