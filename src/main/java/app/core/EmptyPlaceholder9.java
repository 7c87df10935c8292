/*
 * An empty class with no fields, constructors or methods beyond the default.
 */
package app.core;

public class EmptyPlaceholder9 {
}
