/*
 * Stand-in for the in-house React Native fork's com.facebook.react.common.JavascriptSoftException, which the served react-native 0.69.12 AAR
 * lacks and no registry serves. Only the members the app calls.
 */
package com.facebook.react.common;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A JS error that the fork reports without tearing the instance down (a soft crash), beside
 * {@link JavascriptException} for fatal ones.
 */
public class JavascriptSoftException extends RuntimeException {

    public JavascriptSoftException(String jsStackTrace) {
        super(jsStackTrace);
    }

    /** The JS stack trace, one line a row. */
    public ArrayList<String> getJsStackTrace() {
        return new ArrayList<>(Arrays.asList(getMessage().split("\n")));
    }
}
