package app.core;

/**
 * Logs a Unity scene's start state.
 */
public class UnitySceneReporter {

    public static void report(String scene, int state, int code) {
        UnityLog2.info("UnityInfo", "scene report : " + scene + " state=" + state + " code=" + code);
    }
}
