/*
 * Defines a player-state callback and its payload: a state code from ImmersePlayerState, an Extra,
 * and whether auto-scroll is enabled. Extra carries a flag bit set, changed with bitwise or/and,
 * and a parameter map that is created on first putParam. ParamKey holds the map keys and ExtraFlag
 * the flag bits.
 */
package com.duowan.kiwi.immersepage.api.view

import app.core.MapUtils

interface OnPlayerStateChangedListener {
    /**
     * 播放器状态改变
     */
    fun onPlayerStateChanged(
        state: Int,
        extra: Extra,
        autoScrollEnabled: Boolean
    )

    data class Extra(
        var flag: Int,
        var params: MutableMap<String, Any>?,
    ) {
        fun addFlag(flag: Int) {
            // Sets the given bits and keeps the others; for example, 0x00 with IGNORE_AUTO_SCROLL
            // becomes 0x01.
            this.flag = this.flag or flag
        }

        fun delFlag(flag: Int) {
            // Clears only the given bits; for example, 0x01 and 0x01.inv() leaves 0x00.
            this.flag = this.flag and flag.inv()
        }

        fun has(flag: Int): Boolean {
            return flag and this.flag == 0x01
        }

        // Flags are or-ed. The result shares this instance's own map, with other's entries added
        // to it, so this Extra is changed too.
        operator fun plus(
            other: Extra
        ) = Extra(
            flag or other.flag, params?.apply { other.params?.let { putAll(it) } }
        )


        fun putParam(param: Pair<String, Any>) {
            putParam(param.first, param.second)
        }

        fun putParam(key: String, value: Any) {
            // The map is created lazily, so an Extra can be built with null params.
            if (params == null) {
                params = mutableMapOf()
            }
            params?.let { MapUtils.put(it, key, value) }
        }

        @Suppress("UNCHECKED_CAST")
        fun get(key: String, value: Any): Any? {
            // With no map, the fallback value is returned; a map that is not a LinkedHashMap is
            // copied into one before the lookup.
            val map = params ?: return value
            return MapUtils.get(map as? LinkedHashMap<String, Any> ?: LinkedHashMap<String, Any>(map), key, value)
        }
    }

    object ParamKey {
        const val PLAYER_POSITION = "player_position"
        const val PLAYER_EXTRA = "player_extra"
        const val VideoId = "video_id"
    }

    object ExtraFlag {
        const val NONE = 0x00
        const val IGNORE_AUTO_SCROLL = 0x01
    }

    object ImmersePlayerState {
        const val IDLE = 0

        /**
         * Video is now prepare.
         */
        const val PREPARING = 1

        /**
         * Video is now prepared.
         */
        const val PREPARED = 2

        /**
         * Video is now playing when buffered enough.
         */
        const val BUFFERING_PLAY = 3

        /**
         * Video is now paused when buffering.
         */
        const val BUFFERING_PAUSE = 4

        /**
         * Video is now playing.
         */
        const val PLAY = 5

        /**
         * Video is now paused.
         */
        const val PAUSE = 6

        /**
         * Video is now completed.
         */
        const val COMPLETED = 7

        /**
         * 发生错误，播放器 status 重置为IDLE
         */
        const val ERROR_IDLE = 8
    }
}
