/*
 * Plain mutable holder for low-end device figures whose fields all start at zero until a caller
 * fills them. @JvmField lets Java read and write them directly, and toString prints every field in
 * declaration order.
 */
package com.duowan.kiwi.common.preload

/**
 * 采集低端机设备信息
 */
class LowDeviceInfo {

    @JvmField
    var sdkInt: Int = 0

    @JvmField
    var totalMemory: Int = 0

    @JvmField
    var availableMemory: Int = 0

    @JvmField
    var maxMhzOther: Int = 0

    @JvmField
    var maxMhzKirin: Int = 0

    @JvmField
    var maxMhzQcom: Int = 0

    @JvmField
    var maxMhzMtk: Int = 0

    @JvmField
    var maxMhzExynos: Int = 0

    @JvmField
    var dpi: Int = 0

    @JvmField
    var numberOfCPUCores: Int = 0


    override fun toString(): String {
        return "sdkInt : ${sdkInt}, totalMemory : ${totalMemory}, " +
                "availableMemory : ${availableMemory}, maxMhzOther : ${maxMhzOther}, " +
                "maxMhzKirin : ${maxMhzKirin}, maxMhzQcom : ${maxMhzQcom}," +
                " maxMhzMtk : $maxMhzMtk, maxMhzExynos : $maxMhzExynos, dpi : $dpi, " +
                "numberOfCPUCores : $numberOfCPUCores"
    }
}
