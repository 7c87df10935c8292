/*
 * Single-method callback given only an isClick flag, with no view.
 */
package com.dallevex.huyaui.listener

fun interface ICountListener {
    fun onTrigger(isClick: Boolean)
}
