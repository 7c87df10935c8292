/*
 * Declares queries about AR and Unity state plus registering and unregistering a render-info
 * callback.
 */
package com.duowan.kiwi.ar.export

interface IArExport4BaseLivingRoomModule {
    fun canRefreshMedia(): Boolean
    fun registerRenderCallback(callback: IRenderInfoCallback?)
    fun unregisterRenderCallback()
    fun isUnity(): Boolean
    fun isAr(): Boolean
}
