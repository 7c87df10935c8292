/*
 * Reports the device's required OpenGL ES version as a "major.minor" string, built from the
 * reqGlEsVersion value in the activity manager's configuration info.
 */
package com.dallevex.sdk.live.video.util.glutils.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

public class GlUtils {
    public static String getOpenGLVersion(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo ci = am.getDeviceConfigurationInfo();
        int v = ci.reqGlEsVersion;
        // The major number sits in the upper 16 bits and the minor in the lower 16, so 0x00030001
        // gives "3" and "1", joined as "3.1".
        String major = String.valueOf((v & 0xffff0000) >> 16);
        String minor = String.valueOf(v & 0x0000ffff);
        String ver = major+ '.' + minor;
        return ver;
    }
}
