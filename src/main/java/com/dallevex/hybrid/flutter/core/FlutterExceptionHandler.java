package com.dallevex.hybrid.flutter.core;

import com.dallevex.hybrid.flutter.dev.StackFrame;

/**
 * Receives errors from both native threads and Dart code execution.
 */
public interface FlutterExceptionHandler {
    /**
     * 其他线程未捕获的异常
     *
     * @param thread 发生异常的线程
     * @param detail 异常内容
     */
    void uncaughtException(Thread thread, Throwable detail);

    /**
     * Dart代码执行异常
     *
     * @param exceptionType 异常类型
     * @param exception     异常内容
     * @param stack         异常栈
     */
    void dartException(String exceptionType, DartException exception, StackFrame[] stack);

}
