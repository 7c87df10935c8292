/*
 * Plain mutable holder for a URL, a name and a timestamp.
 */
package app.core;

public final class PlayerInfo {
    public String url;
    public long timestamp;
    public String name;
}
