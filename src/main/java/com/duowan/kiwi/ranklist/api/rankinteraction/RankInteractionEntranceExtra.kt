/*
 * Integer flags for an activity id marker and for portrait, landscape or full-screen display.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction

object RankInteractionEntranceExtra {
    const val ACTIVITY_ID = -1
    const val PORTRAIT = 0
    const val LANDSCAPE = 1

    const val FULL_SCREEN = 2
}
