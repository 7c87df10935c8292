/*
 * Holds one text choice, marked selected or not, typed as TYPE_ITEM or TYPE_CUSTOM, with a limit.
 */
package com.duowan.live.aiwidget.model

data class CustomTextBean(
    val id: Int,
    val text: String,
    var selected: Boolean,
    val type: Int
) {

    var limit = 0

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_CUSTOM = 1
    }
}
