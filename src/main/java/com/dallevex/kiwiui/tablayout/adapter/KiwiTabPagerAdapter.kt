/*
 * Abstract subtype of HuyaTabPagerAdapter that passes fm and behavior through; behavior defaults
 * to BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, and @JvmOverloads gives Java callers a one-argument
 * constructor.
 */
package com.dallevex.kiwiui.tablayout.adapter

import androidx.fragment.app.FragmentManager

import com.dallevex.huyaui.tablayout.adapter.HuyaTabPagerAdapter

abstract class KiwiTabPagerAdapter<DATA> @JvmOverloads constructor(
    fm: FragmentManager,
    behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : HuyaTabPagerAdapter<DATA>(fm, behavior)
