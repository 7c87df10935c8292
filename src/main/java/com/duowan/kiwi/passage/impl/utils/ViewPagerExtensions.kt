/*
 * Gives KiwiViewPager a lambda-style page-selected hook. Each call registers one more listener
 * that forwards the selected position.
 */
package com.duowan.kiwi.passage.impl.utils

import com.dallevex.huyaui.widget.HuyaViewPager
import com.dallevex.kiwiui.widget.KiwiViewPager

fun KiwiViewPager.onPageSelected(listener: (Int) -> Unit) {
    addOnPageChangeListener(object : HuyaViewPager.SimpleOnPageChangeListener() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            listener(position)
        }
    })
}
