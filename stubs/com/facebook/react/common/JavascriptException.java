/*
 * Stand-in for the in-house React Native fork's com.facebook.react.common.JavascriptException: the served
 * react-native 0.69.12 AAR's class (replaced here) plus the fork's getJsStackTrace, which no registry serves.
 */
package com.facebook.react.common;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A JS error that tears the instance down; its message is the JS stack trace.
 */
public class JavascriptException extends RuntimeException implements HasJavascriptExceptionMetadata {

    private @Nullable String extraDataAsJson;

    public JavascriptException(String jsStackTrace) {
        super(jsStackTrace);
    }

    @Override
    public @Nullable String getExtraDataAsJson() {
        return extraDataAsJson;
    }

    public JavascriptException setExtraDataAsJson(@Nullable String extraDataAsJson) {
        this.extraDataAsJson = extraDataAsJson;
        return this;
    }

    /** The JS stack trace, one line a row. */
    public ArrayList<String> getJsStackTrace() {
        return new ArrayList<>(Arrays.asList(getMessage().split("\n")));
    }
}
