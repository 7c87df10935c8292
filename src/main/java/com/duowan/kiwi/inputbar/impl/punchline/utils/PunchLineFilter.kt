/*
 * Narrows an emoji list to the entries the emoticon module can already resolve. Items whose
 * emoticon data is not yet available stay hidden until a later pass runs after a package finishes
 * downloading.
 */
package com.duowan.kiwi.inputbar.impl.punchline.utils

import com.duowan.HUYA.EmojiInfo
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import app.core.ListUtils
import app.core.ServiceCenter2

object PunchLineFilter {
    private const val TAG = "PunchLineFilter"

    /**
     * 过滤需要下载后才展示的段子。
     *
     * 在表情包下载完成后，重新过滤未下载完成的item
     */
    fun filterNotDownloadSuccessItem(emojiInfos: List<EmojiInfo>?): List<EmojiInfo> {

        // A null input gives an empty list. Only entries with iType 1 or 2 can pass, and every
        // other type is dropped. A type 1 or 2 entry is kept only when getEmoticonById returns
        // non-null for its sId.
        val result = mutableListOf<EmojiInfo>()
        if (emojiInfos != null) {
            val emojiInfoFilter = mutableListOf<EmojiInfo>()
            emojiInfos.forEach { emojiInfo ->
                if (emojiInfo.iType == 1 || emojiInfo.iType == 2) {
                    val emoticonById = ServiceCenter2.getService(IEmoticonComponent::class.java).module.getEmoticonById(emojiInfo.sId)
                    if (emoticonById != null) {
                        emojiInfoFilter.add(emojiInfo)
                    }
                }
            }
            emojiInfoFilter.forEach { item ->
                ListUtils.add(result, item)
            }
        }
        KLog.info(TAG, "[filterNotDownloadSuccessItem]result = $result")
        return result
    }
}
