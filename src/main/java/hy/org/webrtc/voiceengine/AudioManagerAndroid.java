package hy.org.webrtc.voiceengine;

import android.util.Log;

/**
 * Shared log entry of the voice engine's Java side: the AAC codecs and the submix recorder write
 * their lines through it under one tag.
 */
public class AudioManagerAndroid {
    public static final String TAG = "AudioManagerAndroid";

    public static void DoLog(String msg) {
        Log.i(TAG, msg);
    }
}
