/*
 * Lets a fragment take a back press, returning true when it handled the press.
 */
package com.duowan.kiwi.tvscreen.impl.device.dialog

interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
