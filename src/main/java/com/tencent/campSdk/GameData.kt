/*
 * Holds three nullable game fields; toString renders them as key=value pairs, writing gameOpenId
 * under two keys.
 */
package com.tencent.campSdk

class GameData {

    var gameData: String? = null
    var gameOpenId: String? = null
    var platform: String? = null

    override fun toString(): String {
        return "gamedata=$gameData&OpenId=$gameOpenId&user_openid=$gameOpenId&platform=$platform"
    }
}
