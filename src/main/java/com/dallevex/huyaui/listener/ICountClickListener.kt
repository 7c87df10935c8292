/*
 * Single-method callback given a view of type T and an isClick flag.
 */
package com.dallevex.huyaui.listener

import android.view.View

fun interface ICountClickListener <T : View> {
    fun onTrigger(v: T, isClick: Boolean)
}
