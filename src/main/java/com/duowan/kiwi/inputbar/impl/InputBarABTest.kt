/*
 * Reads the live-room bottom toolbar experiment value from dynamic config and decides whether the
 * new entry style applies. The style applies only when that value is 1 and the current live source
 * type appears in a configurable comma-separated list.
 */
package com.duowan.kiwi.inputbar.impl

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule

import app.core.ParseUtil2
import app.core.ListUtils
import app.core.ServiceCenter2

object InputBarABTest {

    /**
     * 底部工具栏AB版本
     */
    @JvmStatic
    fun getLiveRoomBottomToolBarValue(): Int {
        val dynamicModule = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        // Passes 0 as the default, and isNewEntryStyle treats only 1 as the new style.
        return dynamicModule.getInt(getLiveRoomBottomToolBarKey(), 0)
    }

    /**
     * 是否是新人口风格
     */
    @JvmStatic
    fun isNewEntryStyle(): Boolean {
        val value = getLiveRoomBottomToolBarValue()
        val isNewEntryStyle = value == 1 // 1为新人口风格
        val abVersion = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getString("live_type_of_new_entry", "0, 1, 6, 12")
        // With the default "0, 1, 6, 12", this yields [0, 1, 6, 12]. Each trimmed piece is parsed
        // with -1 as the fallback.
        val liveTypeList = abVersion.split(",").map {
            ParseUtil2.parseInt(it.trim(), -1)
        }
        val currentLiveType = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.sourceType
        return isNewEntryStyle && ListUtils.contains(liveTypeList, currentLiveType)
    }

    @JvmStatic
    fun getLiveRoomBottomToolBarKey(): String {
        return "liveroom_bottom_toolbar"
    }
}
