/*
 * Keeps one process-wide flag that callers set and read directly; it starts false.
 */
package com.duowan.kiwi.common.helper

object PrettyIdPageHelper {
    /**
     * 是否在「设置——ID 设置」的页面
     */
    var isMyHuyaIdPage = false
}
