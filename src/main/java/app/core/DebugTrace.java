/*
 * Logging hooks whose debug and warn methods take a message and discard it.
 */
package app.core;

public class DebugTrace {

    public static void logDebug(String msg) {

    }

    public static void logWarn(String msg) {

    }
}
