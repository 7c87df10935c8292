/*
 * Applies a selection on the beauty page to the shared cache, the settings view and the stream.
 * initData seeds the cache with the saved beauty key and last style. onBeautyItemSelect sends
 * style-tab items to onSwitchStyleType and other items to onSwitchBeautyType; each sets the
 * seekbar range and values and updates the cache, and sends effects unless onlyUi is set. A null
 * item hides the seekbars and, when the saved style is none_style_id, resets the cache to the
 * no-beauty state.
 */
package com.duowan.live.beauty.newui.manager

import com.duowan.ark.ArkUtils
import com.duowan.auk.util.L
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.data.BeautyStyleInfo
import com.duowan.live.beauty.newui.BaseBeautySetContainer
import com.duowan.live.beauty.newui.api.IBeautySettingView
import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.BeautyTabType
import com.duowan.live.beauty.newui.data.SettingCacheInfo
import com.duowan.live.beauty.style.BeautyStyleDataManager
import com.dallevex.live.beauty.base.event.BeautyStreamEvent
import app.core.BeautyEffectHelper
import app.core.BeautyValueConverter

/**
 * 美颜页面选定某一项的管理器
 */
class BeautyStyleSelectManager(private val mCache: SettingCacheInfo,
                               private val mSettingView: IBeautySettingView) {

    companion object {
        var TAG = "BeautySelectManager"
    }


    fun initData() {
        var beautyType = ChannelBeautyConfig.getCurrentBeautyKey()
        mCache.mCurrentBeautyType = beautyType
        // The previous type is seeded only once, on the first init while it is null or empty.
        if (mCache.mPreBeautyType.isNullOrEmpty()) {
            mCache.mPreBeautyType = mCache.mCurrentBeautyType
        }

        val styleId = ChannelBeautyConfig.getLastBeautyStyleNew()
        mCache.mCurrentStyleID = styleId
        mCache.mBeautyStyleBean = BeautyStyleDataManager.INSTANCE.getBeautyStyleInfo(mCache.mCurrentStyleID)
    }

    fun onBeautyItemSelect(data: BeautyItemInfo?, onlyUi: Boolean) {
        L.info(TAG, "onBeautyItemSelect onlyUi $onlyUi,$data")
        // Selections are ignored unless the beauty page is the current page.
        if (mCache.mCurrentPageId != BaseBeautySetContainer.BEAUTY) return
        if (data == null) {
            // The cache is cleared only when the saved style is none; otherwise it keeps its
            // previous selection while the seekbars are hidden.
            if (ChannelBeautyConfig.getLastBeautyStyleNew() == "none_style_id") {
                mSettingView.setBeautyZero()
                mCache.mBeautyStyleBean = null
                mCache.mCurrentBeautySelect = null
                mCache.mCurrentStyleID = "none_style_id"
                mCache.mCurrentID = "face_none"
            }
            mSettingView.hideAllAdjustSb()
            mSettingView.switchBeauty(false)
        } else {
            if (data.tabType == BeautyTabType.STYLE) {
                onSwitchStyleType(data, onlyUi)
                mSettingView.switchBeauty(true)
            } else {
                onSwitchBeautyType(data, onlyUi)
            }
            // The cache is updated after the switch, so onSwitchBeautyType can still compare
            // against the previous selection.
            mCache.mCurrentBeautySelect = data
            mCache.mCurrentID = data.id
        }
    }

    private fun onSwitchBeautyType(data: BeautyItemInfo, onlyUi: Boolean) {
        var beautyType = data.id
        val last = mCache.mCurrentBeautySelect
        val change = true
        // thin_face resolves to the currently chosen thin-face sub-type key, which is then used
        // for the range, the stored values and the effect.
        if ("thin_face" == beautyType) {
            beautyType = ChannelBeautyConfig.getThinFaceKey().getCurrentType()
        }
        // Reselecting the same item with effects on returns early; an onlyUi refresh always
        // redraws the seekbar.
        if (beautyType == last?.id && !onlyUi) {
            return
        }
        mSettingView.onlyShowAdjustValue()
        setBeautyProgressRange(beautyType)
        val persent = ChannelBeautyConfig.getBeautyPercent(beautyType)
        val progress = ChannelBeautyConfig.getBeautyValue(beautyType)
        val per = BeautyValueConverter.percentToValue(beautyType, persent)
        mSettingView.setSbAdjustValue(per, progress, change, false)
        mCache.mCurrentBeautyType = beautyType
        //仅刷新UI的时候，不要发效果
        if (!onlyUi) {
            BeautyEffectHelper.applyBeautyType(beautyType, mCache.isLivePreviewMode)
        }
    }

    private fun onSwitchStyleType(data: BeautyItemInfo, onlyUi: Boolean) {
        //选择 自定义
        if ("custom_style_id" == data.id) {
            // Custom style hides the seekbars and drops the style bean, but still sends
            // BooleanState(true) below unless onlyUi.
            mSettingView.hideAllAdjustSb()
            mCache.mBeautyStyleBean = null
            mCache.mCurrentStyleID = "custom_style_id"
        } else {

            val dataInfo = data.data as? BeautyStyleInfo
            // An item without BeautyStyleInfo data falls back to custom and returns before the
            // BooleanState event.
            if (dataInfo == null) {
                L.info(TAG, "-------onSwitchStyleType ,but not BeautyStyleInfo${data.id}")
                mCache.mBeautyStyleBean = null
                mCache.mCurrentStyleID = "custom_style_id"
                return
            }
            setStyleProgressRange()
            // 没有保存过的进度时用风格的默认值
            var savedFaceProgress = ChannelBeautyConfig.getSavedStyleProgress(data.id)
            // A negative saved value means nothing was saved: a saved -1 is replaced by the
            // style's faceValue.
            if (savedFaceProgress < 0) {
                savedFaceProgress = dataInfo.faceValue
            }
            // Face progress is looked up by data.id, but makeup progress by dataInfo.styleId.
            var savedMakeupProgress = ChannelBeautyConfig.getSavedStyleMakeupProgress(dataInfo.styleId)
            if (savedMakeupProgress < 0) {
                savedMakeupProgress = dataInfo.makeupValue
            }

            // The manager's copy of the style, when present, supplies the default values, but the
            // saved progress values still come from the item.
            var finalOtherData = BeautyStyleDataManager.INSTANCE.getBeautyStyleInfo(data.id)
            if (dataInfo.filter == null && dataInfo.makeup == null) {
                // 无滤镜、无美妆时只显示一个调节条
                mSettingView.onlyShowAdjustValue()
                var toUseFaceDefaultValue = dataInfo.faceValue
                if (finalOtherData != null) {
                    toUseFaceDefaultValue = finalOtherData.faceValue
                }
                // The fourth argument is true for the face value and false for the makeup value in
                // the calls below.
                mSettingView.setSbAdjustValue(savedFaceProgress, toUseFaceDefaultValue, true, true)
            } else {
                mSettingView.showAdjustTwoSeekbar()
                var toUseFaceDefaultValue = dataInfo.faceValue
                var toUseMarkDefaultValue = dataInfo.makeupValue
                if (finalOtherData != null) {
                    toUseFaceDefaultValue = finalOtherData.faceValue
                    toUseMarkDefaultValue = finalOtherData.makeupValue
                }
                mSettingView.setSbAdjustValue(savedFaceProgress, toUseFaceDefaultValue, true, true)
                mSettingView.setSbAdjustValue(savedMakeupProgress, toUseMarkDefaultValue, true, false)
                // The filter id and type are cached only for styles that have a filter.
                if (dataInfo.filter != null) {
                    mCache.mCurrentFilterId = dataInfo.filter.id
                    mCache.mCurrentFilterType = ChannelBeautyConfig.getCurrentFilterBean()
                }
            }
            mCache.mBeautyStyleBean = dataInfo
            mCache.mCurrentStyleID = dataInfo.styleId

        }

        // Sent for custom and valid styles alike; onlyUi refreshes send nothing.
        if (!onlyUi) ArkUtils.send(BeautyStreamEvent.BooleanState(true))//选择风格的时候，要接着发true

    }

    private fun setBeautyProgressRange(beautyType: String) {
        // 部分美颜项的值域是-50~50
        if (BeautyConfigManager.getInstance().isBeautyEnabled(beautyType)) {
            mSettingView.setSbAdjustRange(-50, 50, false)
        } else {
            mSettingView.setSbAdjustRange(0, 100, false)
        }
    }

    private fun setStyleProgressRange() {
        // Style strength always uses 0..100, regardless of the beauty type.
        mSettingView.setSbAdjustRange(0, 100, false)
    }

}
