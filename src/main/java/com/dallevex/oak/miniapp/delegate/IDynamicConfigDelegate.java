package com.dallevex.oak.miniapp.delegate;

public interface IDynamicConfigDelegate {
    /**
     * Host-side switch and version number for dynamic configuration.
     */
    boolean isEnabled();
    int getConfigVersion();

    /**
     * 小程序心跳间隔（毫秒），宿主未配置时为 120s
     */
    default long getHeartbeatInterval() {
        return 1000L * 120;
    }
}
