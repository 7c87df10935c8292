/*
 * Receives floating entry data split into three nullable lists: all entries, tool entries and item
 * entries.
 */
package com.dallevex.live.game.gamelive

import com.dallevex.live.game.gamelive.data.DynamicFloatingData

interface IDynamicFloatingCallback {

    fun onFloatingData(
        allList: List<DynamicFloatingData>?,
        toolList: List<DynamicFloatingData>?,
        itemList: List<DynamicFloatingData>?
    )

}
