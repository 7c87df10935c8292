/*
 * Event types carrying the IHYWebView whose page appeared or disappeared.
 */
package com.duowan.hybrid.webview.event

import com.dallevex.hybrid.webview.IHYWebView

class HYWebViewLifeCycleEventEntity {
    //监听页面的生命周期
    class HYWebOnAppearEvent(val web:IHYWebView)

    class HYWebOnDisAppearEvent(val web:IHYWebView)
}
