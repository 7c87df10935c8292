/*
 * Declares an abstract subtype of HuyaTabPager2CompatAdapter with no members of its own; each of
 * its three constructors passes its fragment, activity, or manager-and-lifecycle arguments
 * unchanged to the matching superclass constructor.
 */
package com.dallevex.kiwiui.tablayout.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.dallevex.huyaui.tablayout.adapter.HuyaTabPager2CompatAdapter

abstract class KiwiPager2Adapter<DATA> : HuyaTabPager2CompatAdapter<DATA> {

    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)
}
