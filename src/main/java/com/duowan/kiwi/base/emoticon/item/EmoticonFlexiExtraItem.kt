/*
 * Describes an emoticon's extra flexi resource for download: its URL gets a host suffix, it uses
 * the EXTEND type, and it needs no zip.
 */
package com.duowan.kiwi.base.emoticon.item

import com.duowan.HUYA.ExpressionEmoticon
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import app.core.HostSuffixHelper

class EmoticonFlexiExtraItem(emoticon: ExpressionEmoticon) :
    EmoticonBaseItem(
        emoticon,
        HostSuffixHelper.appendSuffixToHost(emoticon.sExtraFlexiUrl),
        ResDownloadItem.PropType.EXTEND
    ) {
    override fun isRequireZip(): Boolean {
        return false
    }
}
