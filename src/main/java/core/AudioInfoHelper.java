package core;

import android.content.Context;
import android.media.AudioManager;

import com.duowan.ark.ArkValue;

/**
 * One-line description of the device's audio routing, for logs.
 */
public class AudioInfoHelper {

    public static String getAudioInfo() {
        Context context = ArkValue.gContext;
        if (context == null) {
            return "";
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return "";
        }
        return "mode=" + am.getMode() + ", micMute=" + am.isMicrophoneMute()
                + ", speakerOn=" + am.isSpeakerphoneOn() + ", wiredHeadset=" + am.isWiredHeadsetOn()
                + ", bluetoothSco=" + am.isBluetoothScoOn();
    }
}
