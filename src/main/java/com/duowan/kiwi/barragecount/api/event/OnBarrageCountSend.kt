package com.duowan.kiwi.barragecount.api.event

import com.duowan.kiwi.barragecount.api.data.BarrageCountData

/** 通知发送碎片提示 */
data class OnBarrageCountSend(val data: BarrageCountData)
