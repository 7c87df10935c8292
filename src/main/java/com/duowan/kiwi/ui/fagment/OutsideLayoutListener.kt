package com.duowan.kiwi.ui.fagment

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Callback that receives an inflater and a non-null container to build an outside layout.
 */
interface OutsideLayoutListener {

    fun onOutsideLayoutCreated(inflater: LayoutInflater, container: ViewGroup)

}
