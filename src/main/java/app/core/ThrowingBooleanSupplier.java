/*
 * Boolean-returning supplier whose single method may throw any checked exception.
 */
package app.core;

public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
