/*
 * Declares an empty interface with no methods for classes to implement.
 */
package app.core;

public interface MarkerInterface2 {
}
