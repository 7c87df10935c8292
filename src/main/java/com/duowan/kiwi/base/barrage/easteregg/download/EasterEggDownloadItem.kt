/*
 * Describes an easter-egg resource for the resource downloader, stored under /.easterEgg as a
 * basic prop of default type.
 */
package com.duowan.kiwi.base.barrage.easteregg.download

import com.duowan.HUYA.MessageEasterEgg
import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem

class EasterEggDownloadItem : ResDownloadItem {
    constructor(easterEgg: MessageEasterEgg) : super(easterEgg.iId, easterEgg.sEffect, ResDownloadItem.PropType.BASIC,"/.easterEgg")

    /**
     * Built from an id alone, with an empty string in place of the effect.
     */
    constructor(id: Int) : super(id, "", ResDownloadItem.PropType.BASIC,"/.easterEgg")

    override fun resType(): ResType = ResType.Default
}
