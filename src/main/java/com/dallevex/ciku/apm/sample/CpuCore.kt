/*
 * Mutable holder pairing last and current CPU time and idle totals with a governor string and
 * sample count.
 */
package com.dallevex.ciku.apm.sample

class CpuCore {
    var lastCpuTime = 0.0
    var lastCpuIdle = 0.0
    var curCpuTime = 0.0
    var curCpuIdle = 0.0
    var cpuGovernor: String = ""
    var sampleCount = 0
}
