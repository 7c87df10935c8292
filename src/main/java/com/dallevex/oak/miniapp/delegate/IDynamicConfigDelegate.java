package com.dallevex.oak.miniapp.delegate;

public interface IDynamicConfigDelegate {
    /**
     * Host-side switch that rejects requesting the mini app list, and the heartbeat interval
     * (milliseconds) from dynamic configuration.
     */
    boolean isRejectRequestMiniAppList();
    long getHeartbeatInterval();

    /**
     * Host-side switch that stops the mini app list reports; a host that sets none keeps them.
     */
    default boolean isReportDisabled() {
        return false;
    }
}
