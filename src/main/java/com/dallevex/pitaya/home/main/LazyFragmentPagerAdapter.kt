package com.dallevex.pitaya.home.main

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Fragment 在首次显示时才创建；behavior 同 [FragmentPagerAdapter]，1 表示只有当前页进入 RESUMED
 */
abstract class LazyFragmentPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior)
