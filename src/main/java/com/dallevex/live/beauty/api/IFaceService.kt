/*
 * Declares the contract of a face beauty service. It fetches live beauty data for a StatusSnapshot
 * and shows landscape or portrait beauty dialogs through a FragmentManager. It exposes current
 * values keyed by LiveBeautyKey and applies a BeautyStreamConfig to an IBeautyStream.
 */
package com.dallevex.live.beauty.api

import androidx.fragment.app.FragmentManager
import app.core.BeautyStreamConfig
import app.core.StatusSnapshot
import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.beauty.base.bean.LiveBeautyKey

interface IFaceService {

    fun getReportMap(): MutableMap<String, Any>

    /**
     * 拉取直播美颜数据
     */
    fun fetchLiveBeauty(statusSnapshot: StatusSnapshot)

    /**
     * Only the landscape dialog takes isSupportBeautyDetect; showPortBeautyDialog has no such
     * flag.
     */
    fun showLandBeautyDialog(
        fm: FragmentManager,
        liveSupportExposureCompensation: Boolean,
        isSupportBeautyDetect: Boolean,
        isPreview: Boolean,
        isFullSupport: Boolean
    )

    fun showPortBeautyDialog(
        fm: FragmentManager,
        liveSupportExposureCompensation: Boolean,
        isPreview: Boolean,
        isFullSupport: Boolean
    )

    fun setLastFilter()

    fun getBeautyValue(): MutableMap<LiveBeautyKey, Float>

    /**
     * Takes the config to apply and the stream it goes to, plus flags for exposure compensation
     * and for delaying the update.
     */
    fun updateBeauty(
        visitBeauty: BeautyStreamConfig,
        beautyStream: IBeautyStream,
        exportCompensation: Boolean,
        delayUpdate: Boolean
    )
    fun canUseBeautyMakeup():Boolean
    fun restoreBeautyMakeup()
    fun canUseFliter():Boolean
    fun isBeautifyNew(): Boolean

    fun getBeautyStreamConfig():BeautyStreamConfig?

    /**
     * 设置美颜
     */
    fun setBeautifyNew(historyLatestIsBeautify: Boolean)

    fun reportAPM()

}
