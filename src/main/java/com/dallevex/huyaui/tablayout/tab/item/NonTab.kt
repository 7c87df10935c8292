/*
 * Implements ITab with empty selection and deselection handlers, so selecting it changes nothing.
 */
package com.dallevex.huyaui.tablayout.tab.item

import com.dallevex.huyaui.tablayout.tab.ITab

@Suppress("unused")
class NonTab : ITab {

    override fun onTabSelected(index: Int, totalCount: Int) {

    }

    override fun onTabUnselected(index: Int, totalCount: Int) {

    }

}
