/*
 * Pairs a nullable MomentInfo with an Int hasCode; equality compares both fields.
 */
package com.duowan.kiwi.immersiveplayer.api.ui

import com.duowan.HUYA.MomentInfo

data class ImmersiveItemData(var momentInfo: MomentInfo? = null, var hasCode: Int = 0) {
    override fun equals(other: Any?): Boolean {
        if (other is ImmersiveItemData) {
            return other.hasCode == hasCode && other.momentInfo == momentInfo
        }
        // Any other type falls back to Any identity, so it is never equal.
        return super.equals(other)
    }
}
