/*
 * Works out video sizes that fit within a device's largest supported resolution.
 * setMaxSupportResolution stores that cap in local config as a "width,height" string, and
 * getMaxSupportResolution reads it back. maxResolutionAdapter shrinks a size in place to fit the
 * cap, keeping the aspect ratio and rounding to multiples of 16. updateResolutionParam applies the
 * result to the current live parameters.
 */
package com.duowan.live.one.library.media.manager

import android.graphics.Point
import android.text.TextUtils
import app.core.FallbackValues
import app.core.LiveConfigManager
import app.core.CrashSafeListUtil
import app.core.ParseUtil
import com.duowan.auk.util.L
import com.dallevex.liveconfig.api.LiveProperties
import com.dallevex.liveconfig.api.LiveSPConfig

/**
 * 包括是否需要开启分辨率自适应，支持最大分辨率，分辨率是否需要适配
 */
object ResAdapterHelper {
    const val TAG = "ResAdapterHelper"

    /**
     * Returns 1 when the resolution-adapting switch is on and 0 when it is off.
     */
    fun getResAdapterMode(): Int {
        val isOpenAdapter = LiveProperties.enableResAdapter.get()
        return if (isOpenAdapter) 1 else 0
    }

    /**
     * 获取最大支持分辨率
     */
    fun getMaxSupportResolution(): Point? {
        val maxSupportResolution = LiveSPConfig.config()
            .getString("max_support_resolution", null)
        if (!TextUtils.isEmpty(maxSupportResolution)) {
            val info = maxSupportResolution.split(",")
            // Anything other than exactly two parts, such as "1920" alone, counts as no stored
            // value.
            if (info.size != 2) {
                return null
            }
            // A part that does not parse becomes 0, and maxResolutionAdapter then treats the cap
            // as unusable.
            val maxSupportWidth = ParseUtil.parseInt(CrashSafeListUtil.get(info, 0, null), 0)
            val maxSupportHeight = ParseUtil.parseInt(CrashSafeListUtil.get(info, 1, null), 0)
            return Point(maxSupportWidth, maxSupportHeight)
        }
        return null
    }

    /**
     * 本地存储的最大支持分辨率
     *
     * @param size
     */
    fun setMaxSupportResolution(size: Point) {
        val maxSupportResolution = size.x.toString() + "," + size.y
        LiveSPConfig.config().setString("max_support_resolution", maxSupportResolution)
    }

    /**
     * Changes size in place and also swaps maxSupportSize to landscape in place. It returns true
     * only when a side was shrunk. Both points are compared in landscape form, with the long side
     * in x, and a portrait size is turned back only when isAdjustByOriginal is set. Example:
     * 1080x1920 with a cap of 1000x600 becomes 1920x1080. Then x becomes 992 (1000 minus 1000%16)
     * and y becomes 558, rounded to 560, so the result is 560x992.
     */
    fun maxResolutionAdapter(size: Point?, maxSupportSize: Point?, isAdjustByOriginal: Boolean): Boolean {
        var isFixedMax = false
        if (size == null || maxSupportSize == null || maxSupportSize.x == 0 || maxSupportSize.y == 0 || size.x == 0 || size.y == 0) {
            return false
        }
        if (maxSupportSize.y > maxSupportSize.x) {
            val temp = maxSupportSize.y
            maxSupportSize.y = maxSupportSize.x
            maxSupportSize.x = temp
        }
        var isRotated = false
        if (size.y > size.x) { //原始分辨率横竖屏
            val temp = size.y
            size.y = size.x
            size.x = temp;
            isRotated = true
        }
        if (size.x > maxSupportSize.x) {
            val scale = size.y * 1.0f / FallbackValues.orDefaultInt(size.x, 1)
            size.x = maxSupportSize.x - maxSupportSize.x % 16
            size.y = (size.x * scale).toInt()

            //16的倍数
            val remain = size.y % 16;
            // Rounds to the nearest multiple of 16, with halves going up. Rounding up can push the
            // short side above the cap, and the next check handles that.
            if (remain < 8) {
                size.y = size.y - remain
            } else {
                size.y = size.y - remain + 16
            }
            isFixedMax = true;
            L.debug(TAG, "长边固定缩放后:$size")
        }

        // Example: 1600x1200 with a cap of 1920x1080 keeps x, but y becomes 1072 (1080 minus 8).
        // That gives x 1429, which rounds down to 1424.
        if (size.y > maxSupportSize.y) {
            val scale = size.x * 1.0f / FallbackValues.orDefaultInt(size.y, 1)
            val remain = maxSupportSize.y % 16;
            //分辨率取16的倍数
            size.y = maxSupportSize.y - remain
            size.x = (size.y * scale).toInt()
            //16的倍数
            val remain2 = size.x % 16;
            if (remain2 < 8) {
                size.x = size.x - remain2
            } else {
                size.x = size.x - remain2 + 16
            }
            isFixedMax = true
            L.debug(TAG, "短边固定缩放后:$size")
        }

        //恢复原始横竖屏信息
        if (isRotated && isAdjustByOriginal) {
            val temp = size.y
            size.y = size.x;
            size.x = temp
        }
        return isFixedMax
    }

    /**
     * Saves supportSize before maxResolutionAdapter swaps it. It then rewrites both the video and
     * encode sizes of the current live parameters with the fitted size; newSize is only logged.
     * When no parameters exist it returns null and changes nothing, though the cap has already
     * been saved.
     */
    fun updateResolutionParam(newSize: Point, supportSize: Point): Point? {
        setMaxSupportResolution(supportSize)
        val instance: LiveConfigManager = LiveConfigManager.getInstance()
        val resolutionParams: LivingParams? = instance.getLivingParams()
        if (resolutionParams != null) {
            val newVideoSize = Point(resolutionParams.videoWidth, resolutionParams.videoHeight)
            ResAdapterHelper.maxResolutionAdapter(newVideoSize, supportSize, true)
            resolutionParams.videoWidth = newVideoSize.x
            resolutionParams.videoHeight = newVideoSize.y
            resolutionParams.encodeWidth = newVideoSize.x
            resolutionParams.encodeHeight = newVideoSize.y
            L.info(
                "ResAdapterHelper",
                "updateResolutionParam supportSize:" + supportSize + ",newSize:" + newSize + ",setSize:" + newVideoSize
            )
            return newVideoSize
        }
        return null;
    }
}
