/*
 * Callback for code that adds its own views to a container.
 */
package com.duowan.kiwi.ui.fagment

import android.view.LayoutInflater
import android.view.ViewGroup

interface TopLayoutListener {
    fun onTopLayoutCreated(inflater: LayoutInflater, container: ViewGroup)
}
