/*
 * Describes one activity animation download, passing its resource id and zip URL to the base item;
 * its folder joins the ACTIVITY_ANIM directory and that id, so each activity gets its own folder.
 */
package com.duowan.kiwi.noble.impl.download.item

import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import com.duowan.kiwi.noble.api.entity.ActivityEffectItem
import com.duowan.kiwi.noble.impl.download.NobleDownloadManager.NobleResDownloadType

/**
 *  贵族节日活动动效
 */
internal class ActivityAnimDownloadItem(
    val item: ActivityEffectItem
) : ResDownloadItem(item.resourceId, item.zipUrl, ResDownloadItem.PropType.BASIC,
    BaseNobleResDownloadItem.getDirName()) {

    override fun getItemDirName(): String {
        return "${NobleResDownloadType.ACTIVITY_ANIM.getDir()}_${item.resourceId}"
    }

    override fun resType(): ResType {
        return ResType.Privilege
    }
}
