/*
 * Receives each DownloadTaskEntity whenever its download status or progress changes.
 */
package com.dallevex.live.hyext.common.download

/**
 * 下载回调
 */
interface IDownloadListener {
    fun updateData(entity: DownloadTaskEntity)
}
