/*
 * Checked exception that carries only a message, which it passes to Exception.
 */
package com.dallevex.gifmaker;

public class GifEncodeException extends Exception {
    public GifEncodeException(String s){
        super(s);
    }
}
