/*
 * Declares the calls that JavaScript code makes into native code: logging, reading and writing
 * per-module globals, and invoking module methods or actions either synchronously or
 * asynchronously. Only getGlobal and invokeMethod return a value.
 */
package com.dallevex.lizard.jsenginemanager.engine;

/**
 * desc :  JS调用Native能力
 */
public interface ILZEngineJSCallNative {
    public abstract void log(String tag, String message);
    public abstract Object getGlobal(String moduleName, String key);
    public abstract void setGlobal(String moduleName, String key, Object value);
    public abstract Object invokeMethod(String moduleName, String methodName, Object[] objs);
    public abstract void invokeAsyncMethod(String moduleName, String methodName, Object[] objs);
    public abstract void invokeAction(String moduleName, String actionName, Object arg);
    public abstract void invokeAsyncAction(String moduleName, String actionName, Object arg);
}
