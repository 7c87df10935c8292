/*
 * Handles a notification click whose data comes in the intent's extras bundle. onCreate logs the
 * push SDK version, then parseIntent reads payload, notification_ctrl, pushid and msgid as
 * strings. It forwards them as a JSONObject to PushDispatcher as a "ClickedNotificationMsgID"
 * event tagged "Vivo". A null bundle or empty payload is logged and nothing is dispatched. The
 * activity finishes on both exit paths of onCreate.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ExceptionFormatter;
import app.core.PushLogger;
import app.core.PushConstants;
import app.core.PushDispatcher;

public class PushVivoActivity extends Activity {
    public static final String TAG = "PushVivoActivity";

    /**
     * The ids are passed through as strings without parsing, so non-numeric values cannot throw
     * here. The payload alone decides whether anything is dispatched; msgid, pushid and
     * notification_ctrl may all be missing.
     */
    public final void parseIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if( null != bundle) {
            // getString returns null when a key is absent or holds a non-String value, so numeric
            // extras would read as missing.
            String payload = bundle.getString("payload");
            String ctrl_str = bundle.getString("notification_ctrl");
            String pushId = bundle.getString("pushid");
            String msgId = bundle.getString("msgid");
            PushLogger.getInstance().log("PushVivoActivity.payload: " + payload);

            if(!TextUtils.isEmpty(payload)) {
                JSONObject obj = new JSONObject();
                try {
                    // org.json drops a key whose value is null, so missing ids or ctrl simply do
                    // not appear in the dispatched object.
                    obj.put("msgid", msgId);
                    obj.put("payload", payload);
                    obj.put("pushid", pushId);
                    // notification_ctrl is carried into the dispatched object only by this
                    // variant.
                    obj.put("notification_ctrl", ctrl_str);
                } catch (JSONException e) {
                    e.printStackTrace();
                    PushLogger.getInstance().log("PushVivoActivityparseIntent exception");
                }
                // Dispatches even if a put failed, since the catch only logs.
                PushDispatcher pushDispatcher = PushDispatcher.getInstance();
                pushDispatcher.dispatch(getApplicationContext(), "ClickedNotificationMsgID", "Vivo", obj);
            } else {
                PushLogger.getInstance().log("PushVivoActivity.parseIntent payload is empty");
            }
        } else {
            PushLogger.getInstance().log("PushVivoActivity.parseIntent bundle is null");
        }
    }

    /**
     * Any failure reading "pushsdkversion", such as a null metaData bundle, is logged and does not
     * interrupt onCreate.
     */
    public final void checkPushSdkVersion(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            PushConstants.logMessage(appInfo.metaData.getString("pushsdkversion"));//显示push sdk的版本号
        } catch (Exception e) {
            PushLogger.getInstance().log("AppPackageUtil.getPushSdkVersion error: " + ExceptionFormatter.format(e));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            checkPushSdkVersion(getApplicationContext());
            PushLogger.getInstance().log("PushVivoActivity.onCreate:StartPushVivoActivity");
            parseIntent(getIntent());
            finish();
        } catch(Exception e) {
            PushLogger.getInstance().log("PushVivoActivity.onCreate, exception:" + ExceptionFormatter.format(e));
            finish();
        }
        Log.e(TAG, "onCreate: ");
    }
}
