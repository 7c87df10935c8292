/*
 * Mutable state for the beauty settings panel: current filter, page, style and beauty type, the
 * last selection, and preview flags. Fields start at fixed defaults, so a new instance begins with
 * no filter and the beauty page.
 */
package com.duowan.live.beauty.newui.data

import com.duowan.ark.ArkValue
import com.duowan.live.beauty.data.BeautyStyleInfo
import com.duowan.live.beauty.newui.BaseBeautySetContainer
import com.duowan.live.bean.LiveBeautyFilterConfigBean

class SettingCacheInfo {
    var mCurrentFilterId: String = "filter_none"
    var mCurrentFilterType: LiveBeautyFilterConfigBean
    /**
     * Runs when the object is constructed and reads a string resource, so ArkValue.gContext must
     * already be set up. The result pairs that name with the "filter_none" id used by
     * mCurrentFilterId.
     */
    init{
        val name = ArkValue.gContext.resources.getString(2131823380)
        mCurrentFilterType = LiveBeautyFilterConfigBean(name,"filter_none")
    }
    var mCurrentPageId: Int = BaseBeautySetContainer.BEAUTY
    var mCurrentStyleID: String = ""
    var mPreBeautyType: String = "" //风格切换美颜取消高亮使用
    var mCurrentBeautyType: String = "face_none"
    var mCurrentID: String = ""  // 之前点击的图标 根据该id 刷新滤镜 风格列表
    var mCurrentBeautySelect: BeautyItemInfo? = null //用于滤镜/风格切换到美颜时反显
    var mBeautyStyleBean: BeautyStyleInfo? = null
    var mReportLeftStyleStrength : Int = 0//进入直播间记录的风格度
    var mNeedOutDismiss: Boolean = true //是否需要取消美妆的选择
    var isLivePreviewMode = false
    var mContrastIconGone = false
}
