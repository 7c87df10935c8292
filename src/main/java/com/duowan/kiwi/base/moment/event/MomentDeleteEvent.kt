package com.duowan.kiwi.base.moment.event

/**
 * @description: 删除动态
 */
data class MomentDeleteEvent(val momentId: Long)
