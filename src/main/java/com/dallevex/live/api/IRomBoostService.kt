/*
 * Adds initialization, a support query and callback registration to the turbo controls.
 */
package com.dallevex.live.api

interface IRomBoostService : IRomTurbo {
    fun init()
    fun isBoostSupport(): Boolean

    fun getBoostRom(): String

    fun setIBoostCallback(callback: IBoostCallback)
    fun removeIBoostCallback()
}
