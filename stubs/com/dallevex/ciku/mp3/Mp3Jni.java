package com.dallevex.ciku.mp3;

/**
 * Stand-in for the native MP3 decoder (libmp3 JNI bridge) that the music player of the live room
 * drives. The native library is not part of this build, so no decoder can be created:
 * createDecoder answers 0, which MusicTrack reports as a decoder error and plays nothing.
 */
public class Mp3Jni {

    public static long createDecoder() {
        return 0;
    }

    public static boolean open(long handle, String fileName) {
        return false;
    }

    public static void destroyDecoder(long handle) {
    }

    public static int getSampleRate(long handle) {
        return 0;
    }

    public static int getChannelCount(long handle) {
        return 0;
    }

    public static long getTotalPlayLengthMS(long handle) {
        return 0;
    }

    public static int getPCMData(long handle, byte[] buffer, int size) {
        return 0;
    }
}
