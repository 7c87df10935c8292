/*
 * Declares a nav-bar tab view with no body of its own, so all its behavior comes from
 * HuyaNavBarItem, and it is marked as an IMeasurableTab.
 */
package com.dallevex.kiwiui.tablayout.tab.item

import android.content.Context
import android.util.AttributeSet

import com.dallevex.huyaui.tablayout.tab.IMeasurableTab
import com.dallevex.huyaui.tablayout.tab.item.HuyaNavBarItem

import kotlin.jvm.JvmOverloads

class KiwiNavBarItem @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : HuyaNavBarItem(context, attrs, defStyleAttr), IMeasurableTab
