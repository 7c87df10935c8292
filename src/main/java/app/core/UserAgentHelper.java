/*
 * Returns the same fixed user-agent string on every call.
 */
package app.core;

public final class UserAgentHelper {

    public static String getUserAgent() {
        return "okhttp/3.12.13";
    }
}
