/*
 * Holds two global flags for whether a video ad is showing or playing.
 */
package com.duowan.kiwi.helper

object AdPlayerHelper {

    var isVideoAdPlayFragmentShown: Boolean = false  // 视频广告是否展示
    var isAdPlaying: Boolean = false

}
