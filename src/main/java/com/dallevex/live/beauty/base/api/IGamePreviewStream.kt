/*
 * Declares a preview stream driven by Surface lifecycle callbacks, start and stop calls, and
 * pointer touch events.
 */
package com.dallevex.live.beauty.base.api

import android.view.Surface

interface IGamePreviewStream {
    fun onTouch(touchType: Int, screenIndex: Float, screenWidth: Float, pointerId: Int)
    fun startStream()
    fun stopStream()
    fun stopPreview()
    fun surfaceCreate(holder: Surface?)
    fun surfaceChanged(width: Int, height: Int)
    fun surfaceDestroyed()
}
