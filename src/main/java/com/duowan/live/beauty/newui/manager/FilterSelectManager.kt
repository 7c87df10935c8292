/*
 * Handles the filter page: choosing a filter, dragging its strength slider, and entering the page.
 * The current filter bean and id live in the shared SettingCacheInfo; initData reloads them from
 * ChannelBeautyConfig, and onSwitchFilterType updates them. Each change saves the filter or its
 * percent and sends a FilterConfigWeight event through ArkUtils, with progress converted to a
 * float. Most changes also tell the owner to switch the style to custom, and reports go through
 * BeautyReportHelper. mSettingView shows a single 0–100 adjust slider, or hides all sliders for
 * "filter_none" or an unusable filter.
 */
package com.duowan.live.beauty.newui.manager

import com.duowan.ark.ArkUtils
import com.duowan.auk.util.L
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.filter.BeautyFilterManager
import com.duowan.live.beauty.newui.BaseBeautySetContainer
import com.duowan.live.beauty.newui.api.IBeautySettingView
import com.duowan.live.beauty.newui.api.ICommCallback
import com.duowan.live.beauty.newui.data.SettingCacheInfo
import com.duowan.live.bean.LiveBeautyFilterConfigBean
import com.dallevex.live.beauty.base.event.BeautyStreamEvent
import app.core.BeautyFilterPaths
import app.core.BeautyReportHelper

/**
 * 滤镜管理类
 */
internal class FilterSelectManager(
    cache: SettingCacheInfo,
    settingView: IBeautySettingView,
    setCallback: ICommCallback
) :
    BaseSetManager(cache, settingView, setCallback) {
    companion object {
        const val TAG = "FilterSelectManager"
    }

    /**
     * Reads the saved percent for this filter id through getDefaultFilterPercent.
     */
    private fun getFilterTypeProgress(filterType: String): Int {
        return ChannelBeautyConfig.getDefaultFilterPercent(filterType)
    }

    /**
     * 当 滤镜 的类型发生改变时
     */
    private fun onFilterTypeSelected(
        filterConfigBean: LiveBeautyFilterConfigBean
    ) {
        // The filter is saved as the last one before its percent is read, and that same percent is
        // used for both the engine weight and the report.
        ChannelBeautyConfig.setLastFilter(filterConfigBean)
        val progress = ChannelBeautyConfig.getDefaultFilterPercent(filterConfigBean.id)
        val defaultFloat = BeautyConfigManager.getInstance().toFloatPercent(progress) //获取滤镜的输出进度值
        ArkUtils.send(
            BeautyStreamEvent.FilterConfigWeight(
                filterConfigBean,
                defaultFloat
            )
        )
        //加入上报触发打点
        BeautyReportHelper.reportFilterSelection(filterConfigBean, mCache.isLivePreviewMode ,progress)
    }


    /**
     * The slider is fixed to 0..100, placed at the saved percent, with the filter's default
     * percent as the second value.
     */
    private fun onFilterUi(id: String) {
        val progress = getFilterTypeProgress(id)
        val filterDefaultPercent = ChannelBeautyConfig.getFilterDefaultPercent(id)
        mSettingView.onlyShowAdjustValue()
        mSettingView.setSbAdjustRange(0, 100, false)
        mSettingView.setSbAdjustValue(progress, filterDefaultPercent, true, false)
    }

    /**
     * Overwrites the cached filter with the saved one; onSwitchPage calls this first so the page
     * starts from the saved state.
     */
    override fun initData() {
        val beauty = ChannelBeautyConfig.getCurrentFilterBean()
        mCache.mCurrentFilterType = beauty
        mCache.mCurrentFilterId = beauty.id
    }


    override fun onProgressChanged(
        progress: Int,
        fromSbAdjustValue: Boolean,
        isDragEnd: Boolean
    ): Boolean {
        // Only the adjust slider is handled. The method returns false for other sources or when no
        // filter is cached, and true once the weight is sent.
        if (fromSbAdjustValue) {
            val mCurrentFilterType =
                mCache.mCurrentFilterType ?: return false
            val defaultFloat = BeautyConfigManager.getInstance().toFloatPercent(progress) //获取滤镜的输出进度值
            ArkUtils.send(
                BeautyStreamEvent.FilterConfigWeight(
                    mCurrentFilterType,
                    defaultFloat
                )
            )
            // The percent is saved under the filter id, so the drag-end report reads back the
            // value just stored.
            ChannelBeautyConfig.setFilterPercent(mCurrentFilterType.id, progress)
            onResetStyleToCustom()
            if (isDragEnd) {
                BeautyReportHelper.reportFilterSelection(mCurrentFilterType, mCache.isLivePreviewMode, ChannelBeautyConfig.getDefaultFilterPercent(mCurrentFilterType.id))
            }
            return true
        }
        return false
    }



    fun onSwitchFilterType(
        filterConfigBean: LiveBeautyFilterConfigBean?
    ) {

        L.info(
            TAG,
            "onSwitchFilterType ${filterConfigBean?.id},mCurrentFilterId ${mCache.mCurrentFilterId},mCurrentPageId ${mCache.mCurrentPageId}"
        )
        // Runs only while the filter page is shown, the bean is non-null and its id differs from
        // the current one, so picking the same filter again does nothing.
        if (mCache.mCurrentPageId == BaseBeautySetContainer.FILTERS
            && filterConfigBean != null
            && mCache.mCurrentFilterId != filterConfigBean.id
        ) {
            mCache.mCurrentFilterType = filterConfigBean
            mCache.mCurrentFilterId = filterConfigBean.id

            // "filter_none" hides all sliders instead of showing the strength slider, then is
            // saved and sent like any other filter.
            if (filterConfigBean.id == "filter_none") {
                mSettingView.hideAllAdjustSb()
                onFilterTypeSelected(filterConfigBean)
                setCallback.onResetStyleToCustom()
            } else {
                //当前为无风格时重置美颜进度
                if (mCache.mCurrentStyleID == "none_style_id") {
                    setCallback.resetBeautyWithoutThinBody(false)
                } else {
                    setCallback.onResetStyleToCustom()
                }
                // The slider is set up before the filter is saved and its weight sent.
                onFilterUi(filterConfigBean.id)
                onFilterTypeSelected(filterConfigBean)
            }


        }
    }


    override fun onSwitchPage() {
        initData()
        val mCurrentFilterType = mCache.mCurrentFilterType
        // The slider is shown only for a real filter when filter resources are usable and the
        // filter manager allows this id; otherwise all sliders are hidden. The entry report runs
        // on every page switch.
        if ("filter_none" != mCurrentFilterType.id && BeautyFilterPaths.isFilterUsable()
            && BeautyFilterManager.getInstance().canUseFilter(mCurrentFilterType.id)
        ) {
            onFilterUi(mCurrentFilterType.id)
        } else {
            mSettingView.hideAllAdjustSb()
        }

        BeautyReportHelper.reportFilterEntry(mCache.isLivePreviewMode)
    }

}
