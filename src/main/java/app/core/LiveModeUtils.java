package app.core;

/**
 * Tells the capture source of a live mode (PublishConfig.liveMode).
 */
public class LiveModeUtils {
    public static final int MODE_EMPTY = 0;
    public static final int MODE_CAMERA = 1;
    public static final int MODE_SCREEN_RECORD = 2;
    public static final int MODE_PICTURE = 3;
    public static final int MODE_VOICE_CHAT = 4;
    public static final int MODE_VIDEO_FILE = 5;
    public static final int MODE_VIRTUAL_2D = 6;
    public static final int MODE_VIRTUAL_3D = 7;
    public static final int MODE_VIRTUAL_BK3D = 8;

    public static boolean isEmptyMode(int liveMode) {
        return liveMode == MODE_EMPTY;
    }

    public static boolean isCameraMode(int liveMode) {
        return liveMode == MODE_CAMERA;
    }

    public static boolean isScreenRecordMode(int liveMode) {
        return liveMode == MODE_SCREEN_RECORD;
    }

    public static boolean isPictureMode(int liveMode) {
        return liveMode == MODE_PICTURE;
    }

    public static boolean isVoiceChatMode(int liveMode) {
        return liveMode == MODE_VOICE_CHAT;
    }

    public static boolean isVideoFileMode(int liveMode) {
        return liveMode == MODE_VIDEO_FILE;
    }

    public static boolean isVirtual2DMode(int liveMode) {
        return liveMode == MODE_VIRTUAL_2D;
    }

    public static boolean isVirtual3DMode(int liveMode) {
        return liveMode == MODE_VIRTUAL_3D;
    }

    public static boolean isVirtualBK3DMode(int liveMode) {
        return liveMode == MODE_VIRTUAL_BK3D;
    }
}
