/*
 * Contract for a view that shows UserHuyaIdInfo lists, reports its selected entry, and hears when
 * an ID switch succeeds.
 */
package com.duowan.kiwi.common.base.presenter

import com.duowan.HUYA.UserHuyaIdInfo
import com.duowan.kiwi.common.base.model.MyPrettyNumberModel

interface IMyPrettyNumber {
    /**
     * 更新数据
     */
    fun updateData(data: List<UserHuyaIdInfo>)

    /**
     * 获取选中的huyaId信息
     */
    fun getCurHuyaIdInfo(): MyPrettyNumberModel?

    /**
     * 切换虎牙号成功之后回调该接口
     */
    fun onSwitchIdSuccess()
}
