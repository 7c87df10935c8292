/*
 * Holds one barrage-count state as mutable properties whose starting values come from the
 * companion's constants. The getters for count, rate and duration clamp what they return, so reads
 * stay in range whatever was stored. isDefault and isTheSameAs compare all fourteen properties
 * through those clamped getters, and toString prints them.
 */
package com.duowan.kiwi.barragecount.api.data

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * 弹幕计数
 */
class BarrageCountData {

    /**
     * These constants are the single source of starting values. isDefault compares against the
     * same constants, so editing one here changes both the initial state and the default check.
     */
    companion object {
        @JvmField
        val defaultStatus = BarrageCountStatus.Hide
        const val defaultId = 0
        const val defaultType = 0
        const val defaultCount = 0
        const val defaultPid = 0L
        const val defaultRate = 0
        const val defaultDuration = 0
        const val defaultContent = ""
        const val defaultNeedShowOnInputBar = false
        const val defaultNeedProgress = false
        const val defaultIsUpdate = false
        const val defaultCanShow = false
        const val defaultFromServer = false
        const val defaultIsFloating = false
    }

    /**
     * 褒贬ID
     */
    var id = defaultId

    /**
     * 主要用作种子类型，需要加减识别
     */
    var type = defaultType

    /**
     * 上次自己打出的计数
     */
    var count = defaultCount
        get() = field.coerceIn(0, 999)

    /**
     * 上次点击获取到的收视，用于提示
     */
    var pid = defaultPid

    /**
     * 上次点击获取到的收视，用于提示
     */
    var rate = defaultRate
        get() = field.coerceIn(0, 100)

    /**
     * 是否需要显示百分比进度条（仅种子有）
     */
    var needProgress = defaultNeedProgress

    /**
     * 文案，用于填充豪情（仅种子可用）
     */
    var content = defaultContent

    /**
     * 上一次的pid与当前pid不一致，即种子进行了更新
     */
    var isUpdate = defaultIsUpdate

    /**
     * 是否可以显示（可以作为总数据层的开关，来停止倒计时等操作）
     */
    var canShow = defaultCanShow

    /**
     * 文案持续时间。可用于文案倒计时消失时间(如百分比数字)
     */
    var duration = defaultDuration
        get() = field.coerceAtLeast(0)

    /**
     * 是否在输入框旁展示emoji气泡，仅褒贬可用
     */
    var needShowOnInputBar: Boolean = defaultNeedShowOnInputBar

    /**
     * 弹幕计数状态（用于ui有效性判定）
     */
    var status = defaultStatus

    /**
     * 是否来自服务器
     */
    var fromServer = defaultFromServer

    /**
     * 如果在全屏显示，是否适配到悬浮窗
     * (true：适配到悬浮窗；false：不作出改动；)
     */
    var isFloating = defaultIsFloating

    /**
     * 是否是默认值
     */
    fun isDefault(): Boolean {
        // Reads go through the clamping getters, so a count stored as -5 reads as 0 and still
        // counts as default. A new property takes part only if it is added here and in
        // isTheSameAs.
        return id == defaultId &&
                count == defaultCount &&
                pid == defaultPid &&
                rate == defaultRate &&
                needProgress == defaultNeedProgress &&
                content == defaultContent &&
                isUpdate == defaultIsUpdate &&
                canShow == defaultCanShow &&
                duration == defaultDuration &&
                needShowOnInputBar == defaultNeedShowOnInputBar &&
                status == defaultStatus &&
                fromServer == defaultFromServer &&
                isFloating == defaultIsFloating &&
                type == defaultType
    }

    /**
     * 是否与入参data相同
     */
    fun isTheSameAs(data: BarrageCountData?): Boolean {
        // A null argument never counts as equal, even when this instance holds only defaults.
        if (data == null) {
            return false
        }
        // Compares clamped values, so counts stored as 1000 and 1500 both read as 999 and match.
        // Every other property must match exactly.
        return (
                id == data.id &&
                        count == data.count &&
                        pid == data.pid &&
                        rate == data.rate &&
                        needProgress == data.needProgress &&
                        content == data.content &&
                        isUpdate == data.isUpdate &&
                        canShow == data.canShow &&
                        duration == data.duration &&
                        needShowOnInputBar == data.needShowOnInputBar &&
                        status == data.status &&
                        fromServer == data.fromServer &&
                        isFloating == data.isFloating &&
                        type == data.type
                )
    }

    /**
     * Prints the clamped values rather than the raw stored ones.
     */
    override fun toString(): String {
        return "{canShow=$canShow" + ", id=" + id + ", count=" + count + ", pid=" + pid + ", rate=" + rate + ", needProgress=" + needProgress +
                ", content=" + content + ", isUpdate=" + isUpdate + ", duration=" + duration +
                ", needShowOnInputBar=" + needShowOnInputBar + ", status=" + status + ", fromServer=" + fromServer + ", isFloating=" + isFloating + ", type=" + type + "}"
    }
}
