/*
 * Unchecked exception whose message holds the Dart error text, returned again by getDartStack.
 */
package com.dallevex.hybrid.flutter.core;

public class DartException extends RuntimeException {
    public DartException(String message) {
        super(message);
    }

    /**
     * 获取Dart的错误信息
     */
    public String getDartStack() {
        return getMessage();
    }
}
