/*
 * Contract for a GL program that draws a video texture: viewport, video size, scale mode and
 * animation config shape the MVP matrix and geometry that draw(textureId) then renders.
 */
package com.dallevex.anchor.api

import com.dallevex.anchor.vap.AnimConfig
import com.dallevex.anchor.vap.ScaleType

interface GLVideoProgram {
    /**
     * 绘制视频帧
     */
    fun draw(textureId: Int)

    /**
     * 获取MVP矩阵
     */
    fun mvpMat(): FloatArray?

    /**
     * 设置动画配置（包括 width height rgbPointRect）
     */
    fun setAnimConfig(config: AnimConfig)

    /**
     * 更新缩放模式
     */
    fun updateScaleType(scaleType: ScaleType)

    /**
     * 更新视频尺寸（videoWidth和videoHeight）
     */
    fun updateVideoSize(width: Int, height: Int)

    /**
     * 更新视口（ViewPort）width和height
     */
    fun updateViewPort(width: Int, height: Int)
}
