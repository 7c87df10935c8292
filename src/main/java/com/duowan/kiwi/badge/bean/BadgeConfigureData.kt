/*
 * Holds a mutable badge id, a URL string and an optional CustomDynamicBadge.
 */
package com.duowan.kiwi.badge.bean

import com.duowan.HUYA.CustomDynamicBadge

data class BadgeConfigureData(
    var badgeId: Long,
    val normalUrl: String,
    val customDynamicBadge: CustomDynamicBadge?
)
