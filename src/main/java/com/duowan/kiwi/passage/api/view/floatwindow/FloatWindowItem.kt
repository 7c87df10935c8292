/*
 * Pairs an item view with its index, ActCommEnt data and an init flag.
 */
package com.duowan.kiwi.passage.api.view.floatwindow

import com.duowan.HUYA.ActCommEnt

class FloatWindowItem(val itemView: IFloatWindowItemView, val index: Int, val actCommEnt: ActCommEnt) {
    var hasInit = false
}
