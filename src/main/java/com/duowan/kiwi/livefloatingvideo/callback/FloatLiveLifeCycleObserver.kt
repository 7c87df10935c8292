/*
 * Optional show and hide callbacks, each with an empty default body.
 */
package com.duowan.kiwi.livefloatingvideo.callback

interface FloatLiveLifeCycleObserver {
    fun onShow(arg: Any?) {}
    fun onHide(arg: Any?) {}
}
