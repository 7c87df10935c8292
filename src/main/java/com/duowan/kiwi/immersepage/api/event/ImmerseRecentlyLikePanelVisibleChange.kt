/*
 * Value-equal event carrying only the new visibility of the recently-like panel.
 */
package com.duowan.kiwi.immersepage.api.event

data class ImmerseRecentlyLikePanelVisibleChange(val isVisible: Boolean)
