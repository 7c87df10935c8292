/*
 * Class with no fields or methods, so instances hold no state.
 */
package app.core;

public class Placeholder {
}
