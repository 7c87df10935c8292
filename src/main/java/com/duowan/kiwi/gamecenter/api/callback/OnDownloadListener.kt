/*
 * Single-method callback, called with no arguments to signal a download.
 */
package com.duowan.kiwi.gamecenter.api.callback

interface OnDownloadListener {
    fun onDownload()
}
