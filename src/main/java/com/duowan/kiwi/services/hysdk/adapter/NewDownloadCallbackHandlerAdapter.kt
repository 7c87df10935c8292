package com.duowan.kiwi.services.hysdk.adapter

import android.os.Handler
import app.core.DownloadCallbackDispatcher2
import com.dallevex.downloadmanager.callback.NewDownloadCallback

/**
 * One caller's callback bound to the caller's handler: each event runs on that handler's thread
 * (or directly when there is none, or when already on it), the same rule DownloadCallbackDispatcher2
 * applies to every callback it holds.
 */
class NewDownloadCallbackHandlerAdapter(handler: Handler?, callback: NewDownloadCallback) : DownloadCallbackDispatcher2() {
    init {
        addCallback(handler, callback)
    }
}
