/*
 * Holds search event ids used as report keys for search clicks and result outcomes.
 */
package com.dallevex.pitaya.search

object PitayaSearchReport {

    const val SEARCH_CLICK = "usr/click/search" //用户点击搜索
    const val SEARCH_NO_RESULT = "sys/empty/search" //搜索暂无结果
    const val SEARCH_HAS_RESULT = "sys/haveresults/search" //搜索后有结果
}
