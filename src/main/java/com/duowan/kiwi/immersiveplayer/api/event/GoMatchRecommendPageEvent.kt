package com.duowan.kiwi.immersiveplayer.api.event

import app.core.ImmerseParam2

/**
 * 沉浸播放器切换到指定页面 event
 */
data class GoMatchRecommendPageEvent constructor(val immersePageParams: ImmerseParam2, var isConsumed: Boolean = false)
