package app.core;

import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.wup.WupError;

/**
 * Reads the code and message of a failed NS request from the cause it wraps.
 */
public class NsErrorUtils {

    /**
     * The innermost cause; the exception itself when it wraps none.
     */
    public static Throwable unwrap(NSException error) {
        Throwable t = error;
        while (t != null && t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t;
    }

    /**
     * The server's result code for a WUP error, -1 otherwise.
     */
    public static int getCode(Throwable t) {
        return t instanceof WupError ? ((WupError) t).mCode : -1;
    }

    /**
     * The WUP errors carry no sub code: 0 for them, -1 otherwise.
     */
    public static int getSubCode(Throwable t) {
        return t instanceof WupError ? 0 : -1;
    }

    public static String getMessage(Throwable t) {
        if (t == null) {
            return "";
        }
        return t.getMessage() != null ? t.getMessage() : t.toString();
    }
}
