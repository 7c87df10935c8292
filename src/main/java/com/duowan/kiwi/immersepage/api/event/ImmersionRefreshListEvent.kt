/*
 * Value-equal list-refresh request holding the current data id, a source type, an optional
 * ImmerseItem and string extras.
 */
package com.duowan.kiwi.immersepage.api.event

import com.duowan.kiwi.immersepage.api.data.ImmerseItem

data class ImmersionRefreshListEvent(val currentId: Long, //当前data_id
                                     val fromType: Int,
                                     val immerseItem: ImmerseItem?,
                                     val extraMap: Map<String, String>)
