/*
 * Wraps one debug report entry with a flag for showing its description.
 */
package com.duowan.huyareporter.model

class DebugReportItem<D> {
    var showEventDesc: Boolean = false
    var mData: D? = null
}
