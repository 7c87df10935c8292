// Stand-in for the VAP alpha video engine, which is not rebuilt here: its playback callbacks.
package com.duowan.kiwi.alphavideo.vap.inter

import com.duowan.kiwi.alphavideo.vap.AnimConfig

interface IAnimListener {
    fun onFailed(errorType: Int, errorMsg: String?)
    fun onVideoStart()
    fun onVideoRender(frameIndex: Int, config: AnimConfig?)
    fun onVideoComplete()
    fun onVideoDestroy()
}
