/*
 * Holds one memory reading: system total, free memory, threshold, a low-memory value held as an
 * Int, and the app's total memory.
 */
package com.dallevex.live.hyext.api

class MemData(
        totalMemory: Long,
        var freeMemory: Long,
        var threshold: Long,
        var lowMemory: Int,
        var appTotalMemory: Long
) {
    /**
     * Takes the constructor's totalMemory, and toString still prints it under that label;
     * appTotalMemory is printed as totalPass.
     */
    var sysTotalMemory: Long = totalMemory

    override fun toString(): String {
        return "MemData(totalMemory=$sysTotalMemory, freeMemory=$freeMemory, threshold=$threshold, lowMemory=$lowMemory, totalPass=$appTotalMemory)"
    }

}
