/*
 * Declares the single callback used to hand a caught Throwable to a handler.
 */
package com.dallevex.hybrid.webview.exception;

/**
 * 崩溃处理
 */
public interface IExceptionHandler {

    void exception(Throwable t);
}
