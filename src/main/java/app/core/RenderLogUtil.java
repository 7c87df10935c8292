/*
 * Forwards log calls to a logger created once by RenderLogFactory; if that logger is null, every
 * logging method returns without doing anything. debugEnabled is only a flag read through
 * isDebugEnabled.
 */
package app.core;

import com.dallevex.anchor.render.log.IRenderLogImpl;

public class RenderLogUtil {

    public static IRenderLogImpl logger = RenderLogFactory.create();
    public static volatile boolean debugEnabled = false;

    public static void debug(String tag, String message)
    {
        if (logger == null)
        {
            return;
        }
        logger.d(tag, message);
    }

    public static void error(String tag, String message)
    {
        if (logger == null)
        {
            return;
        }
        logger.e(tag, message);
    }

    public static void errorFormatted(String tag, String fmtMsg, Object... args)
    {
        if (logger == null)
        {
            return;
        }
        // A call with no extra arguments still passes an empty array rather than null, so the
        // message is still formatted and a literal % in it must be written as %%.
        if (args != null)
        {
            fmtMsg = String.format(fmtMsg, args);
        }
        logger.e(tag, safe(fmtMsg));
    }

    public static boolean isDebugEnabled()
    {
        return debugEnabled;
    }

    public static void info(String tag, String message)
    {
        if (logger == null)
        {
            return;
        }
        logger.i(tag, message);
    }

    public static void infoFormatted(String tag, String fmtMsg, Object... args)
    {
        if (logger == null)
        {
            return;
        }
        if (args != null)
        {
            fmtMsg = String.format(fmtMsg, args);
        }
        logger.i(tag, safe(fmtMsg));
    }

    public static void warn(String tag, String message)
    {
        if (logger == null)
        {
            return;
        }
        logger.w(tag, message);
    }

    /**
     * Turns a null message into an empty string before it reaches the logger.
     */
    private static String safe(String originStr) {
        if (originStr == null) {
            return "";
        }
        return originStr;
    }
}
