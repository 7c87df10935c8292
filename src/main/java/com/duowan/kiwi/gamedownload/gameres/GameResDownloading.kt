/*
 * Abstract listener that carries a file name and has an empty status-change hook for subclasses to
 * override.
 */
package com.duowan.kiwi.gamedownload.gameres

abstract class GameResDownloading {
    var fileName: String? = null

    open fun onStatusChanged(gameResInfo: GameResInfo?) {

    }
}
