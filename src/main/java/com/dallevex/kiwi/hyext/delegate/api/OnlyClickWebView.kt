/*
 * A KiwiWebView that changes only its callback client: getCallbackClient builds a new
 * OnlyClickCallbackClient bound to this view on every call.
 */
package com.dallevex.kiwi.hyext.delegate.api

import android.content.Context
import android.util.AttributeSet
import com.duowan.kiwi.oakweb.KiwiWebView
import com.duowan.kiwi.oakweb.OnlyClickCallbackClient
import app.core.WebViewCallback2

class OnlyClickWebView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : KiwiWebView(context, attrs, defStyle) {
    override fun getCallbackClient(): WebViewCallback2 {
        return OnlyClickCallbackClient(this)
    }
}
