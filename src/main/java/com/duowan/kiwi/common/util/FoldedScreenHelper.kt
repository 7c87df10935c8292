/*
 * Tracks whether the device is a foldable currently unfolded flat, and from that derives the
 * player height and width-to-height ratio that layouts use. init checks the device type on a
 * background thread, and until it finishes the foldable flag stays false, so earlier state checks
 * treat the device as a normal phone. onFragmentCreate and onConfigurationChanged recompute the
 * flat state and display width from current display metrics, and the getters and needAdjustView
 * overloads read that shared state to choose either the computed foldable values or the caller's
 * normal ratio.
 */
package com.duowan.kiwi.common.util

import com.duowan.ark.ArkValue
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout
import com.duowan.kiwi.ui.widget.AutoAdjustSpaceView
import com.duowan.kiwi.utils.SystemInfoUtils
import com.dallevex.mtp.logwrapper.KLog

import app.core.MathUtils2
import app.core.ScreenUtil3
import app.core.ServiceCenter2

import kotlin.math.max
import kotlin.math.min

object FoldedScreenHelper {
    const val TAG = "FoldedScreenHelper"
    /**
     * Default threshold for the long-to-short side ratio below which a foldable counts as flat;
     * dynamic config can override it.
     */
    const val SIZE_PERCENT = 1.5f
    const val NORMAL_SCREEN_PLAYER_RATIO = 1.77f
    const val PLAYER_HEIGHT_RATIO = 0.33f

    /** 判断手机是否为折叠屏的尺寸比  */
    const val PHONE_IS_FOLDED_SCREEN_PERCENT = "folded_screen_size_definition_percent"

    /**
     * 播放器高度 占屏幕的比例
     */
    const val KEY_FOLDED_SCREEN_PLAYER_HEIGHT_RATIO = "folded_screen_player_height_ratio"

    /** 播放器高度  */
    private var playerHeight = 0

    /** 播放器宽高比  */
    private var playerWidthHeightRatio = 3.4285715f

    /**
     * 折叠屏手机状态
     */
    private var sFoldedFlatState = false

    /**
     * 折叠屏 - 显示宽度
     */
    private var sDisplayWidth = 0

    /**
     * 是否折叠屏设备
     */
    private var sIsFoldedScreen = false

    /** 按播放器高度占屏幕的比例计算播放器高度和宽高比  */
    private fun calculatePlayerWidthHeightRatio(displayHeight: Int) {
        // Reads sDisplayWidth, so the caller must record the width first, as the flat branch does
        // just before calling.
        val displayWidth = getDisplayWidth()
        val ratio = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getFloat(KEY_FOLDED_SCREEN_PLAYER_HEIGHT_RATIO, PLAYER_HEIGHT_RATIO)
        // Example: display height 1800 with the default 0.33 gives height 594; with width 2200 the
        // ratio is about 3.70. The divisor is kept at 1 or more, so a zero height cannot divide by
        // zero.
        val height = displayHeight * ratio
        playerHeight = height.toInt()
        playerWidthHeightRatio = displayWidth / MathUtils2.coerceAtLeastFloat(height, 1f)
        KLog.info(TAG, "==calculatePlayerWidthHeightRatio:$ratio, $playerHeight, $playerWidthHeightRatio")
    }

    /**
     * 检查设备情况 && 折叠屏当前状态
     */
    private fun checkDeviceSituationAndFoldedState(isInMultiWindowMode: Boolean) {
        // 多窗口模式
        if (isInMultiWindowMode) {
            // In multi-window mode the foldable layout is never used; the width is updated only
            // when metrics exist, otherwise the previous value stays.
            sFoldedFlatState = false
            val dm = ScreenUtil3.getDisplayMetrics()
            if (dm != null) {
                sDisplayWidth = dm.widthPixels
            }
            KLog.info(TAG, "==checkDeviceSituationAndFoldedState isInMultiWindowMode:$sDisplayWidth")
            return
        }
        if (!sIsFoldedScreen) {
            KLog.error(TAG, "==checkDeviceSituationAndFoldedState, not folded devices:%s", SystemInfoUtils.getModel())
            sFoldedFlatState = false
            return
        }
        val dm = ScreenUtil3.getDisplayMetrics()
        if (dm != null && dm.widthPixels > 0 && dm.heightPixels > 0) {
            sDisplayWidth = dm.widthPixels
            val max = max(dm.widthPixels, dm.heightPixels)
            val min = min(dm.widthPixels, dm.heightPixels)
            // Long side over short side gives the same result in either orientation. Example:
            // 2200x1800 gives about 1.22, below the default 1.5, so flat; 2400x1080 gives about
            // 2.22, so not flat.
            val percent: Float = max * 1.0f / MathUtils2.coerceAtLeastInt(min, 1)
            sFoldedFlatState = percent < ServiceCenter2.getService(IDynamicConfigModule::class.java)
                    .getFloat(PHONE_IS_FOLDED_SCREEN_PERCENT, SIZE_PERCENT)
            KLog.info(TAG, "==checkDeviceSituationAndFoldedState:$sFoldedFlatState, $sDisplayWidth, $max, $min, $percent")
            if (isFoldedFlatState()) {
                // Player height and ratio are recomputed only while flat, and the getters read
                // them only while flat, so values left from an earlier state are not used.
                calculatePlayerWidthHeightRatio(dm.heightPixels)
            }
            return
        }
        // Missing or zero-sized metrics fall back to the full screen width and the normal layout.
        sDisplayWidth = ScreenUtil3.getScreenWidth()
        sFoldedFlatState = false
        KLog.info(TAG, "==checkDeviceSituationAndFoldedState:$sDisplayWidth")
    }

    /**
     * 获取当前显示的屏幕的宽度
     */
    @JvmStatic
    fun getDisplayWidth(): Int {
        // Zero means no width has been recorded yet, so the full screen width is used.
        return if (sDisplayWidth == 0) ScreenUtil3.getScreenWidth() else sDisplayWidth
    }

    /**
     * 获取宽度和高度的比例
     */
    private fun getPlayerWidthHeightRatio(): Float = playerWidthHeightRatio

    /**
     * 是否是折叠设备
     */
    @JvmStatic
    fun isFoldedScreen(): Boolean {
        return sIsFoldedScreen
    }

    /**
     * 播放器高度
     */
    private fun getPlayerHeight(): Int = playerHeight

    /**
     * 获取播放器宽高比 - 如果不是平折状态，默认返回传入的宽高比
     */
    @JvmStatic
    fun playerScaleRate(ratio: Float = NORMAL_SCREEN_PLAYER_RATIO): Float {
        return if (isFoldedFlatState()) getPlayerWidthHeightRatio() else ratio
    }

    /**
     * 折叠屏需要做一些布局处理
     */
    @JvmStatic
    fun onConfigurationChanged(isInMultiWindowMode: Boolean) {
        KLog.info(TAG, "===onConfigurationChanged===:$isInMultiWindowMode")
        checkDeviceSituationAndFoldedState(isInMultiWindowMode)
    }

    /**
     * 初始化时可以判断是否是折叠屏设备状态
     */
    @JvmStatic
    fun onFragmentCreate(isInMultiWindowMode: Boolean) {
        KLog.info(TAG, "===onFragmentCreate===:$isInMultiWindowMode")
        checkDeviceSituationAndFoldedState(isInMultiWindowMode)
    }

    /**
     * 初始化时
     */
    @JvmStatic
    fun init() {
        ThreadUtils.runAsync {
            sIsFoldedScreen = FoldedScreenUtil.isFoldDevice()
            KLog.info(TAG, "===init===:$sIsFoldedScreen")
        }
    }

    /**
     * 是否是折叠屏打开状态
     */
    @JvmStatic
    fun isFoldedFlatState(): Boolean {
        return sFoldedFlatState
    }

    /**
     * 获取占位高度
     */
    @JvmStatic
    fun getSpaceHeight(normalHeight: Int, ratio: Float = NORMAL_SCREEN_PLAYER_RATIO): Int {
        return when {
            // Flat state takes priority even when the caller passes its own height.
            isFoldedFlatState() -> {
                // 折叠屏平展时取计算出的播放器高度
                getPlayerHeight()
            }
            normalHeight == 0 -> {
                // 按显示宽度和宽高比计算
                (getDisplayWidth() / ratio).toInt()
            }
            else -> {
                // 正常的手机界面也取自己的高度
                normalHeight
            }
        }
    }

    /**
     * AutoAdjustFrameLayout
     */
    @JvmStatic
    fun needAdjustView(view: AutoAdjustFrameLayout?, tag: String, defaultRatio: Float = NORMAL_SCREEN_PLAYER_RATIO) {
        if (view != null) {
            val playerScaleRate = playerScaleRate(defaultRatio)
            // The setter runs only when the rate differs, compared as exact floats, so repeated
            // calls with the same state leave the view alone.
            if (view.getScaleRate() != playerScaleRate) {
                view.setScaleRate(playerScaleRate)
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "===AutoAdjustFrameLayout===:$playerScaleRate, $tag")
                }
            }
        }
    }

    /**
     * AutoAdjustSpaceView
     */
    @JvmStatic
    fun needAdjustView(view: AutoAdjustSpaceView?, tag: String, defaultRatio: Float = NORMAL_SCREEN_PLAYER_RATIO) {
        if (view != null) {
            val playerScaleRate = playerScaleRate(defaultRatio)
            // Same rule as the AutoAdjustFrameLayout overload: the setter runs only on an exact
            // change of rate.
            if (view.getScaleRate() != playerScaleRate) {
                view.setScaleRate(playerScaleRate)
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "===AutoAdjustSpaceView===:$playerScaleRate, $tag")
                }
            }
        }
    }

    /**
     * 普通屏幕的播放器宽高比
     */
    @JvmStatic
    fun normalScreenPlayerRatio(): Float = NORMAL_SCREEN_PLAYER_RATIO
}
