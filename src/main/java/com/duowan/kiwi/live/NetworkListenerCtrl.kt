/*
 * Merges two optional listeners, a main one and a floating one, behind both listener interfaces.
 * Boolean queries go to the main listener when it is set and fall back to the floating one, with a
 * fixed default when neither is set. Prompt calls reach both listeners, while video start/stop and
 * the free-line switch reach only the floating listener.
 */
package com.duowan.kiwi.live

import com.duowan.kiwi.live.listener.IFloatingLiveListener
import com.duowan.kiwi.live.listener.INetworkChangedListener

class NetworkListenerCtrl : INetworkChangedListener, IFloatingLiveListener {
    var floatListener: IFloatingLiveListener? = null
    var listener: INetworkChangedListener? = null

    /**
     * True only when neither listener is set, so no call made through this object reaches anyone.
     */
    fun isAllEmpty(): Boolean {
        return isListenerEmpty() && isFloatListenerEmpty()
    }

    /**
     * Elvis binds tighter than !=, so this tests whether either listener is set, and the main
     * listener answers when both are. With neither set, Wi-Fi play is allowed.
     */
    override fun isAllowWifiPlay(): Boolean {
        if (listener ?: floatListener != null)
            return (listener ?: floatListener)!!.isAllowWifiPlay()
        return true
    }

    fun isFloatListenerEmpty(): Boolean {
        return floatListener == null
    }

    fun isListenerEmpty(): Boolean {
        return listener == null
    }

    /**
     * Same precedence as above; with no listeners, nothing is intercepted.
     */
    override fun onInterceptNetwork(isWifi: Boolean): Boolean {
        if (listener ?: floatListener != null)
            return (listener ?: floatListener)!!.onInterceptNetwork(isWifi)
        return false
    }

    override fun show2G3GPrompt() {
        listener?.show2G3GPrompt()
        floatListener?.show2G3GPrompt()
    }

    override fun showFlowPlayPrompt() {
        listener?.showFlowPlayPrompt()
        floatListener?.showFlowPlayPrompt()
    }

    override fun showFreeFlowPrompt() {
        listener?.showFreeFlowPrompt()
        floatListener?.showFreeFlowPrompt()
    }

    override fun showWifiPrompt() {
        listener?.showWifiPrompt()
        floatListener?.showWifiPrompt()
    }

    override fun startVideo() {
        floatListener?.startVideo()
    }

    override fun stopVideo() {
        floatListener?.stopVideo()
    }

    /**
     * Only the floating listener can switch; without it, the switch reports false.
     */
    override fun switchToFreeLine(): Boolean {
        if (floatListener != null) return floatListener!!.switchToFreeLine()
        return false
    }

     /**
      * The main listener gets the prompt only for playerId 0, while the floating listener always
      * gets it; e.g. 5L reaches just the floating listener.
      */
     override fun show2G3GPrompt(playerId: Long) {
         if (playerId == 0L) listener?.show2G3GPrompt()
         floatListener?.show2G3GPrompt()
     }

     override fun showFlowPlayPrompt(playerId: Long) {
         if (playerId == 0L) listener?.showFlowPlayPrompt()
         floatListener?.showFlowPlayPrompt()
     }

     override fun showFreeFlowPrompt(playerId: Long) {
         if (playerId == 0L) listener?.showFreeFlowPrompt()
         floatListener?.showFreeFlowPrompt()
     }

     override fun showWifiPrompt(playerId: Long) {
         if (playerId == 0L) listener?.showWifiPrompt()
         floatListener?.showWifiPrompt()
     }
 }
