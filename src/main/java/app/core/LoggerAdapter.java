/*
 * Bridges the router's ILogger to the app logger L, mapping d, e and v to debug, error and
 * verbose, with tag and message passed through unchanged.
 */
package app.core;

import com.duowan.auk.util.L;
import com.draviria.krouter.ILogger;

public class LoggerAdapter implements ILogger {
    @Override
    public void d(String tag, String msg) {
        L.debug(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        L.error(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        L.verbose(tag, msg);
    }
}
