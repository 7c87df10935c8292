/*
 * Extension functions style the TextView with id android.R.id.text1 inside a tab's custom view,
 * setting its colour from a colour resource or its typeface style. They do nothing when the tab,
 * the custom view or that TextView is missing.
 */
package com.duowan.biz.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.setTabTextColor(@ColorRes color: Int) {
    customView?.apply {
        if (findViewById<TextView>(android.R.id.text1) != null) {
            findViewById<TextView>(android.R.id.text1).setTextColor(resources.getColor(color))
        }
    }
}

fun TabLayout.Tab.setTabTextStyle(typeface: Int) {
    customView?.apply {
        if (findViewById<TextView>(android.R.id.text1) != null) {
            // Passing a null family keeps the default family and applies only the style constant.
            findViewById<TextView>(android.R.id.text1).setTypeface(null, typeface)
        }
    }
}

/**
 * A position out of range gives a null tab from getTabAt, so nothing changes.
 */
fun TabLayout.setTabTextColor(position: Int, @ColorRes color: Int) {
    val tab = getTabAt(position)
    tab?.apply {
        customView?.apply {
            if (findViewById<TextView>(android.R.id.text1) != null) {
                findViewById<TextView>(android.R.id.text1).setTextColor(resources.getColor(color))
            }
        }
    }
}

fun TabLayout.setTabTextStyle(position: Int, typeface: Int) {
    val tab = getTabAt(position)
    tab?.apply {
        customView?.apply {
            if (findViewById<TextView>(android.R.id.text1) != null) {
                findViewById<TextView>(android.R.id.text1).setTypeface(null, typeface)
            }
        }
    }
}
