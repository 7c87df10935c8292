/*
 * Lets a text field hand key events to a pluggable handler.
 */
package com.duowan.kiwi.inputbar.impl.view.prefix

import android.text.Editable
import android.view.KeyEvent

interface KeyEventProxy {
    fun onKeyEvent(keyEvent: KeyEvent, text: Editable): Boolean
}
