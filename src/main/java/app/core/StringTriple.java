/*
 * Declares a type whose constructor takes three strings and keeps no fields.
 */
package app.core;

public class StringTriple {
    public StringTriple(String first, String second, String third) {
    }
}
