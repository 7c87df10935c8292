/*
 * Handles the makeup page, where one strength slider applies to every makeup item. Adjust-slider
 * changes are throttled, saved under the current makeup key, and sent as an IntFloatMapEvent that
 * maps each makeup list entry to progress/100. Each applied change also has the owner switch the
 * style to custom. onSwitchPage sets up the slider from the saved percent.
 */
package com.duowan.live.beauty.newui.manager

import com.duowan.ark.ArkUtils
import com.duowan.live.bean.LiveBeautyMakeups
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.data.BeautyMakeupConfigBean
import com.duowan.live.beauty.newui.api.IBeautySettingView
import com.duowan.live.beauty.newui.api.ICommCallback
import com.duowan.live.beauty.newui.data.SettingCacheInfo
import com.dallevex.live.beauty.base.event.BeautyStreamEvent
import app.core.BeautyUtils
import java.util.HashMap

/**
 * 美妆管理类
 */
internal class MakeupSelectManager(
    cache: SettingCacheInfo,
    settingView: IBeautySettingView,
    setCallback: ICommCallback
) :
    BaseSetManager(cache, settingView, setCallback) {

    companion object {
        const val TAG = "MakeupSelectManager"
    }


    /**
     * A change within STYLE_STRENGTH_FREQUENCY ms of the last applied one returns false, and
     * nothing is saved or sent.
     */
    private fun onBeautyMakeValueChange(progress: Int): Boolean {
        if (System.currentTimeMillis() - changeStyleProgressTime < STYLE_STRENGTH_FREQUENCY) {
            return false
        }
        changeStyleProgressTime = System.currentTimeMillis()

        ChannelBeautyConfig.setMakeupPercent(
            ChannelBeautyConfig.getMakeupNoneKey(),
            progress
        )
        val beautyMakeupList = LiveBeautyMakeups.getBeautyMakeupList()
        val makeupMap = HashMap<Int, Float>()
        for (value in beautyMakeupList) {
            // Example: progress 70 gives 0.7 for every makeup entry.
            makeupMap[value] = progress / 100f
        }
        ArkUtils.send(BeautyStreamEvent.IntFloatMapEvent(makeupMap))
        onResetStyleToCustom()
        return true
    }

    /**
     * The given bean is not read; selecting makeup only switches the style to custom.
     */
    fun onMakeupSelect(beautyMakeupConfigBean: BeautyMakeupConfigBean?) {
        onResetStyleToCustom()
    }

    override fun onProgressChanged(
        progress: Int,
        fromSbAdjustValue: Boolean,
        isDragEnd: Boolean
    ): Boolean {
        return if (fromSbAdjustValue) {
            onBeautyMakeValueChange(progress)
        } else {
            false
        }
    }

    override fun onSwitchPage() {
        val nowMakeupKey = ChannelBeautyConfig.getMakeupNoneKey()
        mSettingView.setSbAdjustRange(0, 100, false)
        // The "id_makeup_none" key hides the slider. For any other key the saved percent is set
        // even when makeup is unusable and the slider is hidden, with 70 as the second value.
        if ("id_makeup_none" == nowMakeupKey ) {
            mSettingView.hideAllAdjustSb()
        } else {
            if (BeautyUtils.canUseMakeup()) {
                mSettingView.onlyShowAdjustValue()
            } else {
                mSettingView.hideAllAdjustSb()
            }
            val makeupProgress = ChannelBeautyConfig.getMakeupPercent(nowMakeupKey)
            mSettingView.setSbAdjustValue(makeupProgress, 70, true, false)
        }

    }
}
