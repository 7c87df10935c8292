/*
 * Registers LoginListener with ArkUtils between start and stop, so only then does a logout close
 * the floating window.
 */
package com.dallevex.pitaya.liveroom

import com.duowan.ark.ArkUtils

class CloseFloatingWindowChecker {

    val loginListener = LoginListener()


    fun start() {
        ArkUtils.register(loginListener)
    }

    fun stop() {
        ArkUtils.unregister(loginListener)
    }


}
