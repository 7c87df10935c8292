/*
 * Shows a game preview stream: the view registers itself as its own SurfaceTexture listener and
 * forwards surface creation, size changes and destruction to gameStream. Each forward is skipped
 * while gameStream is null. Being non-opaque lets transparent pixels show what lies behind the
 * view.
 */
package com.dallevex.live.textwidget.view.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

import com.dallevex.live.beauty.base.api.IGamePreviewStream

class GamePreviewTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * Must be set before the texture becomes available, or surfaceCreate is never called for that
     * surface.
     */
    var gameStream:IGamePreviewStream? = null

    init {
        surfaceTextureListener = this
        isOpaque = false
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        gameStream?.surfaceCreate(Surface(surface))
        gameStream?.surfaceChanged(width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        gameStream?.surfaceChanged(width, height)
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself after this call.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        gameStream?.surfaceDestroyed()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }


}
