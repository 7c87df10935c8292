/*
 * Serializable data holder for one game resource download. Its fields fall into two groups:
 * identity fields (game id, url, package, version, checksum, name, icon, bundle id) and download
 * state (status, progress, current and total length, file name and uri, speed strings). The state
 * fields are meant to change as a download runs. Both the listener type and the helper interface
 * pass this object around, keyed by url or file name.
 */
package com.duowan.kiwi.gamedownload.gameres

import com.duowan.auk.NoProguard

import java.io.Serializable

class GameResInfo() : Serializable, NoProguard {
    /**
     * Defaults to -1 when the no-argument constructor is used.
     */
    var gameId: Int = -1//游戏Id
    var url: String? = null
    var packageName: String? = null
    var versionCode: Long = 0
    var md5: String? = null
    var gameName: String? = null
    var gameIcon: String? = null
    var gameResBundleId: String? = null//游戏资源的bundle id
    var status: Int = 0
    var progress: Float = 0.toFloat()
    var fileLength: Long = 0
    var fileName: String? = null
    var currentLength: Long = 0
    var support: Int = 0
    var fileUri: String? = null
    var curFromId: String? = null
    var extFromId: String? = null
    var downloadPerSize: String = ""
    var downloadSpeed: String = ""
    var isShownNetWordDialog: Boolean = false

    /**
     * Delegates to the empty primary constructor first, so every field gets its default value. It
     * then fills only the eight identity fields. The download state stays at status 0, progress
     * 0f, lengths 0 and empty speed strings.
     */
    constructor(gameId: Int, url: String?, packageName: String?, versionCode: Long, md5: String?, gameName: String?, gameIcon: String?, gameResBundleId: String?) : this() {
        this.gameId = gameId
        this.url = url
        this.packageName = packageName
        this.versionCode = versionCode
        this.md5 = md5
        this.gameName = gameName
        this.gameIcon = gameIcon
        this.gameResBundleId = gameResBundleId
    }
}
