package com.duowan.kiwi.liveutil

/**
 *@description 用户是否处于沉浸点播态
 */
object ImmerseState {
    /**
     * 是否处于沉浸点播态
     */
    var isInImmerseLive = false

}
