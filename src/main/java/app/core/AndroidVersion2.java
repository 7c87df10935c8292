package app.core;

import android.os.Build;

public class AndroidVersion2 {

    public static boolean isSdkAtLeast(int version) {
        // Inclusive, so SDK_INT equal to the given version returns true;
        // isJellyBeanOrAbove is true on JELLY_BEAN itself.
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean isJellyBeanOrAbove() {
        return isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN);
    }
    
}
