/*
 * Declares a public class with no fields or methods beyond its default constructor.
 */
package app.core;

public class EmptyType {
}
