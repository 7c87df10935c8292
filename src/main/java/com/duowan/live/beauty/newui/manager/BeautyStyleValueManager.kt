/*
 * Turns slider progress from the beauty settings panel into beauty-engine events and saved
 * settings, with the path chosen by the selected tab. onProgressChanged is the entry point. On the
 * style tab, changes pass a 10 ms throttle and then drive either face-shape strength (the result
 * goes to callback.onStyleValueChange) or filter-and-makeup strength. Other tabs go to
 * onBeautyValueChange, which converts display progress to an engine weight, posts it through
 * ArkUtils and saves it. Changed items build up in mItemProgressChangeList, and
 * handBeautySettingBeforeFinish reports them together when the panel closes.
 */
package com.duowan.live.beauty.newui.manager

import com.duowan.ark.ArkUtils
import com.duowan.auk.util.L
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.data.BeautyStyleInfo
import com.duowan.live.beauty.newui.api.ICommCallback
import com.duowan.live.beauty.newui.data.BeautyTabType
import com.duowan.live.beauty.newui.data.SettingCacheInfo
import com.dallevex.live.beauty.base.bean.LBKeyManager
import com.dallevex.live.beauty.base.bean.LiveBeautyKey
import com.dallevex.live.beauty.base.event.BeautyStreamEvent
import app.core.BeautyReportHelper
import app.core.BeautyStyleHelper
import app.core.BeautyValueConverter
import app.core.StatReporter2
import java.util.HashMap

/**
 * 美型效果管理
 */
internal class BeautyStyleValueManager(
    private val mCache: SettingCacheInfo,
    private val callback: IStyleValueCallback
) {
    /**
     * Implemented by the owner: onStyleValueChange receives the face-shape parameter map computed
     * from a style strength change, alongside the ICommCallback calls used for uploading and
     * switching the style to custom.
     */
    interface IStyleValueCallback : ICommCallback {
        fun onStyleValueChange(params: Map<LiveBeautyKey, Int>)
    }


    companion object {

        const val TAG = "BeautyItemValueHelper"
    }

    /**
     * Time in ms of the last style strength change that was applied; with STYLE_STRENGTH_FREQUENCY
     * it drops any change that comes within 10 ms of it.
     */
    private var changeStyleProgressTime = 0L
    private val STYLE_STRENGTH_FREQUENCY = 10

    /**
     * Keyed by beauty type, it keeps the latest display progress of each item; a later change to
     * the same item overwrites the earlier one, so only the final value is reported.
     */
    private val mItemProgressChangeList = HashMap<String, Int>()

    private fun onBeautyStyleItemMakeupChange(
        progress: Int,
        beautyStyleBean: BeautyStyleInfo,
        lastStyleID: String
    ) {

        // The previous filter id is passed along with the new strength.
        BeautyStyleHelper.updateFilterAndMakeup(beautyStyleBean, progress, lastStyleID)
    }

    /**
     * 美型强度改变
     */
    private fun onBeautyStyleItemValueChange(progress: Int, beautyStyleBean: BeautyStyleInfo) {
        // The parameters are not sent from here; the computed map goes to the owner through the
        // callback.
        val beautyParams = BeautyStyleHelper.updateBeautyFaceStyle(beautyStyleBean, true, progress)
        callback.onStyleValueChange(beautyParams)
    }

    /**
     * 当美颜滤镜的进度改变时
     */
    private fun onBeautyValueChange(nextProgress: Int) {
        val mCurrentStyleID = mCache.mCurrentStyleID
        // Editing one item leaves any preset. From the "none" style, all beauty values are first
        // reset to their defaults and beauty is switched on. From any preset other than custom,
        // only the style is switched to custom.
        if (mCurrentStyleID == "none_style_id") {
            resetBeautyWithoutThinBody(true)
        } else if (mCurrentStyleID != "custom_style_id") {
            //当前不是自定义模式
            resetStyleToCustom()
        }

        val mCurrentBeautyType = mCache.mCurrentBeautyType //当前设置的美颜类型
        // An unknown type string returns here, so nothing is sent, recorded or saved.
        val liveBeautyKey = LBKeyManager.fromValue(mCurrentBeautyType) ?: return
        // nextProgress is the raw slider value; the converted display progress is what gets sent,
        // recorded, uploaded and saved below.
        val localProgress = BeautyValueConverter.convertProgress(mCurrentBeautyType, nextProgress) //本地进度是显示进度值
        // Exposure compensation is sent as a plain int event holding the display progress; every
        // other item is mapped to the engine float through the beauty config.
        if ("exposure_compensation" == mCurrentBeautyType) {
            ArkUtils.send(BeautyStreamEvent.IntValue(localProgress))
        } else {
            val outProgress = BeautyConfigManager.getInstance().getBeautyFloatByName(mCurrentBeautyType, localProgress) //输出的值才是算法那边需要设置的值
            ArkUtils.send(
                BeautyStreamEvent.KeyWeight(
                    liveBeautyKey,
                    outProgress
                )
            )
        }

        /**
         * 需要上报完整的数据,所以这里添加进记录,等美颜界面功返回后上报
         */
        if ("face_none" != mCurrentBeautyType) {
            // "face_none" is never added to the batch report, though it is still uploaded and
            // saved below.
            mItemProgressChangeList[mCurrentBeautyType] = localProgress
        }

        callback.uploadBeautyParam(mCurrentBeautyType, localProgress)
        ChannelBeautyConfig.setBeautyPercent(mCurrentBeautyType, localProgress)
    }

    /**
     * 美型强度改变
     */
    private fun onStyleItemValueChange(
        progress: Int,
        fromSbAdjustValue: Boolean
    ) {
        // Example: if the last change was applied at t=1000, one at t=1005 is dropped (5 < 10),
        // and one at t=1010 is applied and becomes the new reference.
        if (System.currentTimeMillis() - changeStyleProgressTime < STYLE_STRENGTH_FREQUENCY) {
            return
        }
        changeStyleProgressTime = System.currentTimeMillis()
        // The timestamp is already updated when no style is selected, so that change still counts
        // toward the throttle.
        val beautyStyleBean = mCache.mBeautyStyleBean ?: return
        // A style with neither filter nor makeup has only face-shape strength, so both sliders
        // drive it and it is saved as the plain style progress.
        if (beautyStyleBean.filter == null && beautyStyleBean.makeup == null) {
            saveBeautyStyleItemProgress(progress, false)
            onBeautyStyleItemValueChange(progress, beautyStyleBean)
            return
        }
        // When filter or makeup is present, the adjust slider sets filter/makeup strength and
        // saves it as makeup progress; any other source sets face-shape strength.
        if (fromSbAdjustValue) {
            saveBeautyStyleItemProgress(progress, true)
            onBeautyStyleItemMakeupChange(progress, beautyStyleBean, mCache.mCurrentFilterId)
        } else {
            saveBeautyStyleItemProgress(progress, false)
            onBeautyStyleItemValueChange(progress, beautyStyleBean)
        }

    }


    /**
     * 将美型内容调整为自定义
     */
    private fun resetStyleToCustom() {
        callback.onResetStyleToCustom()
    }


    /**
     *  保存美型信息
     */
    private fun saveBeautyStyleItemProgress(
        progress: Int,
        isMakeUp: Boolean
    ) {
        // Progress is saved under the last style recorded in ChannelBeautyConfig, not under the
        // style id in mCache.
        val lastBeautyStyleNew = ChannelBeautyConfig.getLastBeautyStyleNew()
        if (isMakeUp) {
            ChannelBeautyConfig.setStyleMakeupProgress(lastBeautyStyleNew, progress)
        } else {
            ChannelBeautyConfig.setStyleProgress(lastBeautyStyleNew, progress)
        }
    }


    /**
     * 美颜界面吧后台结束前,需要上报数据打点数据,集中上报避免遗漏
     */
    fun handBeautySettingBeforeFinish() {
        // With no recorded changes this returns at once, so the "off" event below is skipped as
        // well.
        if (mItemProgressChangeList.isEmpty()) {
            return
        }
        for (entry in mItemProgressChangeList.entries) {
            BeautyReportHelper.reportBeautyValue(entry.key, entry.value, mCache.isLivePreviewMode)
        }

        // The "off" event fires only when the type changed during this session and ended on
        // "face_none"; its label depends on preview versus live room.
        if ((mCache.mPreBeautyType != mCache.mCurrentBeautyType
                    && mCache.mCurrentBeautyType == "face_none")
        ) {
            if (mCache.isLivePreviewMode) {
                StatReporter2.event(
                    "Status/Preview/Beautify/Beauty/Off",
                    "\u70b9\u51fb/\u9884\u89c8\u9875/\u7f8e\u5316/\u65e0"
                )
            } else {
                StatReporter2.event(
                    "Status/Live2/More/Beautify/Beauty/Off",
                    "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u7f8e\u5316\u8bbe\u7f6e/\u65e0"
                )
            }
        }

    }

    /**
     * 当其中一个美颜功能的进度发生改变时,需要透传个外部,设置到对应的地方
     */
    fun onProgressChanged(
        progress: Int,
        fromSbAdjustValue: Boolean,
        isDragEnd: Boolean
    ) {
        // With nothing selected, the change is only logged.
        val mCurrentBeautySelect = mCache.mCurrentBeautySelect
        if (mCurrentBeautySelect == null) {
            L.info(TAG, "onProgressChanged mCache.mCurrentBeautySelect is null")
            return
        }


        // The style tab handles both slider sources. Other tabs act only on the adjust slider and
        // ignore progress from any other source.
        if (mCurrentBeautySelect.tabType == BeautyTabType.STYLE) {
            onStyleItemValueChange(progress, fromSbAdjustValue)
            return
        }
        if (fromSbAdjustValue) {
            onBeautyValueChange(progress)
            // The click is reported once, at the end of a drag, not for each step.
            if (isDragEnd) {
                BeautyReportHelper.reportBeautyClick(mCache.mCurrentBeautyType, mCache.isLivePreviewMode)
            }
            return
        }

    }

    /**
     * Sends every listed beauty item's default weight in one KeyFloatMap event, switches beauty on
     * when asked, then switches the style to custom.
     */
    fun resetBeautyWithoutThinBody(isOpenBeauty: Boolean) {
        val setBeautyZero = setBeautyZero()
        ArkUtils.send(BeautyStreamEvent.KeyFloatMap(setBeautyZero))
        if (isOpenBeauty) {
            ArkUtils.send(BeautyStreamEvent.BooleanState(true))
        }
        resetStyleToCustom()
    }

    fun setBeautyZero(): Map<LiveBeautyKey, Float> {
        L.info(TAG, "setBeautyZero,美颜参数设为0")
        // The false argument selects which keys are listed; null entries are dropped.
        val list = LBKeyManager.onlyBeautyValues(false).filterNotNull()
        val params = HashMap<LiveBeautyKey, Float>()
        for (liveBeautyKey in list) {
            // Here "zero" means each item's configured default progress: it is saved, uploaded,
            // converted to its engine float, and the float is stored in the returned map.
            val defaultProgress =
                BeautyConfigManager.getInstance().getDefaultIntByKey(liveBeautyKey) //获取每个美颜项的默认进度值
            ChannelBeautyConfig.setBeautyPercent(liveBeautyKey, defaultProgress)
            //上报到统计
            callback.uploadBeautyParam(liveBeautyKey.value, defaultProgress)
            val defaultFloat = BeautyConfigManager.getInstance().getBeautyFloatByKey(liveBeautyKey, defaultProgress) //获取每个美颜项的输出进度值
            params[liveBeautyKey] = defaultFloat
        }
        return params
    }
}
