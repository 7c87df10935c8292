package app.core;

/**
 * Two mutable strings with no defaults; both start as null.
 */
public class StringPair3 {
    public String first;
    public String second;
}
