/*
 * Mutable record of one download task: source url, target path, name and suffix, status, total and
 * completed sizes, speed and last update time.
 */
package com.dallevex.live.hyext.common.download

import androidx.annotation.Keep

@Keep
class DownloadTaskEntity {
    var filePath = ""
    var fileName = ""
    var extra: String? = null
    var url = ""
    var taskId: String? = null
    var fileSuffix = ""
    var packageName: String? = null
    var speed: String? = null

    /**
     * 任务状态
     */
    @Keep
    var taskStatus = 0

    /**
     * 总共的文件大小
     */
    @Keep
    var totalSize = 0L
    @Keep
    var completedSize = 0L
   @Keep
    var mLastUpdateTime: Long = 0
}
