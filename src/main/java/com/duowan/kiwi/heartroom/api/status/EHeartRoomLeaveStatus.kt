package com.duowan.kiwi.heartroom.api.status

/**
 * data is mutable and shared per constant, so a value set by one caller is seen by all.
 */
enum class EHeartRoomLeaveStatus(var data: StatusData? = null) {
    // 未定义
    UNKNOW,

    // 超时timeout
    TIMEOUT,

    // 强制断开
    DISCONNECT,

    // 房间已解散
    DISCONNECTED,

    // 老师手动断开
    MASTER_DISCONNECT,

    // 顾客手动断开
    CUSTOMER_DISCONNECT,

    // 断开连麦 切换线路
    SWITCH_DISCONNECT,

    // 错误状态
    ERROR,

    // 非法状态
    ILLEGAL;

    /**
     * The defaults -1 and nulls mean the field was not supplied.
     */
    data class StatusData(
        val disconnectReason: Int = -1,
        val uid: Long? = null,
        val isMaster: Boolean? = null
    )
}
