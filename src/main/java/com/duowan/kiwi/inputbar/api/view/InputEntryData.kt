package com.duowan.kiwi.inputbar.api.view

import com.duowan.biz.util.OrientationData

/**
 * The orientation pairs in iconUrl and actionUrl hold one value per orientation.
 */
data class InputEntryData(
        var id: Long = 0L,
        var type: Int = InputEntryType.None.type,
        var title: String? = "",
        var iconUrl: OrientationData<String, String>? = null,
        var actionUrl: OrientationData<String, String>? = null,
        var isVisible: Boolean = false,
        var originalVisible: Boolean = false, // Indicates if this entry is visible in the first place
        var data: ByteArray? = null
) {
    // Entries are compared by identity rather than by field values
    override fun equals(other: Any?): Boolean {
        // Two entries with identical fields are still unequal, so lists and sets track instances.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
