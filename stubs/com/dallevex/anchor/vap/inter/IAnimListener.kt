/*
 * Stand-in for a piece of the VAP animation player (alpha-channel MP4 playback on GL) that the
 * anchor renderers are written against; the player engine is not part of this build. The GL helpers
 * do their real work; the player decodes nothing and reports a failure when asked to play.
 */
package com.dallevex.anchor.vap.inter

import com.dallevex.anchor.vap.AnimConfig

/** Player events: start, each rendered frame, completion, teardown and failure. */
interface IAnimListener {
    fun onVideoConfigReady(config: AnimConfig): Boolean {
        return true
    }

    fun onVideoStart()

    fun onVideoRender(frameIndex: Int, config: AnimConfig?)

    fun onVideoComplete()

    fun onVideoDestroy()

    fun onFailed(errorType: Int, errorMsg: String?)
}
