package app.core;

/**
 * What the list video player is playing now: the vid that started last, the scene it reported
 * (the big-card list view reports 100) and how many seconds of it have played, for the nodes that
 * count play time against the same video.
 */
public class PlaybackStateHelper {

    private static volatile long sPlayingVid;
    private static volatile int sScene;
    private static volatile long sPlayTime;

    public static void updateVid(long vid) {
        sPlayingVid = vid;
    }

    public static void updateState(int scene) {
        sScene = scene;
    }

    public static long getPlayingVid() {
        return sPlayingVid;
    }

    public static int getScene() {
        return sScene;
    }

    public static long getPlayTime() {
        return sPlayTime;
    }

    public static void setPlayTime(long playTime) {
        sPlayTime = playTime;
    }
}
