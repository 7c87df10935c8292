/*
 * Defines a logging contract that takes a message and a severity, with an optional throwable, and
 * maps each LogLevel to an int from 1 to 4.
 */
package ctrip.android.bundle.log;

public interface Logger {

    void logMessage(String message, LogLevel level);

    void logWithThrowable(String message, LogLevel level, Throwable throwable);

    public enum LogLevel {
        DBUG(1),
        INFO(2),
        WARN(3),
        ERROR(4);
        public int _level;

        LogLevel(int level) {
            _level = level;
        }

        /**
         * Searches the constants one by one; any number with no matching level, such as 0 or 7,
         * falls back to DBUG.
         */
        public static LogLevel getValue(int c) {
            LogLevel[] levels = values();
            for (LogLevel level : levels) {
                if (level.getLevel() == c) {
                    return level;
                }
            }
            return DBUG;
        }

        public int getLevel() {
            return _level;
        }
    }
}
