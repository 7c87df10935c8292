/*
 * Supplies the title shown for the page at each position.
 */
package com.astuetz.pager2

interface IHuyaStatePager2Adapter {
    fun getPageTitle(position : Int) : CharSequence
}
