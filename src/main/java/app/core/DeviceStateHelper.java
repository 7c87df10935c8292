package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.duowan.ark.ArkValue;
import com.dallevex.liveconfig.api.LiveProperties;

/**
 * State of the anchor's devices as the mini-apps read it: the mic follows the live audio switch
 * (changeAudio, 0 closed .. 1 open), the camera is off while the cover is shown, the speaker is the
 * system speakerphone.
 */
public class DeviceStateHelper {

    public static boolean isMicOn() {
        return LiveProperties.changeAudio.get() > LiveProperties.AUDIO_CLOSE;
    }

    /** Mic volume 0..100. */
    public static int getMicVolume() {
        return Math.round(LiveProperties.changeAudio.get() * 100);
    }

    public static boolean isCameraOn() {
        return !LiveProperties.onCover.get();
    }

    public static boolean isSpeakerOn() {
        AudioManager audioManager = (AudioManager) ArkValue.gContext.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isSpeakerphoneOn();
    }

    /** The white board needs GLES 3 era devices. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
