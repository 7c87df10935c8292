/*
 * Decides whether audio is going to a headset, using AudioManager reached through the app-wide
 * context ArkValue.gContext. isHeadSetConnected combines two checks: the wired check, which asks
 * only AudioManager.isWiredHeadsetOn, and the wireless check, which on API 23 and above scans
 * output devices for a Bluetooth A2DP sink. isWiredHeadsetPlugged is a separate and broader probe.
 * On API 23 and above it scans all devices for wired, Bluetooth A2DP, Bluetooth SCO or USB
 * headsets; below that it asks isWiredHeadsetOn. It then falls back to the sticky headset-plug
 * broadcast. Nothing is cached, so each call queries the system afresh.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;

public class HeadSetUtils {

    public static String TAG = "HeadSetUtils";

    /**
     * Does not use isWiredHeadsetPlugged, so a Bluetooth SCO or USB headset alone makes this
     * return false.
     */
    public static boolean isHeadSetConnected() {
        return isWiredHeadsetConnected() || isWirelessHeadsetConnected();
    }

    public static boolean isWiredHeadsetPlugged() {
        AudioManager audioManager = (AudioManager) ArkValue.gContext.getSystemService(Context.AUDIO_SERVICE);
        boolean isWireHeadSetOn = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // GET_DEVICES_ALL covers inputs as well as outputs, so a matching device on either
            // side returns true at once.
            AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            if (audioDevices != null) {
                for (AudioDeviceInfo deviceInfo : audioDevices) {
                    if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                            || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                            || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                            || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                            || deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                        return true;
                    }
                }
            }
        } else {
            isWireHeadSetOn = audioManager.isWiredHeadsetOn();
        }
        // This branch is reached with false whenever the API 23+ scan found no match or
        // isWiredHeadsetOn reported false, so both API paths end by consulting the broadcast.
        if (!isWireHeadSetOn) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            // A null receiver registers nothing and only returns the last sticky
            // ACTION_HEADSET_PLUG intent, or null if none was ever sent; its "state" extra is 1
            // while a headset is plugged in.
            Intent intent = ArkValue.gContext.registerReceiver(null, intentFilter);
            isWireHeadSetOn = (null != intent && intent.getIntExtra("state", 0) == 1);
        }
        return isWireHeadSetOn;
    }

    public static boolean isWiredHeadsetConnected() {
        AudioManager audioManager = (AudioManager) ArkValue.gContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            L.info(TAG, "isWireHeadSetConnected:" + audioManager.isWiredHeadsetOn());
           return audioManager.isWiredHeadsetOn();
        }
        return false;
    }

    public static boolean isWirelessHeadsetConnected() {
        AudioManager audioManager = (AudioManager) ArkValue.gContext.getSystemService(Context.AUDIO_SERVICE);
        // getDevices exists only from API 23, so on older releases this method always reports
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (audioManager != null) {
                AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                for (AudioDeviceInfo deviceInfo : audioDevices) {
                    if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                        L.info(TAG, "isWirelessHeadSetConnected:true");
                        return true;
                    }
                }
            }
        }
        L.info(TAG, "isWirelessHeadSetConnected:false");
        return false;
    }
}
