/*
 * Reports whether any headset is connected by asking the system AudioManager for a wired headset
 * or a matching output device, and logs each result.
 */
package app.core;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

public class HeadsetUtils {
    public static String TAG = "HeadSetUtils";

    /**
     * 判断有线和无线情况
     */
    public static boolean isHeadsetConnected() {
        return isWiredHeadsetConnected() ||isWirelessHeadsetConnected();
    }

    /**
     * 判断有线耳机
     */
    public static boolean isWiredHeadsetConnected() {
        // A missing AudioManager means not connected. isWiredHeadsetOn is queried once for the log
        // and again for the result.
        AudioManager audioManager = (AudioManager)AppContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            LogHelper2.info(TAG, "isWireHeadSetConnected:" + audioManager.isWiredHeadsetOn());
            return audioManager.isWiredHeadsetOn();
        }
        return false; }

    /**
     * 判断无线耳机
     */
    public static boolean isWirelessHeadsetConnected() {
        AudioManager audioManager = (AudioManager)AppContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Device enumeration needs API 23 or later; below that, wireless always reports false.
        if (Build.VERSION.SDK_INT >= 23 && audioManager != null) {
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo device : devices) {
                // The first output device whose type code equals 8 counts as connected and stops
                // the scan.
                if (device.getType() == 8) {
                    LogHelper2.info(TAG, "isWirelessHeadSetConnected:true");
                    return true;
                }
            }
        }
        LogHelper2.info(TAG, "isWirelessHeadSetConnected:false");
        return false;
    }

}
