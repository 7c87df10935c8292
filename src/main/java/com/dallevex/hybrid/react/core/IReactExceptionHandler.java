package com.dallevex.hybrid.react.core;

import androidx.annotation.Nullable;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;

import java.util.Map;

/**
 * Receives JS errors split by severity; tags and extras may be null, so implementations must check
 * them.
 */
public interface IReactExceptionHandler {

    /**
     * 致命异常处理
     *
     * @param exception e
     * @param tags      tags
     * @param extras    extras
     */
    void fatal(JavascriptException exception, @Nullable Map<String, String> tags,
               @Nullable Map<String, Object> extras);

    /**
     * 非崩溃异常处理
     *
     * @param exception e
     * @param tags      tags
     * @param extras    extras
     */
    void soft(JavascriptSoftException exception, @Nullable Map<String, String> tags,
              @Nullable Map<String, Object> extras);

    /**
     * 异常处理
     *
     * @param e      e
     * @param tags   tags
     * @param extras extras
     */
    void unknown(Throwable e, @Nullable Map<String, String> tags,
                 @Nullable Map<String, Object> extras);
}
