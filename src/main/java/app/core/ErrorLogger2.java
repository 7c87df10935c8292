/*
 * Static error-logging hook; its method body is empty, so calls have no effect.
 */
package app.core;

public class ErrorLogger2 {
    public static void logError(String message, Exception error) {
    }
}
