/*
 * Opens RedBoxActivity with the line number, source id and message passed as intent extras.
 */
package com.dallevex.hybrid.webview.utils;

import android.content.Context;
import android.content.Intent;

import com.dallevex.hybrid.webview.activity.RedBoxActivity;

public class RedBoxUtils {
    public static void showRedBox(Context context, int lineNumber, String sourceId, String message) {
        Intent intent = new Intent(context, RedBoxActivity.class);
        intent.putExtra("lineNumber", lineNumber);
        intent.putExtra("message", message);
        intent.putExtra("sourceId", sourceId);
        // No FLAG_ACTIVITY_NEW_TASK is added here, so the call is meant for an Activity context.
        context.startActivity(intent);
    }
}
