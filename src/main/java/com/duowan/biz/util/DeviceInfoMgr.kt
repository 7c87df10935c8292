package com.duowan.biz.util

import com.duowan.kiwi.utils.SystemInfoUtils

/**
 * 设备信息：机型、品牌（未同意隐私协议时为空串）
 */
object DeviceInfoMgr {

    fun getModel(): String = SystemInfoUtils.getModel()

    fun getBrand(): String = SystemInfoUtils.getBrand()
}
