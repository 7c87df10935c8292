package com.dallevex.hybrid.react.core;

import java.util.Map;

/**
 * Sandbox size-check interval, clean permission and engine upgrade config.
 */
public interface ISandboxCleanStrategyHandler {


    /**
     * 检查沙盒目录中的文件大小间隔
     *
     * @return size
     */
    int checkSize();

    /**
     * 是否能清理
     *
     * @return boolean
     */
    boolean isNeedClean();

    /**
     * 扩展引擎升级机制的dynamic配置
     */
    Map<String, String> getDynamicConfig();
}
