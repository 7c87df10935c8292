/*
 * Static pass-throughs to the DebugUtils crash helpers, one for each shape of input: a throwable
 * with a tag, a format pattern with arguments, both together, or a thread description for the
 * main-thread check.
 */
package app.core;

import com.dallevex.mtp.utils.DebugUtils;

public class DebugCrashUtil {

    /**
     * 对需要处理的异常请使用这个，这样debug包可以出来提示所有debug包可见
     */
    public static void crashWithThrowable(String tag, Throwable error){
        // The argument order is flipped relative to this method: the error goes first and the tag
        // second.
        DebugUtils.crashIfDebug(error, tag);
    }

    public static void crashWithMessage(String pattern, Object ... args){
        DebugUtils.crashIfDebug(pattern, args);
    }

    public static void crashWithThrowableAndMessage(Throwable error, String pattern, Object ... args){
        DebugUtils.crashIfDebug(error, pattern, args);
    }

    public static void crashIfNotMainThread(String threadInfo, Object ... args){
        DebugUtils.crashIfNotInMainThreadDebug(threadInfo, args);
    }

}
