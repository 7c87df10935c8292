/*
 * Host surface the game-card code needs: lifecycles, a fragment manager, the current list data,
 * and a way to refresh it.
 */
package com.duowan.kiwi.im.messagelist.gamecard.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

interface IMAcGameCardUi : LifecycleOwner {
    val childFragmentManager: FragmentManager
    val viewLifecycleOwner: LifecycleOwner
    fun currentDataSource(): List<Any>?
    fun notifyDataSetChanged()
}
