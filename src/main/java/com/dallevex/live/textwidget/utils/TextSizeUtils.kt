/*
 * Works out a text size in pixels from the screen's shorter side and how the encoded video fits on
 * the screen. Both sizes are read with x as the shorter side and y as the longer, whatever the
 * orientation, so the two aspect ratios can be compared directly.
 */
package com.dallevex.live.textwidget.utils

import android.graphics.Point
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import app.core.AiMatchManager
import kotlin.math.max
import kotlin.math.min

object TextSizeUtils {

    const val TAG = "TextSizeUtils"

    // 标准屏幕宽
    const val STANDARD_WIDTH = 1080

    // 标准屏幕宽下文字大小
    const val STANDARD_SIZE = 17

    // 标准屏幕密度
    const val STANDARD_DENSITY = 3

    // 文字尺寸经过缩放后，尺寸所占的比例
    const val SIZE_RATIO: Float = STANDARD_SIZE * 1.0f / STANDARD_WIDTH * STANDARD_DENSITY

    /**
     * 编码的宽高
     *
     * @return [Point.x] 宽，[Point.y] 高
     */
    private fun encodeSize(): Point {
        val aiMatchManager = AiMatchManager.getInstance()
        val stickerSetting = aiMatchManager.getStickerSetting()
        // Despite the names, Point.x below gets the shorter side and Point.y the longer.
        var encodeWidth = max(stickerSetting.videoWidth, stickerSetting.videoHeight)
        var encodeHeight = min(stickerSetting.videoWidth, stickerSetting.videoHeight)
        return Point(encodeHeight, encodeWidth)
    }

    /**
     * 屏幕的宽高
     *
     * @return [Point.x] 宽，[Point.y] 高
     */
    private fun screenSize(): Point {
        val context = ArkValue.gContext
        val dm = context.resources.displayMetrics
        L.info(TAG, "getTextSizePx: $dm")
        // As in encodeSize, x receives the shorter side and y the longer.
        var screenWidth = max(dm.widthPixels, dm.heightPixels)
        var screenHeight = min(dm.widthPixels, dm.heightPixels)
        return Point(screenHeight, screenWidth)
    }

    /**
     * 重新计算文字大小
     * 以1080 为标准
     *
     * @return 缩放后的文字大小
     **/
    @JvmStatic
    fun getTextSizePx(): Int {
        var screenSize = screenSize()
        var encodeSize = encodeSize()
        var encodeWidth = encodeSize.x
        var encodeHeight = encodeSize.y

        var screenWidth = screenSize.x
        var screenHeight = screenSize.y

        var ratio: Float = 1.0f
        // Example: encode 720x1280 and screen 1080x2340 give 0.5625 > 0.4615, so rate = 720 /
        // (1080 * 1280 / 2340) ≈ 1.219 and the result is (0.0472 * 1080 * 1.219).toInt() = 62.
        if (encodeWidth * 1.0f / encodeHeight > screenWidth * 1.0f / screenHeight) {
            // 以宽 匹配
            val rate = encodeWidth * 1.0f / (screenWidth * encodeHeight * 1.0f / screenHeight)
            ratio = rate
        } else {
            // 以高 匹配
            val rate = encodeHeight * 1.0f / (screenHeight * encodeWidth * 1.0f / screenWidth)
            ratio = rate
        }
        // Scales from the screen's shorter side; toInt truncates toward zero.
        return (SIZE_RATIO * screenSize.x * ratio).toInt()
    }
}
