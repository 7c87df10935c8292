/*
 * Single callback invoked when a gesture view is dismissed.
 */
package com.dallevex.live.gesture.api

interface IGestureDismissListener {
    fun onDismiss()
}
