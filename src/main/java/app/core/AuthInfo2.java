/*
 * Plain mutable holder for a key, a token and an enabled flag.
 */
package app.core;

public class AuthInfo2 {
    public String key;
    public String token;
    public boolean enabled;
}
