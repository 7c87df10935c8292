/*
 * Listener delivering boost results as one string or two integers.
 */
package com.dallevex.live.api

interface IBoostCallback {
    fun onOppoCallback(result: String)

    fun onVivoCallback(temp: Int, cpuCap: Int)
}
