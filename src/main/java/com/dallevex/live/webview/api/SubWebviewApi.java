/*
 * Static wrappers that set and read the shared pendingFlag in WebProperties, treated as a
 * cookie-set marker.
 */
package com.dallevex.live.webview.api;

import app.core.WebProperties;

public class SubWebviewApi {

    public static void setCookieIsSet(boolean value) {
        WebProperties.pendingFlag.set(value);
    }

    public static boolean isCookieSet() {
        return WebProperties.pendingFlag.get();
    }

}
