/*
 * Contract for a panel container that is told when its visibility changes.
 */
package com.dallevex.oak.miniapp.container;

public interface IMiniAppPanelContainer {

    void notifyVisibilityChange(boolean isVisible);
}
