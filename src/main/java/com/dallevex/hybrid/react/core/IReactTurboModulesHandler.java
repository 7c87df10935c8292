package com.dallevex.hybrid.react.core;

/**
 * Turbo module switch and the safe-mode retry without them.
 */
public interface IReactTurboModulesHandler {

    /**
     * 是否使用Turbo Modules
     */
    boolean useTurboModule();

    /**
     * 同用户主动触发重启一样，进入 without turbo modules 加载模式
     *
     * @return if true
     */

    boolean enableRetryWithNoTM();

    /**
     * 安全模式逻辑中延迟多少秒来判断RN是否展示出来，
     *
     * @return delay time
     */
    long retryDelayTime();
}
