/*
 * Exposes big-card live preview reporting as a service: each of the four methods forwards its
 * entry, column, section name, position and UserRecItem unchanged to the matching homepage report
 * helper, and the end report also passes the preview duration through. Nothing is stored here, so
 * calls can come in any order.
 */
package com.duowan.tool

import com.duowan.HUYA.UserRecItem
import com.duowan.base.report.tool.IBigCardLivePreviewReport
import com.duowan.helper.homepage.reportClickAvatar
import com.duowan.helper.homepage.reportClickSubscribe
import com.duowan.helper.homepage.reportEndPreview
import com.duowan.helper.homepage.reportStartPreview
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class BigCardLivePreviewReport : AbsXService(), IBigCardLivePreviewReport {

    override fun reportBigCardClickAvatar(entry: String?, column: String?, sectionName: String?,position:Int,item: UserRecItem) {
        reportClickAvatar(entry,column,sectionName,position,item)
    }

    override fun reportBigCardClickSubscribe(entry: String?, column: String?, sectionName: String?,position:Int,item: UserRecItem) {
        reportClickSubscribe(entry,column,sectionName,position,item)
    }

    override fun reportBigCardLiveEnd(entry: String?, column: String?, sectionName: String?,position:Int,item: UserRecItem,duration: Long) {
        reportEndPreview(entry,column,sectionName,position,item,duration)
    }

    override fun reportBigCardLiveStart(entry: String?, column: String?, sectionName: String?,position:Int,item: UserRecItem) {
        reportStartPreview(entry,column,sectionName,position,item)
    }

}
