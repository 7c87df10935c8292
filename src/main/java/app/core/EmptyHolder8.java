/*
 * An empty class with no members or behaviour.
 */
package app.core;

public class EmptyHolder8 {
}
