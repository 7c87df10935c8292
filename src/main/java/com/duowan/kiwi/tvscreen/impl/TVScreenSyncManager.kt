/*
 * Holds the TV side's barrage switch and bitrate separately for live and for Vod playback and lets
 * views bind to them. Raw actions arrive through onActionChanged as a type plus a "|"-separated
 * string, are parsed into typed calls, and are written into DependencyProperty fields that bound
 * views follow through BindingHelper. Every public call picks the live or Vod value by its isLive
 * flag.
 */
package com.duowan.kiwi.tvscreen.impl

import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.tvscreen.impl.module.DynamicHelper
import app.core.ParseUtil2
import app.core.BindingHelper

/**
 *
 * 同步管理
 *
 * 电视端 同步电视端支持同步的数据 页面展示数据更新
 * 下发数据 通知页面更新
 */
object TVScreenSyncManager {
    private const val TAG = "TVScreenSyncManager"

    private const val ACTION_TYPE_BARRAGE_SWITCH = 1
    private const val ACTION_TYPE_BITRATE = 2

    // 弹幕状态按位存储：可用 1 / 不可用 2，打开 4 / 关闭 8
    private const val BARRAGE_ENABLE = 1
    private const val BARRAGE_DISABLE = 2
    private const val BARRAGE_SWITCH_OPEN = 4
    private const val BARRAGE_SWITCH_CLOSE = 8

    /**
     * Only types 1 (barrage) and 2 (bitrate) are handled; any other type is logged and ignored.
     */
    fun onActionChanged(actionType: Int, actionData: String) {
        KLog.info(TAG, "onActionChanged actionType=$actionType, actionData=$actionData")
        when (actionType) {
            ACTION_TYPE_BARRAGE_SWITCH -> onBarrageStatusChanged(actionData)
            ACTION_TYPE_BITRATE -> onBitrateChanged(actionData)
        }

    }

    /**
     * 弹幕开关状态，可按位处理
     */
    private val mLiveBarrageSwitch = DependencyProperty<Int>(BARRAGE_ENABLE)
    /**
     * Both switches start at 1, enabled with neither the open nor the close bit set, until the
     * first update.
     */
    private val mVodBarrageSwitch = DependencyProperty<Int>(BARRAGE_ENABLE)

    /**
     * -1 is the value before any update and also the fallback for an unparsable bitrate.
     */
    private val mLiveBitrate = DependencyProperty<Int>(-1)
    private val mVodBitrate = DependencyProperty<Int>(-1)


    fun onBarrageStatusChanged(isLive: Boolean, isEnable: Boolean, isOpen: Boolean) {
        // An enabled barrage reports 1 only when isSyncBarrageEnable is on; otherwise it reports 2
        // like a disabled one. Example: enabled, open, sync on gives 1 or 4 = 5; enabled, closed,
        // sync off gives 2 or 8 = 10.
        val defaultEnable =
            if (DynamicHelper.isSyncBarrageEnable()) BARRAGE_ENABLE else BARRAGE_DISABLE
        val enableValue = if (isEnable) defaultEnable else BARRAGE_DISABLE

        val switch = if (isOpen) BARRAGE_SWITCH_OPEN else BARRAGE_SWITCH_CLOSE
        if (isLive) {
            mLiveBarrageSwitch.set(enableValue or switch)
        } else {
            mVodBarrageSwitch.set(enableValue or switch)
        }
    }

    fun onBitrateChanged(isLive: Boolean, bitrate: Int) {
        if (isLive) {
            mLiveBitrate.set(bitrate)
        } else {
            mVodBitrate.set(bitrate)
        }
    }


    /**
     * Pair each bind with unbindTVBitrate using the same isLive value, since unbinding works on
     * the property chosen by that flag.
     */
    fun <V> bindTVBitrate(isLive: Boolean, view: V, binder: ViewBinder<V, Int>) {
        if (isLive) {
            BindingHelper.bindingView(view, mLiveBitrate, binder)
        } else {
            BindingHelper.bindingView(view, mVodBitrate, binder)
        }
    }

    fun <V> unbindTVBitrate(isLive: Boolean, view: V) {
        if (isLive) {
            BindingHelper.unbinding(view, mLiveBitrate)
        } else {
            BindingHelper.unbinding(view, mVodBitrate)
        }
    }

    /**
     * Returns -1 until a bitrate has been set for that mode.
     */
    fun getBitrate(isLive: Boolean): Int {
        return if (isLive) {
            mLiveBitrate.get()
        } else {
            mVodBitrate.get()
        }
    }

    fun <V> bindBarrageSwitch(isLive: Boolean, view: V, binder: ViewBinder<V, Int>) {
        if (isLive) {
            BindingHelper.bindingView(view, mLiveBarrageSwitch, binder)
        } else {
            BindingHelper.bindingView(view, mVodBarrageSwitch, binder)
        }
    }

    fun <V> unbindBarrageSwitch(isLive: Boolean, view: V) {
        if (isLive) {
            BindingHelper.unbinding(view, mLiveBarrageSwitch)
        } else {
            BindingHelper.unbinding(view, mVodBarrageSwitch)
        }
    }


    /**
     * Fields are read by position: field 1 picks the mode (0 or unparsable means live), field 0
     * non-zero means enabled and field 2 non-zero means open, both defaulting to 1 when
     * unparsable. Example: "1|0|0" gives live, enabled, closed; with fewer than three fields
     * nothing changes.
     */
    private fun onBarrageStatusChanged(actionData: String) {
        val split = actionData.split("|")
        val enableStr = split.getOrNull(0)
        val openStr = split.getOrNull(1)
        val enableStrPC = split.getOrNull(2)

        KLog.info("TVScreenHelper", "mDeviceActionListener: %s, %s, %s", openStr, enableStr, enableStrPC)
        if (openStr != null && enableStr != null && enableStrPC != null) {
            val isLive: Boolean = ParseUtil2.parseInt(openStr, 0) == 0
            onBarrageStatusChanged(
                isLive,
                ParseUtil2.parseInt(enableStr, 1) != 0,
                ParseUtil2.parseInt(enableStrPC, 1) != 0
            )
        }
    }

    /**
     * Expects "mode|bitrate" where mode 0 or unparsable is live. Example: "1|2000" sets the Vod
     * bitrate to 2000; a single field sets nothing.
     */
    private fun onBitrateChanged(actionData: String) {
        val split = actionData.split("|")
        val isLiveStr = split.getOrNull(0)
        val isBitrateStr = split.getOrNull(1)
        if (isLiveStr != null && isBitrateStr != null) {
            val isLive: Boolean = ParseUtil2.parseInt(isLiveStr, 0) == 0
            onBitrateChanged(
                isLive, ParseUtil2.parseInt(isBitrateStr, -1)
            )
        }
    }

}
