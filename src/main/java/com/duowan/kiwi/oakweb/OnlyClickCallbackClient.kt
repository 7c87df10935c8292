/*
 * Filters WebView touches so that taps reach the page but drags do not, and reports each down or
 * move to the parent state.
 */
package com.duowan.kiwi.oakweb

import android.view.MotionEvent
import android.view.View
import app.core.WebViewCallback2
import com.tencent.smtt.sdk.WebView

class OnlyClickCallbackClient(webView: WebView?) : WebViewCallback2(webView) {

    override fun onTouchEvent(event: MotionEvent, view: View): Boolean {
        var r = false
        webView?.run {
            // A down is passed on and reported as true; a move is withheld and reported as false,
            // leaving r false; other actions pass through. A null webView gives false.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    r = super_onTouchEvent(event)
                    this@OnlyClickCallbackClient.parent.notifyStateChanged(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    //move事件不交给WebView处理
                    this@OnlyClickCallbackClient.parent.notifyStateChanged(false)
                }
                else -> r = super_onTouchEvent(event)
            }
        }
        return r
    }
}
