/*
 * Holds key prefixes and numeric action codes for in-app report events; an unknown action is -1.
 */
package com.duowan.kiwi.gamecenter.impl.report

object InnerReportConst {
    const val KEY_ACTION = "action_"
    const val KEY_GAME = "game_"
    const val KEY_POSITION = "position_"

    const val ACTION_APPOINTMENT = 3

    const val ACTION_GET_ACTIVATION_CODE = 2

    const val ACTION_GET_GIFT = 1

    const val ACTION_UNKNOWN = -1
    const val ACTION_DOWNLOAD = 4
}
