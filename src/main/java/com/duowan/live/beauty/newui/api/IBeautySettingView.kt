/*
 * Declares the adjustment controls a beauty setting view must offer: showing or hiding seekbars,
 * switching beauty, and setting slider values and ranges.
 */
package com.duowan.live.beauty.newui.api

interface IBeautySettingView {
    fun showAdjustTwoSeekbar()

    fun hideAdjustBeauty()

    fun hideAdjustMakeUpTv()

    fun onlyShowAdjustValue()

    fun hideAllAdjustSb()

    fun setBeautyZero()

    fun switchBeauty(on: Boolean)

    /**
     * The isBeauty flag picks which of the adjustment sliders receives the value or range.
     */
    fun setSbAdjustValue(progress: Int, defaultProgress: Int, showTextProgress: Boolean, isBeauty: Boolean)

    fun setSbAdjustRange(min: Int, max: Int, isBeauty: Boolean)
}
