/*
 * Receives a download job's url when it finishes or times out.
 */
package com.dallevex.live.prop.diy

interface IDownloaderListener {
    fun onDownloadFinish(url: String)
    fun onTimeout(url: String)
}
