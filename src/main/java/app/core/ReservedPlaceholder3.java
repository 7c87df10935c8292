/*
 * Declares an empty public class with no declared fields or methods.
 */
package app.core;

public class ReservedPlaceholder3 {

}
