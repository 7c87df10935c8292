package com.dallevex.pitaya.util

/**
 * Holder of the startup workarounds for device and system bugs, run once from the application's
 * onCreate. No workaround of its own is known from the tree (the finalizer watchdog one runs in
 * PitayaApplicationProxy.onBaseContextAttached), so fixSystemProblem applies none.
 */
class PitayaFixSystemProblem private constructor() {

    companion object {
        private val instance = PitayaFixSystemProblem()

        fun getInstance(): PitayaFixSystemProblem = instance
    }

    fun fixSystemProblem() {
    }
}
