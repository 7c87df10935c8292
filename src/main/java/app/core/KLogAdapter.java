/*
 * Forwards the router's ILogger calls to KLog: d goes to debug, e goes to error, and v goes to the
 * info level.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.draviria.krouter.ILogger;

/**
 * 日志传递
 */
public class KLogAdapter implements ILogger {

    @Override
    public void d(String s, String s1) {
        KLog.debug(s, s1);
    }

    @Override
    public void e(String s, String s1) {
        KLog.error(s, s1);
    }

    @Override
    public void v(String s, String s1) {
        KLog.info(s, s1);
    }
}
