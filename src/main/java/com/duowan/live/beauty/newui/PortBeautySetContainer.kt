/*
 * Portrait variant of the shared beauty settings container: it supplies the portrait layout, moves
 * the adjust seek bar's left edge as the makeup label hides or shows, and builds the portrait
 * face, makeup and filter sub-containers. Each factory method sets up the new sub-container,
 * registers this container as its callback, and calls onResume on it before returning it. The face
 * container copies the exposure-compensation flag and live-preview mode once, when it is created,
 * so later changes here do not reach it.
 */
package com.duowan.live.beauty.newui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.duowan.live.beauty.filter.BaseBeautyFilterOperatorContainer
import com.duowan.live.beauty.filter.PortBeautyFilterContainer
import com.duowan.live.beauty.makeup.BaseBeautyMakeupOperatorContainer
import com.duowan.live.beauty.makeup.PortBeautyMakeupContainer
import com.duowan.live.beauty.newui.sface.StyleFaceBaseContainer
import com.duowan.live.beauty.newui.sface.StyleFacePortContainer

class PortBeautySetContainer : CommBeautySetContainer {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getBeautyLayoutResId(): Int = R.layout.sf_port_container_beauty

    override fun onHideMakeUpTv() {
        // Only the left padding changes; top, right and bottom are read back from the seek bar so
        // they stay as they are.
        mSbAdjustValue.setPadding(resources.getDimensionPixelSize(R.dimen.auto_width_20dp), mSbAdjustValue.paddingTop, mSbAdjustValue.paddingRight, mSbAdjustValue.paddingBottom)
    }

    override fun onShowMakeUpTv() {
        // Uses the wider auto_width_50dp inset while the makeup text is shown; this method and
        // onHideMakeUpTv switch between the two values.
        mSbAdjustValue.setPadding(resources.getDimensionPixelSize(R.dimen.auto_width_50dp), mSbAdjustValue.paddingTop, mSbAdjustValue.paddingRight, mSbAdjustValue.paddingBottom)
    }

    /**
     * The host's current settings are copied before onResume, so the face container resumes with
     * them already in place.
     */
    override fun createFaceContainer(mContext: Context?): StyleFaceBaseContainer? = StyleFacePortContainer(mContext).apply {
        enableExposureCompensation = this@PortBeautySetContainer.enableExposureCompensation
        setLivePreviewMode(this@PortBeautySetContainer.mCache.isLivePreviewMode)
        mCallback = this@PortBeautySetContainer
        onResume()
    }

    override fun createMakeupContainer(mContext: Context?, view: View?, isLivePreviewMode: Boolean): BaseBeautyMakeupOperatorContainer? =
        PortBeautyMakeupContainer(mContext, view, isLivePreviewMode).apply {
            onResume()
            setSettingCallback(this@PortBeautySetContainer)
        }

    override fun createFilterContainer(mContext: Context?): BaseBeautyFilterOperatorContainer? = PortBeautyFilterContainer(mContext).apply {
        onResume()
        setSettingCallback(this@PortBeautySetContainer)
    }
}
