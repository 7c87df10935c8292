// Stand-in for the Meizu push SDK's system check (not served): a Meizu device is one whose
// manufacturer is Meizu.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

public class MzSystemUtils {
    public static boolean isMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
