/*
 * Declares timed boost requests by duration and level, an end call, thread binding, and
 * device-info queries with a start/stop loop.
 */
package com.dallevex.live.api

interface IRomTurbo {
    fun longTurbo(duration:Int, level:Int): Boolean
    fun shortTurbo(duration:Int, level:Int): Boolean
    fun turboEnd():Unit
    fun gpuTurbo(duration:Int, level:Int):Unit
    fun ddrTurbo(duration:Int, level:Int):Unit
    fun theadTurbo(tid:Int, isBind:Boolean):Unit
    fun getPhoneInfo(type: Int): String?
    fun startPhoneInfoLoop(duration: Long): Boolean
    fun stopPhoneInfoLoop()
}
