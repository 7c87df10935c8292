package com.duowan.kiwi.treasuremapv2.impl.effect

/**
 * Desc: 寻宝公告
 */
const val TAG = "TreasureMapMarqueeView"
