/*
 * Single-method callback that receives the new checked state as a Boolean.
 */
package com.duowan.kiwi.ui.fagment

interface KiwiCheckBoxListener {
    fun onCheckChange(isChecked: Boolean)
}
