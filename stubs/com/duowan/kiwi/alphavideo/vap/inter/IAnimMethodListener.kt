// Stand-in for the VAP alpha video engine, which is not rebuilt here: the view side the player draws into.
package com.duowan.kiwi.alphavideo.vap.inter

import android.graphics.SurfaceTexture

interface IAnimMethodListener {
    val width: Int
    val height: Int
    val surfaceTexture: SurfaceTexture?
    fun prepareTextureView()
}
