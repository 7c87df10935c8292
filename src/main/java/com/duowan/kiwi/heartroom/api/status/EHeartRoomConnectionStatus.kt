package com.duowan.kiwi.heartroom.api.status

import app.core.MapUtils

/**
 * The value codes are not consecutive, so look them up with from() and not by ordinal; data is a
 * var shared by every holder of the same constant.
 */
enum class EHeartRoomConnectionStatus(val value: Int, var data: Any? = null) {

    /// 未知状态
    UNKNOW(-2),

    /// 结束
    FINISH(-1),

    /// 初始化状态
    INIT(0),

    /// 外部发起匹配
    MATCH(10),

    /// 内部层发起排麦
    MATCHING(20),

    /// 内部层发起排麦时, 该标志表示开启了随机匹配的方式
    MATCHING_RANDOM(30),

    /// 排麦失败
    /// 表示排麦之后, 匹配不到角色信息
    MATCHING_FAIL(35),

    /// 收到外部拨号
    INVITE(40),

    /// 接受邀请加入房间
    ACCEPT(45),

    // 取消排麦
    MATCHING_CANCEL(50),

    // 正在初始化连麦
    CONNECTING(60),

    // 收到端上回复连麦成功
    CONNECTED(70),

    // 连麦失败
    CONNECT_FAIL(80),

    // 切换连麦
    CONNECTED_SWITCH(90)
    ;

    companion object {
        /**
         * Keyed by value; each code must stay unique or a later constant overwrites an earlier
         * one.
         */
        private val map = values().associateBy(EHeartRoomConnectionStatus::value)
        /**
         * Returns null for an unknown code, for example from(15).
         */
        fun from(value: Int): EHeartRoomConnectionStatus? = MapUtils.get(map, value, null) as EHeartRoomConnectionStatus?
    }

}
