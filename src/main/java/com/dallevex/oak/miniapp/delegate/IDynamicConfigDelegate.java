package com.dallevex.oak.miniapp.delegate;

public interface IDynamicConfigDelegate {
    /**
     * Host-side switch and version number for dynamic configuration.
     */
    boolean isEnabled();
    int getConfigVersion();
}
