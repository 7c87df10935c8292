/*
 * Unchecked exception that wraps any other exception as its cause, so callers need not declare it.
 */
package com.duowan.jce.wup;

public class ObjectCreateException extends RuntimeException {
    public ObjectCreateException(Exception exc) {
        super(exc);
    }
}
