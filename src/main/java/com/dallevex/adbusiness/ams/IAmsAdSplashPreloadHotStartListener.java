/*
 * Empty interface with no methods for hot-start splash preload listeners.
 */
package com.dallevex.adbusiness.ams;

public interface IAmsAdSplashPreloadHotStartListener {
}
