/*
 * Builds an explicit Intent for the given activity class and stores openType under the key that
 * the fragment host reads.
 */
package com.dallevex.hybrid.framework.ui.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {
    public static Intent createCrossPlatformActivityIntent(Context context, Class<?> claz, String openType) {
        Intent intent = new Intent(context, claz);
        intent.putExtra("com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost.KEY_OPEN_TYPE", openType);
        return intent;
    }
}
