/*
 * Unchecked exception for wrong arguments passed to a JS API call; callers can also catch it as
 * its parent type.
 */
package com.dallevex.lizard.component.exceptions;

/** JS Api 调用时传递错误的参数 */
public class JSApplicationIllegalArgumentException extends JSApplicationCausedNativeException {
    public JSApplicationIllegalArgumentException(String message) {
        super(message);
    }

    public JSApplicationIllegalArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
