/*
 * Callback contract for React Native errors, classified by severity, with their message and stack
 * frames.
 */
package com.dallevex.hybrid.react.oak;

import com.facebook.react.devsupport.interfaces.StackFrame;

public interface IFatalErrorHandler {

    enum ExceptionType {
        TYPE_UNKNOWN,
        TYPE_SOFT,
        TYPE_FATAL
    }

    void onFatalError(ExceptionType type, String message, StackFrame[] frames);

}
