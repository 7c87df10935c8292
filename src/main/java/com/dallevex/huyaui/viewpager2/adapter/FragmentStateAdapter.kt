package com.dallevex.huyaui.viewpager2.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * 组件库 [com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2] 使用的 Fragment 适配器.
 */
abstract class FragmentStateAdapter : androidx.viewpager2.adapter.FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)
}
