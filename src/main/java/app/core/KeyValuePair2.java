/*
 * Contract for anything exposing a string key and a string value.
 */
package app.core;

public interface KeyValuePair2 {
    String getKey();
    String getValue();
}
