package app.core;

import android.content.Intent;

import java.util.Map;

/**
 * Copies a string map into an intent's extras, one extra a key.
 */
public class IntentExtrasUtil {

    public static void copy(Map<String, String> extras, Intent intent) {
        if (extras == null || intent == null) {
            return;
        }
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }
}
