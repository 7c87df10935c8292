/*
 * The logging entry points here have empty bodies, so calls have no effect. VERBOSE_ENABLED is
 * read once, when the class loads, from the platform log level for the "Volley" tag.
 */
package app.core;

import android.util.Log;

public class VolleyLog {
    public static boolean VERBOSE_ENABLED = Log.isLoggable("Volley", Log.VERBOSE);

    public static void verbose(String tag, Object... objs) {
    }

    public static void debug(String tag, Object... objs) {
    }

    public static void error(String tag, Object... objs) {
    }
}
