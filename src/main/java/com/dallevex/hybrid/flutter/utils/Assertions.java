package com.dallevex.hybrid.flutter.utils;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.core.AssertionException;

/**
 * Assertion related utility functions.
 */
public class Assertions {
    /**
     * See {@link #assertCondition(boolean, String)}.
     */
    public static void assertCondition(boolean condition) {
        // Throws with no message; use the two-argument overload when the failure needs context.
        if (!condition) {
            throw new AssertionError();
        }
    }

    /**
     * Throws an {@link AssertionError} if the reference is null, otherwise returns it.
     */
    public static <T> T assertNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new AssertionError();
        }

        // Returning the reference lets a check and an assignment share one expression.
        return reference;
    }

    /**
     * Throws an {@link AssertionException} if the specified condition is false.
     *
     * @param condition The condition.
     * @param message   The message for the exception, if thrown.
     */
    public static void softAssertCondition(boolean condition, String message) {
        // This variant throws AssertionException, not AssertionError;
        // ThreadCenter.assertOnUiThread uses it.
        if (!condition) {
            throw new AssertionException(message);
        }
    }

    /**
     * Throws an {@link AssertionError} if the specified condition is false.
     *
     * @param condition The condition.
     * @param message   The message for the exception, if thrown.
     */
    public static void assertCondition(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    /**
     * Throws an {@link AssertionError} with the given message if the reference is null,
     * otherwise returns it.
     */
    public static <T> T assertNotNull(@Nullable T reference, String message) {
        if (reference == null) {
            throw new AssertionError(message);
        }
        return reference;
    }
}
