/*
 * Unchecked exception that carries only a message and no cause.
 */
package com.dallevex.hybrid.flutter.core;

public class AssertionException extends RuntimeException {
    public AssertionException(String message) {
        super(message);
    }
}
