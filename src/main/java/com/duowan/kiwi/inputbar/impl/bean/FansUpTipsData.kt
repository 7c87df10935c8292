/*
 * Builds the list of input-bar tips that offer a fan upgrade, one bean per tip that applies, with
 * its icon, text and button action. Whether each tip applies is decided by isShowFansUpTip and
 * isShowSuperFansPlusUpTip, and every button first hides the public text container and then
 * navigates.
 */
package com.duowan.kiwi.inputbar.impl.bean

import app.core.ListUtils
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.common.event.BadgeEvent
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.inputbar.impl.InputBarUI
import com.duowan.kiwi.inputbar.impl.R

/**
 * 铁粉，超铁展示气泡挽留文案
 */
object FansUpTipsData {

    @JvmStatic
    fun getDataList(): ArrayList<FansUpTipsBean> {
        val dataList = arrayListOf<FansUpTipsBean>()
        // The two checks are independent, so the list can hold zero, one or two beans, and the fan
        // tip comes first when both apply.
        if (isShowFansUpTip()) {
            val tipText = BaseApp.gContext.getString(R.string.input_bar_fans_tips)
            val btn = BaseApp.gContext.getString(R.string.input_bar_fans_action)
            ListUtils.add(dataList, FansUpTipsBean(com.duowan.kiwi.common.R.drawable.ic_mobile_input_bar_iron,
                tipText,
                btn,
                onClickListener@{
                    // The container is hidden before the badge page or activation page opens. When
                    // getInstance returns null, only the navigation step runs.
                    InputBarUI.getInstance()?.pubTextContainer?.setVisible(false)
                    ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(BadgeEvent.OpenFansBadgeFragment.PageSelected.ANCHOR_FANS))
                }))
        }
        if (isShowSuperFansPlusUpTip()) {
            val tipText = BaseApp.gContext.getString(R.string.input_bar_super_fans_plus_tips)
            val btn = BaseApp.gContext.getString(R.string.input_bar_super_fans_plus_action)
            ListUtils.add(dataList, FansUpTipsBean(com.duowan.kiwi.common.R.drawable.ic_mobile_input_bar_super,
                tipText,
                btn,
                onClickListener@{
                    InputBarUI.getInstance()?.pubTextContainer?.setVisible(false)
                    RouterHelper.openSuperFansPlusActivatePage(BaseApp.gContext)
                }))
        }

        return dataList
    }
}
