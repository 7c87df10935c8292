/*
 * Declares an empty abstract class, usable only through subclasses.
 */
package app.core;

public abstract class EmptyHolderBase {
}
