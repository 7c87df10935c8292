/*
 * Declares a public class with no fields, methods or behaviour.
 */
package app.core;

public class EmptyStub10 {
}
