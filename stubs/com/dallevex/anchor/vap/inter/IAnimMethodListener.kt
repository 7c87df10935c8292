/*
 * Stand-in for a piece of the VAP animation player (alpha-channel MP4 playback on GL) that the
 * anchor renderers are written against; the player engine is not part of this build. The GL helpers
 * do their real work; the player decodes nothing and reports a failure when asked to play.
 */
package com.dallevex.anchor.vap.inter

import com.dallevex.anchor.vap.AnimConfig
import com.dallevex.anchor.vap.ScaleType

/** What the player asks of the renderer that draws its frames. */
interface IAnimMethodListener {
    fun setAnimConfig(config: AnimConfig)

    fun onError(msg: String?)

    fun renderFrame(config: AnimConfig?)

    fun updateScaleType(scaleType: ScaleType)
}
