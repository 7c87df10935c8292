package app.core;

/**
 * Holds how long (ms) the Unity process may take to change scene, as the scene intent sets it.
 */
public class UnityProcessMonitor {
    public static long timeout = 20000;

    public static void setTimeout(long timeoutMs) {
        timeout = timeoutMs;
    }
}
