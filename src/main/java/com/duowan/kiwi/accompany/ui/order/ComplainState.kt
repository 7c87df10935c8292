package com.duowan.kiwi.accompany.ui.order

/**
 * Holds a complaint entrance's navigation target and its display label; either may be null.
 */
data class ComplainState(
    var actionUrl: String?,
    var description: String?
)
