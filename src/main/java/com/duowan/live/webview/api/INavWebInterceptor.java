/*
 * Hook that is offered a launch first and returns true to take it over.
 */
package com.duowan.live.webview.api;

import android.content.Context;

public interface INavWebInterceptor {
    boolean onInterceptor(Context context, WebViewInfo info);
}
