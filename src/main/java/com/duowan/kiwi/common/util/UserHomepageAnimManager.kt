package com.duowan.kiwi.common.util

/**
 * State of the animation that carries the live room over to a user's homepage; while it plays,
 * leaving the room is not an abnormal leave of the media.
 */
class UserHomepageAnimManager {
    var mIsPlaying = false

    companion object {
        private val instance = UserHomepageAnimManager()

        fun getInstance(): UserHomepageAnimManager = instance
    }
}
