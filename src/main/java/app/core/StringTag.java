/*
 * The only constructor accepts a String and ignores it, so instances hold no state.
 */
package app.core;

public class StringTag {

    public StringTag(String param) {

    }
}
