package com.duowan.kiwi.luckybag.impl.event

/**
 * 关闭 Fragment 的事件
 */
class CloseFragment
