/*
 * Opens a Flutter page for the URI stored under the origin-URI extra, returning early when that
 * extra is absent or not a Uri. The host activity is resolved in order: the passed context if it
 * is an Activity, then the current active activity, then the top of the app's activity stack. The
 * result, which can still be null, is logged and handed with the URI to the Flutter module's
 * startFlutterActivity.
 */
package com.duowan.kiwi.springboard.impl.to;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.flutter.IFlutterModule;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "flutter")
public class HYFlutterAction implements ActionHandler {
    public static final String TAG = "HYFlutterAction";

    @Override
    public void doAction(final Context context, final ActionParams arguments) {
        // The instanceof test also rejects a missing extra, so the uri read below is a Uri.
        if (!(arguments.getExtras().getParcelable("krouter_origin_uri_key") instanceof Uri)) {
            return;
        }
        Uri uri = arguments.getExtras().getParcelable("krouter_origin_uri_key");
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

        KLog.info(TAG, "activity=%s", activity);
        ServiceCenter2.getService(IFlutterModule.class).startFlutterActivity(activity, uri);

    }
}
