// Replacement for the maker's in-house JCE library (com.duowan.taf.jce), written for this project.
package com.duowan.taf.jce;

/**
 * Thrown by {@link JceInputStream} when the bytes can't be decoded: a required tag is absent, a
 * field has a type the reader can't convert to the requested one, or the data ends early.
 */
public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
