/*
 * Declares one start method that takes ad info text, a CallBack and a
 * ViewAbilityHandler.MonitorType.
 */
package app.core;

import cn.com.mma.mobile.tracking.api.ViewAbilityHandler;
import cn.com.mma.mobile.tracking.viewability.origin.CallBack;

public interface ViewabilityListener {
    void start(String adInfo, CallBack callback, ViewAbilityHandler.MonitorType monitorType);
}
