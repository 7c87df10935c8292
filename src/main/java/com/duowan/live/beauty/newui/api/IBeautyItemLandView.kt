/*
 * Declares how a landscape beauty panel opens and closes a second-level item list for one tab
 * type.
 */
package com.duowan.live.beauty.newui.api

import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.BeautyTabType

import java.util.ArrayList

interface IBeautyItemLandView {
    fun showSecondList(tabType: BeautyTabType, title: String, list: ArrayList<BeautyItemInfo>)
    fun hideSecondList(tabType: BeautyTabType)
}
