/*
 * Drives the shared beauty, filter and makeup settings panel by delegating to four managers that
 * all work on the same mCache. Page switches and seek bar moves are routed by
 * mCache.mCurrentPageId to the matching manager, and the resulting parameters or change marks
 * reach mBasePresenter only when it is present. When the beauty page is entered while makeup or
 * filters are unusable, a preset style is moved to "custom_style_id" through onResetStyleToCustom.
 * Subclasses such as LandBeautySetContainer provide the layout and the face, makeup and filter
 * containers used here.
 */
package com.duowan.live.beauty.newui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.data.BeautyMakeupConfigBean
import com.duowan.live.beauty.event.BeautyFilterEvent
import com.duowan.live.beauty.newui.api.IStyleFaceCallback
import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.BeautyTabType
import com.duowan.live.beauty.newui.manager.BeautyStyleSelectManager
import com.duowan.live.beauty.newui.manager.BeautyStyleValueManager
import com.duowan.live.beauty.newui.manager.FilterSelectManager
import com.duowan.live.beauty.newui.manager.MakeupSelectManager
import com.dallevex.live.beauty.base.bean.LiveBeautyKey
import com.dallevex.live.view.PointTextSeekBar

import app.core.BeautyFilterPaths
import app.core.BeautyStyleHelper
import app.core.BeautyStyleSet
import app.core.BeautyUtils

abstract class CommBeautySetContainer : BaseBeautySetContainer, IStyleFaceCallback, BeautyStyleValueManager.IStyleValueCallback {


    /**
     * Because mCache is shared, a selection or value written by one manager is what the others and
     * this class read next.
     */
    private val mBeautyManager = BeautyStyleSelectManager(mCache, this)
    private val mBeautyValue = BeautyStyleValueManager(mCache, this)
    private val mFilterManager = FilterSelectManager(mCache, this, this)
    private val mMakeupManager = MakeupSelectManager( mCache, this, this)

    /* 美颜选项是否已完成首次选择 */
    private var mBeautyInit = false

    var enableExposureCompensation = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getBeautyLayoutResId(): Int {
        return R.layout.hy_view_beauty_setting
    }

    override fun initData() {
        mBeautyManager.initData()
        mFilterManager.initData()
    }

    override fun onBeautyItemSelect(data: BeautyItemInfo?) {
        // Only the first selection passes true and sets mBeautyInit; every later one passes false.
        if (mBeautyInit) {
            mBeautyManager.onBeautyItemSelect(data, false)
        } else {
            mBeautyInit = true
            mBeautyManager.onBeautyItemSelect(data, true)
        }
    }

    override fun switchBeautyPage() {
        // 切换之前校验一下情况
        onStyleStateChange()
        // The cached selection is re-selected with the same true flag used for a first selection,
        // after the style check may have cleared it.
        mBeautyManager.onBeautyItemSelect(mCache.mCurrentBeautySelect, true)
        reportBeautyStyleLeft()
    }

    override fun onBeautyStyleSet(kr: BeautyStyleSet?) {
        mBasePresenter?.run {
            // A null kr takes the elvis branch and calls markUserChanged(false); a style without a
            // beautyMap returns from the function after only the thin face type has been uploaded.
            kr?.run {
                uploadThinFaceType(kr.thinFaceType) // 瘦脸类型
                val params = kr.beautyMap ?: return
                uploadBeautyParams(params) // 添加美颜item
            } ?: markUserChanged(false)
        }
    }

    override fun switchFilterPage() {
        filterContainer?.onSwitchBeautyTab()
        reportBeautyStyleLeft()
        mLayoutCancelAiwidget.update(1)
        // The cancel widget shows only while filters are unusable and is GONE otherwise, whereas
        // the makeup page uses INVISIBLE and keeps its space.
        mLayoutCancelAiwidget.visibility = if (!BeautyFilterPaths.isFilterUsable()) View.VISIBLE else View.GONE
        mFilterManager.onSwitchPage()
    }

    override fun switchMakePage() {
        makeupContainer?.onSwitchBeautyTab()
        mLayoutCancelAiwidget.update(2)
        mLayoutCancelAiwidget.visibility = if (!BeautyUtils.canUseMakeup()) View.VISIBLE else View.INVISIBLE
        mMakeupManager.onSwitchPage()
    }

    /**
     * 美颜样式变化检查一下整体 美妆，美颜，滤镜的情况，如果变化了，将美颜至设置为自定义
     */
    private fun onStyleStateChange() {
        // For example, with filters unusable and a saved last style other than "custom_style_id"
        // or "none_style_id", the style is reset; with both features usable nothing changes.
        if (!BeautyUtils.canUseMakeup() || !BeautyFilterPaths.isFilterUsable()) {
            val lastStyleID = ChannelBeautyConfig.getLastBeautyStyleNew()
            if (lastStyleID != "custom_style_id" && lastStyleID != "none_style_id") {
                onResetStyleToCustom()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        com.duowan.auk.util.L.debug(TAG, "onDetachedFromWindow: ")
        // 美型退出的时候将报表数据做上报处理
        if (mCache.mCurrentPageId == BEAUTY) {
            reportBeautyStyleLeft()
        }
        // mBeautyValue gets its finishing call on every detach, whatever page is current.
        mBeautyValue.handBeautySettingBeforeFinish()
    }


    override fun onMakeupSet(beautyMakeupConfigBean: BeautyMakeupConfigBean?) {
        mBasePresenter?.run {
            markMakeupChanged(beautyMakeupConfigBean)
        }
        mMakeupManager.onMakeupSelect(beautyMakeupConfigBean)

    }

    override fun switchBeauty(on: Boolean) {
        mBasePresenter?.run {
            markUserChanged(on)
        }
    }

    override fun onResetStyleToCustom() {
        // Returning early keeps repeated calls from clearing the selection, saving the custom
        // style again and logging again.
        if (mCache.mCurrentStyleID == "custom_style_id") {
            return
        }
        L.info(TAG, "onResetStyleToCustom lastStyleID：" + mCache.mCurrentStyleID)
        mCache.mBeautyStyleBean = null
        mCache.mCurrentStyleID = "custom_style_id"
        val beautyItemInfo = mCache.mCurrentBeautySelect
        // Only a selection from the STYLE tab is cleared, together with mCurrentID; selections on
        // other tabs stay.
        if (beautyItemInfo?.tabType == BeautyTabType.STYLE) {
            mCache.mCurrentBeautySelect = null
            mCache.mCurrentID = ""
        }
        // The custom style is saved and recorded as the last style, so a later onStyleStateChange
        // sees "custom_style_id" and does nothing.
        BeautyStyleHelper.saveCustomStyle()
        ChannelBeautyConfig.setLastBeautyStyleNew("custom_style_id")
        updateStyleToCustomCache()

        faceContainer?.onlyResetStyleToCustom()
    }

    /**
     * 当前美颜，美妆，滤镜是手动修改态，需要重置美颜页面，滤镜页面，美妆页面的tab选择
     */
    override fun updateStyleToCustomCache() {
        mCache.mCurrentStyleID = "custom_style_id"
        mCache.mBeautyStyleBean = null
    }

    /**
     * 美颜参数每次调整都需要将美项的值发送至render中
     */
    override fun onAdjustValueProgressChanged(seekBar: PointTextSeekBar?, progress: Int, fromSbAdjustValue: Boolean, isDragEnd: Boolean) {
        val curTab = mCache.mCurrentPageId
        // A page id matching none of BEAUTY, MAKEUP or FILTERS leaves the change unhandled.
        when (curTab) {
            // 美颜页上传参数
            BEAUTY -> {
                mBeautyValue.onProgressChanged(progress, fromSbAdjustValue, isDragEnd)
            }
            // 美妆页上传参数
            MAKEUP -> {
                val result = mMakeupManager.onProgressChanged(progress, fromSbAdjustValue, isDragEnd)
                // Makeup is marked changed only when the manager returns true, while every filter
                // progress change marks the filter as changed.
                if (result) {
                    mBasePresenter?.markMakeupChanged(null)
                }
            }
            // 滤镜页上传参数
            FILTERS -> {
                mFilterManager.onProgressChanged(progress, fromSbAdjustValue, isDragEnd)
                mBasePresenter?.markFilterChanged(null)
            }
        }
    }

    /**
     * Hands the config of a FilterConfigEvent received through the IASlot annotation to the filter
     * manager.
     */
    @IASlot(executorID = 1)
    fun onSwitchFilterType(type: BeautyFilterEvent.FilterConfigEvent) {
        mFilterManager.onSwitchFilterType(type.config)
    }

    /**
     * 美颜样式改变以后肯定要将美颜的值至设置为最新的 且不会更新具体的UI展示效果
     */
    override fun onStyleValueChange(params: Map<LiveBeautyKey, Int>) {
        mBasePresenter?.run {
            uploadBeautyParams(params)
        }
    }

    override fun setBeautyZero() {
        mBeautyValue.setBeautyZero()
    }

    override fun resetBeautyWithoutThinBody(isOpenBeauty: Boolean) {
        mBeautyValue.resetBeautyWithoutThinBody(isOpenBeauty)
    }

    // 数值变化
    override fun uploadBeautyParam(key: String, value: Int) {
        mBasePresenter?.run {
            uploadBeautyParamByName(key, value)
        }
    }

    override fun onHideMakeUpTv() {}

    override fun onShowMakeUpTv() {}

}
