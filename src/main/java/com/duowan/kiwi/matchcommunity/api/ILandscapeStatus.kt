/*
 * Reports whether the right panel is shown; this is the type that
 * IFloatingEntranceExtraView.getExtraInfo returns.
 */
package com.duowan.kiwi.matchcommunity.api

interface ILandscapeStatus {

    fun isRightPanelShow(): Boolean
}
