package com.duowan.kiwi.livecommonbiz.hybrid.event

/**
 * 半全屏状态
 *
 * @param visibility 状态
 */
data class OnHalfScreenVisibility(val visibility: Boolean)
