/*
 * Holds the log tag shared by the dynamic routing log lines.
 */
package com.dallevex.live.router.dynamicrouter.api;

public interface DynamicRouterConstants {
    /**
     * 输出log关键字
     */
    String LOG_TAG = "DynamicRouter";
}
