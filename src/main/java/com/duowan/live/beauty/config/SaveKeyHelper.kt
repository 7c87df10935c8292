/*
 * Builds the config key strings for beauty filter and makeup settings in their newest, middle and
 * oldest forms, which KeyUpdateHelper reads and writes during migration. Every key includes the
 * current user id from BaseApi and "-1" or "-2" depending on ArkValue.debuggable(), so keys differ
 * per user and between debuggable and other builds. HD mode adds "-HD" to every key except the two
 * last-makeup keys. Older forms add segments for the game id, the playing state or
 * BeautyConfig.beautyLevel. Segment order differs between generations and must stay as it is, or
 * stored values would no longer be found.
 */
package com.duowan.live.beauty.config

import com.duowan.ark.ArkValue
import com.dallevex.live.common.api.BaseApi
import app.core.BeautyConfig
import app.core.MagicsStateHolder

object SaveKeyHelper {

    fun getNewFilterKey(key: String): String {
        // Example: key "f", uid 123, not debuggable, HD on gives "f123-2-HD".
        return "${key}${BaseApi.getUserId().lUid}${if (ArkValue.debuggable()) -1 else -2}${if (BeautyConfigManager.getInstance().isHdMode) "-HD" else ""}"
    }

    fun getLastFilterKey(key: String, gameId: Long): String {
        // -gameId is inserted as a number: game 5 adds "-5", while game 0 adds "0" with no dash.
        // So key "k", uid 123, game 5, debuggable, no HD gives "k123-5-1".
        return "${key}${BaseApi.getUserId().lUid}${-gameId}${if (ArkValue.debuggable()) -1 else -2}${if (BeautyConfigManager.getInstance().isHdMode) "-HD" else ""}"
    }

    fun getOldFilterKey(key: String, gameId: Long): String {
        // Same parts as getLastFilterKey, plus a beautyLevel segment ("-1" when nonzero, "-2"
        // otherwise) between the user id and the game.
        return "${key}${BaseApi.getUserId().lUid}${if (BeautyConfig.beautyLevel.get() != 0) -1 else -2}${-gameId}${if (ArkValue.debuggable()) -1 else -2}${if (BeautyConfigManager.getInstance().isHdMode) "-HD" else ""}"
    }

    fun getNewFilterPercentKey(key: String, beautyFilterId: String): String {
        return "${key}${BaseApi.getUserId().lUid}${beautyFilterId}${if (ArkValue.debuggable()) -1 else -2}${if (BeautyConfigManager.getInstance().isHdMode) "-HD" else ""}"
    }

    fun getLastFilterPercentKey(key: String, beautyFilterId: String, gameId: Long): String {
        // Unlike the other keys, the game segment comes last, after "-HD".
        return "${key}${BaseApi.getUserId().lUid}${if (MagicsStateHolder.getInstance().isPlaying()) -1 else -2}${beautyFilterId}${if (ArkValue.debuggable()) -1 else -2}${if (BeautyConfigManager.getInstance().isHdMode) "-HD" else ""}${-gameId}"
    }

    fun getOldFilterPercentKey(key: String, beautyFilterId: String): String {
        return "${key}${BaseApi.getUserId().lUid}${if (MagicsStateHolder.getInstance().isPlaying()) -1 else -2}${if (BeautyConfig.beautyLevel.get() != 0) -1 else -2}${beautyFilterId}${if (ArkValue.debuggable()) -1 else -2}${if (BeautyConfigManager.getInstance().isHdMode) "-HD" else ""}"
    }

    fun getNewMakeupKey(): String {
        return "beauty_makeup_type${BaseApi.getUserId().lUid}${if (ArkValue.debuggable()) -1 else -2}${if (BeautyConfigManager.getInstance().isHdMode) "-HD" else ""}"
    }

    fun getLastMakeupKey(): String {
        // This key has no HD segment, so the HD and non-HD newest makeup keys both migrate from
        // this one key.
        val key = "beauty_makeup_type${BaseApi.getUserId().lUid}${if (MagicsStateHolder.getInstance().isPlaying()) -1 else -2}${if (ArkValue.debuggable()) -1 else -2}"
        return key
    }

    fun getNewMakeupPercentKey(makeupTypeId: String): String {
        return "beauty_makeup_type_progress${BaseApi.getUserId().lUid}${if (ArkValue.debuggable()) -1 else -2}${makeupTypeId}${if (BeautyConfigManager.getInstance().isHdMode) "-HD" else ""}"
    }

    fun getLastMakeupPercentKey(makeupTypeId: String): String {
        // Also has no HD segment, and places the playing-state segment before the build segment
        // and the type id.
        return "beauty_makeup_type_progress${BaseApi.getUserId().lUid}${if (MagicsStateHolder.getInstance().isPlaying()) -1 else -2}${if (ArkValue.debuggable()) -1 else -2}${makeupTypeId}"
    }

    /**
     * Same layout as getNewFilterKey, with "id" inserted between the key and the user id.
     */
    fun getNewFilterWantId(key: String): String {
        return "${key}id${BaseApi.getUserId().lUid}${if (ArkValue.debuggable()) -1 else -2}${if (BeautyConfigManager.getInstance().isHdMode) "-HD" else ""}"
    }

}
