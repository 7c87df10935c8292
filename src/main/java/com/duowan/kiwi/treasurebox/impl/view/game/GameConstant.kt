/*
 * Holds the string keys for the key-value entries passed to the game view, such as ids, box ids
 * and the UA value.
 */
package com.duowan.kiwi.treasurebox.impl.view.game

object GameConstant {
    /*kv key for gameView*/
    const val KEY_GUID = "guid"
    const val KEY_PID = "pid"
    const val KEY_GID = "reportGidId"
    const val KEY_REPORT_ACTID = "reportActId"
    const val KEY_TREASURE_BOX_ID = "boxId"
    const val KEY_LAST_TREASURE_BOX_ID = "lastBoxId"
    const val KEY_GAME_ID = "gameId"
    const val KEY_HUYA_UA = "HuYaUA"
}
