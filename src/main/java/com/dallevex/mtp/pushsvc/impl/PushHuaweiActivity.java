/*
 * Handles a notification click that arrives as a URI. onCreate logs the push SDK version from
 * manifest meta-data, then parseIntent pulls msgid, pushid and a base64 payload out of the URI
 * query. It forwards them as a JSONObject to PushDispatcher as a "ClickedNotificationMsgID" event
 * tagged "HUAWEI". The activity finishes on both the normal and the exception path of onCreate.
 * Dispatch happens only when the query has msgid, pushid and payload in exactly that order and the
 * payload is non-empty.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ExceptionFormatter;
import app.core.PushLogger;
import app.core.PushConstants;
import app.core.PushDispatcher;

public class PushHuaweiActivity extends Activity {
    public static final String TAG = "PushHuaweiActivity";

    /**
     * No checked exceptions are declared, but unchecked ones (null URI, bad number, bad base64)
     * still propagate to onCreate's catch. Each startsWith test looks at what remains after
     * cutting past the first '&'. For example, "msgid=1&pushid=2&payload=abc" passes all three
     * tests and leaves "abc" as the payload.
     */
    public final void parseIntent(Intent intent) {
        //query格式：msgid=xxx&pushid=xxx&payload=base64编码字符串
        String content = intent.getData().getQuery();
        new StringBuilder().append("content: ").append(content);

        if(content.startsWith("msgid"))
        {
            // The value comes URL-decoded from getQueryParameter; a non-numeric value throws
            // NumberFormatException.
            long msgId = Long.parseLong(intent.getData().getQueryParameter("msgid"));
            long nPushId = 0;
            content = content.substring(content.indexOf("&") + 1);
            if(content.startsWith("pushid"))
            {
                nPushId = Long.parseLong(intent.getData().getQueryParameter("pushid"));
                content = content.substring(content.indexOf("&") + 1);
                if(content.startsWith("payload"))
                {
                    // Cutting at the first '=' keeps base64 padding intact, but the text is taken
                    // raw, not URL-decoded, and runs to the end of the query.
                    String playload = content.substring(content.indexOf("=") + 1);
                    // An empty payload ends processing without any dispatch or log.
                    if(!playload.equals("")) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("msgid", msgId);
                            //通过base64解码取出payload字符串
                            obj.put("payload", new String(Base64.decode(playload, Base64.DEFAULT)));
                            obj.put("pushid", nPushId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PushLogger.getInstance().log("PushHuaweiActivityparseIntent exception");
                        }
                        PushDispatcher pushDispatcher = PushDispatcher.getInstance();
                        pushDispatcher.dispatch(getApplicationContext(), "ClickedNotificationMsgID", "HUAWEI", obj);
                    }
                }
            }
        }
    }

    /**
     * Reads "pushsdkversion" from application meta-data. A missing meta-data bundle causes an
     * exception that is caught and logged, so onCreate continues.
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
            PushLogger.getInstance().log("PushHuaweiActivity.onCreate:StartPushHuaweiActivity");
            parseIntent(getIntent());
            finish();
        } catch(Exception e) {
            PushLogger.getInstance().log("PushHuaweiActivity.onCreate, exception:" + ExceptionFormatter.format(e));
            finish();
        }
        Log.e(TAG, "onCreate: ");
    }
}
