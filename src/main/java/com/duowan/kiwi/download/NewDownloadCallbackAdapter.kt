/*
 * Empty implementation of NewDownloadCallbackEx in which every callback here has an empty body, so
 * a subclass overrides only the events it needs and the rest are ignored.
 */
package com.duowan.kiwi.download

import com.dallevex.downloadmanager.NewDownloadInfo
import com.dallevex.downloadmanager.callback.NewDownloadCallbackEx

/**
 * Kotlin classes are final by default, so the class must be open to allow subclassing.
 */
open class NewDownloadCallbackAdapter : NewDownloadCallbackEx {
    /**
     * Every callback receives a nullable NewDownloadInfo, so overriding code must handle a null
     * info.
     */
    override fun onConnecting(info: NewDownloadInfo?) {

    }

    override fun onDownloadUseFileCache(info: NewDownloadInfo?, total: Long) {

    }

    override fun onDownloadDelay(info: NewDownloadInfo?, delayMs: Long) {

    }

    override fun onProgress(info: NewDownloadInfo?, current: Long, total: Long) {

    }

    override fun onStart(info: NewDownloadInfo?, continueDownload: Boolean) {

    }

    override fun onPause(info: NewDownloadInfo?) {

    }

    override fun onSuccess(
        info: NewDownloadInfo?,
        downloadDirPath: String?,
        downloadFileName: String?,
        size: Long
    ) {

    }

    override fun onFailed(info: NewDownloadInfo?, reason: String?) {

    }

    override fun onCancel(info: NewDownloadInfo?) {

    }

    override fun onConnected(info: NewDownloadInfo?, total: Long, isRangeSupport: Boolean) {

    }

    override fun onFileAlreadyExist(
        info: NewDownloadInfo?,
        downloadDirPath: String?,
        downloadFileName: String?
    ) {

    }

    /**
     * Unlike onFailed, which gets only a reason, this callback also receives the specific URL that
     * failed.
     */
    override fun onUrlFailed(info: NewDownloadInfo?, url: String?, reason: String?) {

    }
}
