/*
 * Defines how views receive an AnimationType, keeps one shared default HuyaAnimationConfig whose
 * fields callers may change, and has SweepLightColor look up its color resource on each color()
 * call.
 */
package com.dallevex.huyaui.animation

import com.dallevex.huyaui.helper.HuyaUIConstant

interface IHuyaAnimation {
    companion object {
        val huyaAnimationConfig = HuyaAnimationConfig()
    }

    //动画类型
    enum class AnimationType {
        /**
         * These ordinals are the int values that checkHuyaAnimationType reads from XML, so
         * reordering the constants changes what existing layouts select.
         */
        NONE, //默认无动画

        SWEEP_LIGHT, //扫光

        BREATHE, //呼吸

        HEARTBEAT, //心跳

        SWEEP_LIGHT_BREATHE, // 扫光 + 呼吸

        SWEEP_LIGHT_HEARTBEAT // 扫光 + 心跳
    }

    /**
     * 扫光颜色
     */
    enum class SweepLightColor {
        Alpha30 {
            override fun color() = HuyaUIConstant.app.resources.getColor(R.color.color_f30)
        },
        Alpha35 {
            override fun color() = HuyaUIConstant.app.resources.getColor(R.color.color_f35)
        },
        Alpha40 {
            override fun color() = HuyaUIConstant.app.resources.getColor(R.color.color_f40)
        },
        Alpha50 {
            override fun color() = HuyaUIConstant.app.resources.getColor(R.color.color_f50)
        };

        abstract fun color(): Int
    }

    fun setHuyaAnimationType(huyaAnimationType: AnimationType)
}
