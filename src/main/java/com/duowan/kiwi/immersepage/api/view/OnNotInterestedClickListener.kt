package com.duowan.kiwi.immersepage.api.view

/**
 * Callers may ignore vid and pos if they do not need them.
 */
interface OnNotInterestedClickListener {
    /**
     * 入参为何值，为可选参数，若不需要这两个参数即可不用
     *
     * @param vid 封面推荐视频的vid值
     * @param pos 封面推荐位子的pos位置
     */
    fun onClick(vid: Long, pos: Int)
}
