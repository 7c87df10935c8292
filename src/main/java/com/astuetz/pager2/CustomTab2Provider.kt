/*
 * Supplies a custom tab view and its width weight for each position.
 */
package com.astuetz.pager2

import android.view.View

interface CustomTab2Provider {
    fun getCustomTabWeight(position : Int) : Float
    fun getCustomTabView(position : Int) : View
}
