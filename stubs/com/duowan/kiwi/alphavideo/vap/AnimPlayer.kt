// Stand-in for the VAP alpha video engine, which is not rebuilt here: it keeps the settings it is given
// and answers every play request with onFailed, since there is no decoder behind it.
package com.duowan.kiwi.alphavideo.vap

import android.os.Handler
import android.os.HandlerThread
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.alphavideo.vap.inter.IAnimListener
import com.duowan.kiwi.alphavideo.vap.inter.IAnimMethodListener
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource

class AnimPlayer(animView: IAnimMethodListener) {
    var decoder: Decoder? = null
    val pluginManager = AnimPluginManager()
    var isRunning = false
    private var animListener: IAnimListener? = null

    fun setAnimListener(listener: IAnimListener?) {
        animListener = listener
    }

    fun setDetachedFromWindow(detached: Boolean) {}
    fun setForceVolumeEnable(enable: Boolean) {}
    fun setKeepLastFrame(keep: Boolean) {}
    fun setPlayLoop(loop: Int) {}
    fun setScaleType(scaleType: ScaleType) {}
    fun onSurfaceTextureAvailable(width: Int, height: Int) {}
    fun onSurfaceTextureSizeChanged(width: Int, height: Int) {}
    fun onSurfaceTextureDestroyed(release: Boolean) {}

    fun startPlay(fileContainer: FileContainer, handler: Handler?, handlerThread: HandlerThread?) {
        animListener?.onFailed(-1, "vap engine not available")
    }

    fun stopPlay() {
        isRunning = false
    }
}

class Decoder {
    var render: Render? = null
}

class Render {
    fun clearFrame() {}
}

class AnimPluginManager {
    val mixAnimPlugin: MixAnimPlugin? = MixAnimPlugin()
}

class MixAnimPlugin {
    private var resourceRequest: IFetchResource? = null

    fun setResourceRequest(request: IFetchResource?) {
        resourceRequest = request
    }
}
