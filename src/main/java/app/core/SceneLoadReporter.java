package app.core;

/**
 * Logs the Unity scene timings: load time from start to first page show, and scene switches.
 * The scene load is logged only once the resources are ready (LaunchTimer.markReady).
 */
public class SceneLoadReporter {
    public static boolean ready = false;

    public static void setReady(boolean isReady) {
        ready = isReady;
    }

    public static void reportSceneLoad(String scene, long loadTimeMs) {
        if (!ready) {
            return;
        }
        UnityLog2.info("UnityInfo", "scene load : " + scene + " , " + loadTimeMs + "ms");
    }

    public static void reportSceneSwitch(String scene, int state, int code) {
        UnityLog2.info("UnityInfo", "scene switch : " + scene + " state=" + state + " code=" + code);
    }
}
