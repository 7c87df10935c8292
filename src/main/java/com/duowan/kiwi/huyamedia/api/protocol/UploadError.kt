/*
 * Unchecked exception carrying an error code and message, plus successful upload items (default
 * empty).
 */
package com.duowan.kiwi.huyamedia.api.protocol

import com.duowan.kiwi.base.upload.data.UploadItem

class UploadError(
    val errCode: Int,
    val errMsg: String,
    var successList: List<UploadItem> = emptyList()
) : RuntimeException(errMsg)
