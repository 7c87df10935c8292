/*
 * Callback reporting whether a VR resource preload succeeded, with its resulting data.
 */
package com.duowan.kiwi.ar.api

interface OnPreloadVrResourceDone {
    fun onGetFinished(isSuccess: Boolean, data: PreloadVrResourceData)
}
