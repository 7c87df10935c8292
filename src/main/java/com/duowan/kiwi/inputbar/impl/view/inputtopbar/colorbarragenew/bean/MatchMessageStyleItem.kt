/*
 * A message style unlocked by level: authentication compares the current level reported by
 * IMatchBadgeModule with the level given at construction. A failed check reports a failed
 * click/danmu_color event and shows a toast built from a string formatted with that required
 * level. The chosen style is kept as the recorded selection, and neither avatar nor prefix is
 * shown.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean

import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.badge.IMatchBadgeModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.R
import app.core.MapUtils
import app.core.ServiceCenter2

class MatchMessageStyleItem constructor(textColor: Int, formatId: Long, val level: Int) : MessageStyleItem(textColor, formatId,MessageStyleItem.MessageStyle.MESSAGE_STYLE_MATCH, messageStyleInfo = null) {

    override fun authenticateMessageStyle(): Boolean {
        // The comparison is inclusive: with level 3, a current level of 3 passes and 2 fails.
        return ServiceCenter2.getService(IMatchBadgeModule::class.java).getCurrentLevel() >= level
    }

    override fun getPubContainerTextColor(): Int {
        return textColor
    }

    override fun showTipOnError() {
        val props = mutableMapOf<String, String>()
        MapUtils.put(props, "status", "2") //失败
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", props)
        ToastUtil.showToast(BaseApp.gContext.getString(R.string.messageStyle_MatchMessageStyle_Toast,level))
    }

    override fun needRecordSelection(): Boolean {
        return true
    }

    override fun needShowAvatarInInput(): Boolean {
        return false
    }

    override fun needShowPrefix(): Boolean {
        return false
    }
}
