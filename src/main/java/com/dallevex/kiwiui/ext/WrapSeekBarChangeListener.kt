/*
 * Adapts SeekBar.OnSeekBarChangeListener to three optional lambdas: callers store actions through
 * the three setter methods and attach listener to a SeekBar, which then forwards each event to the
 * matching action.
 */
package com.dallevex.kiwiui.ext

import android.widget.SeekBar

class WrapSeekBarChangeListener {

    var actionProgressChanged: ((seekBar: SeekBar?, progress: Int, fromUser: Boolean) -> Unit)? = null

    var actionStartTrackingTouch: ((seekBar: SeekBar?) -> Unit)? = null

    var actionStopTrackingTouch: ((seekBar: SeekBar?) -> Unit)? = null

    /**
     * Each callback reads its action only when the event fires, so actions set after attaching
     * still apply, and a null action makes that event a no-op.
     */
    val listener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            actionProgressChanged?.invoke(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            actionStartTrackingTouch?.invoke(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            actionStopTrackingTouch?.invoke(seekBar)
        }

    }

    /**
     * A second call replaces the earlier action rather than adding another, so only one action per
     * event is kept.
     */
    fun onProgressChanged(action: (seekBar: SeekBar?, progress: Int, fromUser: Boolean) -> Unit) {
        actionProgressChanged = action
    }

    fun onStartTrackingTouch(action: (seekBar: SeekBar?) -> Unit) {
        actionStartTrackingTouch = action
    }

    fun onStopTrackingTouch(action: (seekBar: SeekBar?) -> Unit) {
        actionStopTrackingTouch = action
    }

}
