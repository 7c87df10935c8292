/*
 * Callback for code that reacts when the user taps the agree action.
 */
package com.dallevex.pitaya.launch.privacy

interface OnClickAgreeListener {
    fun onClickAgree()
}
