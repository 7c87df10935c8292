/*
 * Unchecked exception the SDK throws for JS application errors, built from a message alone or from
 * a message with a nullable cause.
 */
package com.dallevex.lizard.component.exceptions;

import androidx.annotation.Nullable;

/** JS 应用错误，SDK 抛出 */
public class JSApplicationCausedNativeException extends RuntimeException {
    public JSApplicationCausedNativeException(String message) {
        super(message);
    }

    public JSApplicationCausedNativeException(@Nullable String msg, @Nullable Throwable cause) {
        super(msg, cause);
    }
}
