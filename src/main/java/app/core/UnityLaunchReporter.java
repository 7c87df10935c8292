package app.core;

/**
 * Logs a Unity launch with its result code.
 */
public class UnityLaunchReporter {

    public static void report(int code) {
        UnityLog2.info("UnityInfo", "unity launch : " + code);
    }
}
