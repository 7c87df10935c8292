/*
 * Logging helper whose debug, verbose and error methods are empty bodies, so calling them has no
 * effect. loggable records, when the class loads, whether the Volley tag allows VERBOSE.
 */
package app.core;

import android.util.Log;

/**
 * Logging helper class.
 */
public class VolleyLog2 {
    public static boolean loggable = Log.isLoggable("Volley", Log.VERBOSE);

    public static void debug(String format, Object... args) {
    }

    public static void verbose(String format, Object... args) {
    }

    public static void error(String format, Object... args) {
    }
}
