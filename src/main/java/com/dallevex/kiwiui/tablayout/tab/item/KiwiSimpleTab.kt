/*
 * Declares a simple tab view with no body of its own, so all its behavior comes from
 * HuyaSimpleTab, and it is marked as an IMeasurableTab.
 */
package com.dallevex.kiwiui.tablayout.tab.item

import android.content.Context
import android.util.AttributeSet

import com.dallevex.huyaui.tablayout.tab.IMeasurableTab
import com.dallevex.huyaui.tablayout.tab.item.HuyaSimpleTab

import kotlin.jvm.JvmOverloads

class KiwiSimpleTab @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0)
    : HuyaSimpleTab(context, attrs, defStyleAttr), IMeasurableTab
