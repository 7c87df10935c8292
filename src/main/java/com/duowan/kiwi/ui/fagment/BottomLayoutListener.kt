/*
 * Callback that receives an inflater and a non-null container to build a bottom layout.
 */
package com.duowan.kiwi.ui.fagment

import android.view.LayoutInflater
import android.view.ViewGroup

interface BottomLayoutListener {

    fun onBottomLayoutCreated(inflater: LayoutInflater, container: ViewGroup)

}
