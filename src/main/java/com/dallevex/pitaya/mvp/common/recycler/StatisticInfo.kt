package com.dallevex.pitaya.mvp.common.recycler

/**
 * 列表项曝光统计的信息，绑定在 item View 的 tag 上；upTime 为绑定时刻（SystemClock.elapsedRealtime）
 */
interface StatisticInfo {
    val upTime: Long
}
