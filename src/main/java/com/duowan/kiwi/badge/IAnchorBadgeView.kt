/*
 * Callbacks for each badge state the presenter can resolve for the current anchor.
 */
package com.duowan.kiwi.badge

interface IAnchorBadgeView {
    fun onAnchorHasNoBadgeMode()
    fun onIsNotInChannel()
    /**
     * 有勋章粉丝
     */
    fun hasAlreadyOwenAnchorBadge()
    /**
     * 无勋章粉丝
     */
    fun onUserHasNoCurrentAnchorBadge()
}
