/*
 * Base for setting-page managers that share the settings cache, the settings view and a callback.
 * Subclasses implement progress changes and page switches, and any of them can call
 * onResetStyleToCustom, which reaches the callback only when the current style is not already
 * custom_style_id.
 */
package com.duowan.live.beauty.newui.manager

import com.duowan.live.beauty.newui.api.IBeautySettingView
import com.duowan.live.beauty.newui.api.ICommCallback
import com.duowan.live.beauty.newui.data.SettingCacheInfo

abstract class BaseSetManager(val mCache: SettingCacheInfo,
                              val mSettingView: IBeautySettingView, val setCallback: ICommCallback) {

    var changeStyleProgressTime: Long = 0

    fun onResetStyleToCustom() {
        // Skipping the callback when the style is already custom avoids a repeated reset on every
        // progress change.
        if (mCache.mCurrentStyleID != "custom_style_id") {
            setCallback.onResetStyleToCustom()
        }
    }

    abstract fun onProgressChanged(progress: Int, fromSbAdjustValue: Boolean, isDragEnd: Boolean): Boolean

    open fun initData() {

    }

    abstract fun onSwitchPage()

    companion object {

        var STYLE_STRENGTH_FREQUENCY = 10
    }


}
