package com.dallevex.oak.miniapp.delegate;

public interface IDynamicConfigDelegate {
    /**
     * Host-side switch that rejects requesting the mini app list, and the heartbeat interval
     * (milliseconds) from dynamic configuration.
     */
    boolean isRejectRequestMiniAppList();
    long getHeartbeatInterval();
}
