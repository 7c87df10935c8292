/*
 * Holds one tab-loading result: the tabs, an optional default tab id, and an error.
 */
package com.dallevex.pitaya.home.live.tab.model

data class ChatTabModel(
    val refresh: Boolean,
    val tabs: List<ChatTabId> = emptyList(),
    val defaultTabId: String? = null,
    val error: Throwable? = null,
)
