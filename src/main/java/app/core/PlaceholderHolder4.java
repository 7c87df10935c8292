/*
 * Declares an empty public class with no members or behaviour.
 */
package app.core;

public class PlaceholderHolder4 {
}
