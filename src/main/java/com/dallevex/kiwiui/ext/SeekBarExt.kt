/*
 * Lambda-style SeekBar listeners: the block configures a WrapSeekBarChangeListener, whose listener
 * property is then installed; onProgressChange forwards only the progress value.
 */
package com.dallevex.kiwiui.ext

import android.widget.SeekBar

fun SeekBar.onProgressChange(action: (progress: Int) -> Unit) {
    setOnSeekBarChangeListener {
        onProgressChanged { seekBar, progress, fromUser ->
            action(progress)
        }
    }
}

fun SeekBar.setOnSeekBarChangeListener(listener: (WrapSeekBarChangeListener.() -> Unit)) {
    val wrapSeekBarChangeListener = WrapSeekBarChangeListener()
    listener(wrapSeekBarChangeListener)
    setOnSeekBarChangeListener(wrapSeekBarChangeListener.listener)
}
