/*
 * A class with no fields or methods of its own; only the implicit default constructor exists.
 */
package app.core;

public class EmptyPlaceholder7 {

}
