package app.core;

import android.os.Build;
import android.view.View;

/**
 * Web view work-arounds for Samsung devices.
 */
public class SamsungWebUtils {

    /**
     * Draws the web view in software on Samsung devices, whose hardware layer leaves web pages
     * blank or flickering.
     */
    public static void enableSoftwareLayer(View view) {
        if (view != null && "samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
