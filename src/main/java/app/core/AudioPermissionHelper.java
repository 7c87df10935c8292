/*
 * Static gate in front of the AudioRecordManager singleton: every method first checks
 * AudioFeatureSwitch and, when the switch is off, returns false or does nothing without touching
 * the manager. With the switch on, the permission check goes through PermissionUtils and the other
 * calls pass straight to the singleton.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class AudioPermissionHelper {


    public static boolean hasRecordAudioPermission(Context context) {
        if (!AudioFeatureSwitch.isEnabled()) {
            return false;
        }
        // True only when the switch is on and the RECORD_AUDIO permission is reported as granted.
        return PermissionUtils.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                ;
    }

    public static boolean isAvailable() {
        if (!AudioFeatureSwitch.isEnabled()) {
            return false;
        }
        return AudioRecordManager.getInstance().isAvailable();
    }

    public static void init() {
        if (!AudioFeatureSwitch.isEnabled()) {
            return;
        }
        AudioRecordManager.getInstance().init();
    }

    public static void addListener(AudioRecordListener listener) {
        if (!AudioFeatureSwitch.isEnabled()) {
            return;
        }
        AudioRecordManager.getInstance().addListener(listener);
    }

    public static boolean isActive(Context context) {
        if (!AudioFeatureSwitch.isEnabled()) {
            return false;
        }
        return AudioRecordManager.getInstance().isActive(context);
    }

    public static void release(Context context) {
        if (!AudioFeatureSwitch.isEnabled()) {
            return;
        }
        AudioRecordManager.getInstance().release(context);
    }
}
