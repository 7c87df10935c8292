/*
 * Contract for a view that is handed a list of UserHuyaIdSwitchRecord entries to display.
 */
package com.duowan.kiwi.common.base.presenter

import com.duowan.HUYA.UserHuyaIdSwitchRecord

interface IMyPrettyNumberBind {
    /**
     * 更新数据
     */
    fun updateData(data: List<UserHuyaIdSwitchRecord>)
}
