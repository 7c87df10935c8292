/*
 * Stand-in for a piece of the VAP animation player (alpha-channel MP4 playback on GL) that the
 * anchor renderers are written against; the player engine is not part of this build. The GL helpers
 * do their real work; the player decodes nothing and reports a failure when asked to play.
 */
package com.dallevex.anchor.vap.inter

import android.graphics.SurfaceTexture

/** The GL target the player decodes into: its texture, matrix and size. */
interface IRender {
    fun prepareTextureView()

    fun updateVideoSize(width: Int, height: Int)

    fun updateViewPort(w: Int, h: Int)

    val surfaceTexture: SurfaceTexture?

    val externalTexture: Int?

    val mvpMatrix: FloatArray?

    val width: Int

    val height: Int
}
