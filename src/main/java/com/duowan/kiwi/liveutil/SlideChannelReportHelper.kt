/*
 * Marks a ref node after a channel slide. A source-type change clears its inner previous location
 * and marks a page change; otherwise it marks an inner source click.
 */
package com.duowan.kiwi.liveutil

import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo

object SlideChannelReportHelper {
    const val TAG = "SlideChannelReportHelper"


    /**
     *
     * @param isSourceTypeChanged 是否是源类型切换
     * @param refInfo 当前Ref节点信息
     */
    @JvmStatic
    fun markPreLocationBySourceType(isSourceTypeChanged: Boolean, refInfo: RefInfo) {
        if (isSourceTypeChanged) {
            refInfo.innerprelocation = ""
            RefManager.getInstance().markChangePage(refInfo)
        } else {
            RefManager.getInstance().markInnerSourceClick(refInfo)
        }
    }

}
