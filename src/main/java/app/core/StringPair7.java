/*
 * Holds one mutable key and value string pair.
 */
package app.core;

public class StringPair7 {

    public String key;
    public String value;
}
