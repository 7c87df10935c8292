package com.duowan.kiwi.ui.fagment

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Callback that receives an inflater and a non-null container to build a middle layout.
 */
interface MiddleLayoutListener {

    fun onMiddleLayoutCreated(inflater: LayoutInflater, container: ViewGroup)

}
