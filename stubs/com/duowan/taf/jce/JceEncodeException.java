// Replacement for the maker's in-house JCE library (com.duowan.taf.jce), written for this project.
package com.duowan.taf.jce;

/**
 * Thrown by {@link JceOutputStream} for a value it can't encode (a null element inside a list or
 * map, or an object of a type the codec doesn't know).
 */
public class JceEncodeException extends RuntimeException {
    public JceEncodeException(String message) {
        super(message);
    }
}
