/*
 * Chooses an IAnimationPlayer for a SurfaceTexture: forceType overrides TYPE; MEDIA_CODEC, or any
 * device at KitKat or below, gets TextureAnimationPlayer, otherwise VAP gets AnimationVapPlayer
 * and MEDIA_PLAYER gets AnimationMediaPlayer.
 */
package com.duowan.kiwi.alphavideo.player

import android.graphics.SurfaceTexture
import android.os.Build
import app.core.TextureAnimationPlayer

object AlphaVideoPlayerFactory {
    enum class Type {
        MEDIA_CODEC,
        MEDIA_PLAYER,
        VAP
    }

    /**
     * Read by AnimationMediaPlayer when it picks its volume.
     */
    var SUPPORT_AUDIO = false
    var TYPE = Type.VAP

    fun createPlayer(
            surfaceTexture: SurfaceTexture,
            forceType: Type? = null
    ): IAnimationPlayer {
        val type = forceType ?: TYPE
        return if (type == Type.MEDIA_CODEC || Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            TextureAnimationPlayer(surfaceTexture)
        } else {
            if (type == Type.VAP) {
                AnimationVapPlayer(surfaceTexture)
            } else {
                AnimationMediaPlayer(surfaceTexture)
            }
        }
    }
}
