/*
 * Single-method callback that receives the clicked tab's position and the tab itself.
 */
package com.dallevex.huyaui.tablayout.tab

fun interface OnTabClickListener {

    fun onTabClick(position: Int, tab: ITab)

}
