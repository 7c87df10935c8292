/*
 * Provides static logging entry points that all forward to a replaceable handler, which by default
 * writes errors to the Android log. The default handler formats messages with String.format and
 * adds the Lizard tag in front only when arguments are given. Its debug and info build the message
 * but write nothing, and print writes only for ERROR and for unknown priorities.
 */
package com.dallevex.lizard.log;

public class LLog {
    public static final String LIZARD_TAG = "[Lizard]";

    public interface ILogHandler {
        void debug(String tag, String format, Object... args);
        void error(String tag, String format, Object... args);
        void info(String tag, String format, Object... args);
        void print(int priority, String tag, String msg, Object... args);
    }

    public static final ILogHandler DEFAULT_LOGGER = new ILogHandler() {

        private String formatMsg(String format, Object... args) {
            // Example: format "id=%d" with argument 5 gives "[Lizard]id=5". With no arguments the
            // format is returned untouched and without the tag, so a literal '%' is not
            // interpreted.
            return args != null && args.length > 0 ? LIZARD_TAG + String.format(format, args) : format;
        }

        @Override
        public void debug(String tag, String format, Object... args) {
            formatMsg(format, args);
        }

        @Override
        public void error(String tag, String format, Object... args) {
            android.util.Log.e(tag, formatMsg(format, args));
        }

        @Override
        public void info(String tag, String format, Object... args) {
            formatMsg(format, args);
        }

        @Override
        public void print(int priority, String tag, String format, Object... args) {
            String msg = formatMsg(format, args);
            switch(priority) {
                // Priorities VERBOSE through WARN land in this empty case; ERROR and any other
                // value reach Log.e.
                case android.util.Log.VERBOSE:
                case android.util.Log.DEBUG:
                case android.util.Log.INFO:
                case android.util.Log.WARN:
                    break;


                case android.util.Log.ERROR:
                default:
                    android.util.Log.e(tag, msg);

            }
        }
    };

    /**
     * Replaces the handler for all later calls. Passing null makes every later static call throw
     * NullPointerException.
     */
    public static void setLogger(ILogHandler logHandler) {
        sLogger = logHandler;
    }

    /**
     * Initialized when the class loads, so the default handler is in place before any call, even
     * though it is declared after setLogger.
     */
    public static ILogHandler sLogger = DEFAULT_LOGGER;

    public static void debug(String tag, String format, Object... args) {
        sLogger.debug(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        sLogger.error(tag, format, args);
    }

    public static void error(String tag, Throwable throwable) {
        if(throwable != null) {
            // The tag is passed as an argument, so the default handler's output reads
            // "[Lizard][Lizard] throwable: " followed by the throwable's toString. A null
            // throwable logs nothing.
            error(tag, "%s throwable: %s", LIZARD_TAG, throwable.toString());
        }

    }

    public static void info(String tag, String format, Object... args) {
        sLogger.info(tag, format, args);
    }

    public static void print(int priority, String tag, String msg, Object... args) {
        sLogger.print(priority, tag, msg, args);
    }
}
