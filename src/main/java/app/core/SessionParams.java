/*
 * Declares a stateless type built from a long, a boolean, two strings and an int.
 */
package app.core;

public class SessionParams {
    public SessionParams(long j, boolean z, String str, String str2, int i) {
    }
}
