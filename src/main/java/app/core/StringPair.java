package app.core;

/**
 * A mutable pair of two strings; either field may be null.
 */
public class StringPair {
    public String first;
    public String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
