/*
 * Callback the host app supplies to receive a Dart exception message together with its parsed
 * stack frames.
 */
package com.dallevex.hybrid.flutter.oak;

import com.dallevex.hybrid.flutter.dev.StackFrame;

public interface ExceptionHandler {
    void exception(String message, StackFrame[] stackFrames);
}
