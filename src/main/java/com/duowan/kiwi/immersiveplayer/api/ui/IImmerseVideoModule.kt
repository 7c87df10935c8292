/*
 * Declares shared immersive-page helpers: a picture-type check for a moment and the image display
 * config.
 */
package com.duowan.kiwi.immersiveplayer.api.ui

import com.duowan.HUYA.MomentInfo
import com.duowan.biz.util.image.IImageLoaderStrategy

/**
 * 沉浸页通用能力模块
 */
interface IImmerseVideoModule {
    fun isPicMonType(momentInfo: MomentInfo?) : Boolean

    fun getImageDisPlayConfig() : IImageLoaderStrategy.ImageDisplayConfig
}
