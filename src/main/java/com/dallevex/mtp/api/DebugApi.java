package com.dallevex.mtp.api;

/**
 * 调试接口：debug 包下直接崩溃以暴露问题
 */
public interface DebugApi {

    void crashIfDebug(String format, Object... args);

    void crashIfDebug(Throwable t, String format, Object... args);

    /**
     * cond 为 false 时才崩溃
     */
    void crashIfDebug(boolean cond, String format, Object... args);
}
