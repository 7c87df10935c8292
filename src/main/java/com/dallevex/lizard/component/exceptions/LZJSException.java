/*
 * Unchecked exception the SDK throws for JS-side errors, carrying only a message.
 */
package com.dallevex.lizard.component.exceptions;

/** JS 侧错误，SDK 抛出 */
public class LZJSException extends RuntimeException {

    public LZJSException(String msg) {
        super(msg);
    }
}
