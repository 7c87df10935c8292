/*
 * Handles a notification click whose data comes as intent extras. onCreate logs the push SDK
 * version, then parseIntent reads the "msgid" and "payload" string extras, builds a JSONObject and
 * passes it to PushDispatcher as a "ClickedNotificationMsgID" event tagged "OPPO". Unlike the
 * URI-based variants, a dispatch happens even when both extras are missing. The activity finishes
 * on both exit paths of onCreate.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ExceptionFormatter;
import app.core.PushLogger;
import app.core.PushConstants;
import app.core.PushDispatcher;

public class PushOppoActivity extends Activity {
    public static final String TAG = "PushOppoActivity";

    public final void parseIntent(Intent intent) {
        // Stays 0 when the extra is absent, so a click without msgid is dispatched with msgid 0.
        long msgid = 0;
        if(intent.hasExtra("msgid")) {
            // The extra must be a numeric String. If it was stored under another type,
            // getStringExtra returns null and parseLong throws NumberFormatException, which
            // onCreate catches and logs.
            msgid = Long.parseLong(intent.getStringExtra("msgid"));
        }
        String payload = "";
        if(intent.hasExtra("payload")) {
            payload = intent.getStringExtra("payload");//取出push平台透传的payload
        }
        PushLogger.getInstance().log("PushOppoActivity.parseIntent, msgid:" + msgid + ", payload:" + payload);
        JSONObject obj = new JSONObject();
        try {
            obj.put("msgid", msgid);
            obj.put("payload", payload);
            // No separate push id is read, so pushid mirrors msgid.
            obj.put("pushid", msgid);
        } catch (JSONException e) {
            e.printStackTrace();
            PushLogger.getInstance().log("PushOppoActivityparseIntent exception");
        }
        // The object is dispatched even if a put failed; with no extras it carries msgid 0,
        // payload "" and pushid 0.
        PushDispatcher pushDispatcher = PushDispatcher.getInstance();
        pushDispatcher.dispatch(getApplicationContext(), "ClickedNotificationMsgID", "OPPO", obj);
    }

    /**
     * Meta-data lookup failures, including a null metaData bundle, are caught and only logged.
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
            Log.e(TAG, "onCreate: startActivity");
            checkPushSdkVersion(getApplicationContext());
            PushLogger.getInstance().log("PushOppoActivity.onCreate:StartPushOppoActivity");
            parseIntent(getIntent());
            finish();
        } catch(Exception e) {
            PushLogger.getInstance().log("PushOppoActivity.onCreate, exception:" + ExceptionFormatter.format(e));
            finish();
        }
    }
}
