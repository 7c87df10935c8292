/*
 * Abstract subtype of HuyaTabPagerCompatAdapter that adds nothing and passes fm straight to the
 * superclass.
 */
package com.dallevex.kiwiui.tablayout.adapter

import androidx.fragment.app.FragmentManager

import com.dallevex.huyaui.tablayout.adapter.HuyaTabPagerCompatAdapter

abstract class KiwiPagerCompatAdapter<DATA>(
    fm: FragmentManager
) : HuyaTabPagerCompatAdapter<DATA>(fm)
