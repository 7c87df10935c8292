/*
 * Supplies the Activity class that opens global mini apps.
 */
package com.dallevex.oak.miniapp.delegate;

import android.app.Activity;

public interface IGlobalMiniAppDelegate {
    Class<? extends Activity> getActivityImplementation();
}
