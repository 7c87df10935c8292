/*
 * Extension helpers that hide or show the soft keyboard for an EditText and record the current
 * state under a shared cache key ("0" for hidden, "1" for shown).
 */
package com.duowan.kiwi.gotv.impl.barragemode.view

import android.widget.EditText
import app.core.SharedStringCache
import app.core.ViewInflater
import com.duowan.ark.util.KLog

/**
 * 隐藏键盘
 */
fun EditText.hideKeyboard() {
    // The cache value is written before the try, so it changes even if the view calls below throw.
    SharedStringCache.putValue("REC_CONTAINER_KEY_BOARD_NORMAL_INPUT", "0")

    try {
        setFocusableInTouchMode(false)
        clearFocus()
        ViewInflater.hideSoftInput(this)
    } catch (e: Exception) {
        KLog.error("EditText", "hideKeyboard", e)
    }
}

/**
 * 获得焦点并调起键盘
 */
fun EditText.showKeyBoard() {
    SharedStringCache.putValue("REC_CONTAINER_KEY_BOARD_NORMAL_INPUT", "1")

    try {
        // Focus must be allowed in touch mode before requestFocus, or the request fails while the
        // device is in touch mode.
        setFocusableInTouchMode(true)
        requestFocus()
        ViewInflater.showSoftInput(this)
    } catch (e: Exception) {
        KLog.error("EditText", "showKeyBoard", e)
    }
}
