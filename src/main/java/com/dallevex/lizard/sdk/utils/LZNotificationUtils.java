/*
 * Posts in-process notifications as local broadcasts whose intent action is the notification name.
 * A map, when given, travels as a JSON string under the message extra; the two-argument form sends
 * none.
 */
package com.dallevex.lizard.sdk.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.mtp.utils.FP;

import java.util.Map;

import org.json.JSONObject;

public class LZNotificationUtils {

    public static void postNotification(@NonNull Context context, String name) {
        postNotification(context, name, null);
    }

    public static void postNotification(@NonNull Context context, String name, Map<String, Object> bundle) {
        Intent intent = new Intent(name);
        // When the map counts as empty no extra is added, so receivers must handle a missing
        // message.
        if (!FP.empty(bundle)) {
            intent.putExtra("message", new JSONObject(bundle).toString());
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
