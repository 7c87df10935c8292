/*
 * Declares one logging hook that takes a priority, tag, message and arguments and returns an int.
 */
package app.core;

public interface LogPrinter3 {
    int log(int priority, String tag, String message, Object... args);
}
