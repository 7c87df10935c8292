/*
 * Sends four barrage count report events through INewReportModule: clicks and exposures of the
 * widget and of its inner text. Each event carries a reference info and a map of string fields
 * taken from BarrageCountData. The reference position depends on immerse mode first and then a
 * flag.
 */
package com.duowan.kiwi.barragecount.impl

import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.barragecount.api.IBarrageCountReporter
import com.duowan.kiwi.barragecount.api.data.BarrageCountData
import com.duowan.kiwi.liveroom.api.ILiveRoomModule
import app.core.MapUtils
import app.core.OrientationUtil
import app.core.ServiceCenter2

/**
 * 碎片上报
 * */
object BarrageCountReporter : IBarrageCountReporter {

    /**
     * Immerse mode always gives the landscape position. Otherwise true gives the plain guide-bar
     * position and false gives the chat one. The widget events use the default true, so they never
     * report the chat position.
     */
    private fun getBarrageCountRefInfo(isImmerse: Boolean = true): RefInfo {
        val position = when {
            OrientationUtil.isImmerseMode() -> "横屏模块/高频词计数引导条"
            isImmerse -> "高频词计数引导条"
            else -> "聊天/高频词计数引导条"
        }
        return RefManager.getInstance().getUnBindViewRef(position)
    }

    /** 点击挂件 */
    override fun reportClickHighWordAdd(data: BarrageCountData, isFloating: Boolean) {
        // Read once so the type field below matches the mode at the time of the call.
        val isImmerse = OrientationUtil.isImmerseMode()
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "click/highword_add",
            getBarrageCountRefInfo(),
            HashMap<String, String>().apply {
                MapUtils.put(this, "content", data.content)
                // Booleans are sent as the strings 1 and 0. The id and the trigger type are sent
                // through toString.
                MapUtils.put(this, "is_egg", if (data.needProgress) "1" else "0")
                MapUtils.put(this, "config_id", data.id.toString())
                if (!isImmerse) {
                    // type is added only outside immerse mode: 1 when floating and 2 otherwise.
                    MapUtils.put(this, "type", if (isFloating) "1" else "2")
                }
                MapUtils.put(this, "trigger_type", data.type.toString())
            })
    }

    /** 点击弹幕 */
    override fun reportClickHighWordAddInput(data: BarrageCountData) = ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
        "click/highword_add_input",
        getBarrageCountRefInfo(ServiceCenter2.getService(ILiveRoomModule::class.java).isImmerseLiveTemplate()),
        HashMap<String, String>().apply {
            MapUtils.put(this, "content", data.content)
            MapUtils.put(this, "is_egg", if (data.needProgress) "1" else "0")
            // The input events send pid but neither type nor trigger_type.
            MapUtils.put(this, "pid", data.pid.toString())
            MapUtils.put(this, "config_id", data.id.toString())
        })

    /** 挂件曝光 */
    override fun reportShowHighWordCount(data: BarrageCountData, isFloating: Boolean) {
        val isImmerse = OrientationUtil.isImmerseMode()
        // Sends the same fields and type rule as reportClickHighWordAdd under the show event name.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "show/highword_count",
            getBarrageCountRefInfo(),
            HashMap<String, String>().apply {
                MapUtils.put(this, "content", data.content)
                MapUtils.put(this, "is_egg", if (data.needProgress) "1" else "0")
                MapUtils.put(this, "config_id", data.id.toString())
                if (!isImmerse) {
                    MapUtils.put(this, "type", if (isFloating) "1" else "2")
                }
                MapUtils.put(this, "trigger_type", data.type.toString())
            })
    }

    /** 挂件内部文字曝光 */
    override fun reportShowHighWordCountInput(data: BarrageCountData) = ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
        "show/highword_count_input",
        getBarrageCountRefInfo(ServiceCenter2.getService(ILiveRoomModule::class.java).isImmerseLiveTemplate()),
        HashMap<String, String>().apply {
            // Mirrors reportClickHighWordAddInput, including its template-based reference
            // position, under the show event name.
            MapUtils.put(this, "content", data.content)
            MapUtils.put(this, "is_egg", if (data.needProgress) "1" else "0")
            MapUtils.put(this, "pid", data.pid.toString())
            MapUtils.put(this, "config_id", data.id.toString())
        })
}
