/*
 * Contract for lucky bag data: querying the panel, and binding views to LuckyBagEntity through a
 * ViewBinder or unbinding them.
 */
package com.duowan.kiwi.luckybag.api

import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.luckybag.api.entity.LuckyBagEntity

interface ILuckyBagModule {
    fun queryLuckyBagPanel()

    fun <V> bindLuckyBagInfo(view : V, viewBinder : ViewBinder<V, LuckyBagEntity>)

    fun <V> unbindLuckyBagInfo(view : V)

    fun resetState()
}
