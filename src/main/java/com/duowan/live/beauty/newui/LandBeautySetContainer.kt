/*
 * Supplies the landscape layout and the landscape face, makeup and filter containers for the panel
 * logic in CommBeautySetContainer. Each factory configures a new container, makes this panel its
 * callback and resumes it before returning it.
 */
package com.duowan.live.beauty.newui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.duowan.live.beauty.filter.BaseBeautyFilterOperatorContainer
import com.duowan.live.beauty.filter.LandFilterGridContainer
import com.duowan.live.beauty.makeup.BaseBeautyMakeupOperatorContainer
import com.duowan.live.beauty.makeup.LandMakeupGridContainer
import com.duowan.live.beauty.newui.sface.StyleFaceBaseContainer
import com.duowan.live.beauty.newui.sface.StyleFaceLandContainer

/**
 * 横屏美颜设置面板
 */
class LandBeautySetContainer : CommBeautySetContainer {


    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getBeautyLayoutResId(): Int {
        // The landscape layout replaces the one chosen in CommBeautySetContainer.
        return R.layout.hy_beauty_merge_view_setting
    }

    override fun createFaceContainer(mContext: Context?): StyleFaceBaseContainer? {
        return StyleFaceLandContainer(mContext).apply {
            // Exposure compensation comes from this panel and preview mode from its mCache, and
            // both are copied in once at creation.
            enableExposureCompensation = this@LandBeautySetContainer.enableExposureCompensation
            setLivePreviewMode(this@LandBeautySetContainer.mCache.isLivePreviewMode)
            mCallback = this@LandBeautySetContainer
            // The face container is resumed after its callback is set, while the makeup and filter
            // containers below are resumed first.
            onResume()
        }
    }

    override fun createMakeupContainer(mContext: Context?, view: View?, isLivePreviewMode: Boolean): BaseBeautyMakeupOperatorContainer? {
        return LandMakeupGridContainer(mContext, view, isLivePreviewMode).apply {
            onResume()
            setSettingCallback(this@LandBeautySetContainer)
        }
    }

    override fun createFilterContainer(mContext: Context?): BaseBeautyFilterOperatorContainer? {
        return LandFilterGridContainer(mContext).apply {
            onResume()
            setSettingCallback(this@LandBeautySetContainer)
        }
    }
}
