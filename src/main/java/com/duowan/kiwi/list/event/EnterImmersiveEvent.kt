/*
 * Event carrying an enter/exit flag and a page type: home 0, discovery 1.
 */
package com.duowan.kiwi.list.event

class EnterImmersiveEvent constructor(val isEnter: Boolean, val type: Int) {
    companion object {
        @JvmField
        val TYPE_HOME_PAGE = 0
        @JvmField
        val TYPE_DISCOVERY_PAGE = 1
    }
}
