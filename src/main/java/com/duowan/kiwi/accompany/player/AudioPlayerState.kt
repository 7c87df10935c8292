/*
 * Holds the URL treated as currently playing; an empty string means nothing is playing, so an
 * empty URL never matches.
 */
package com.duowan.kiwi.accompany.player

data class AudioPlayerState(private var currentPlayingUrl: String) {

    fun isPlaying(audioUrl: String) = audioUrl.isNotEmpty() && audioUrl == currentPlayingUrl

    fun onPlayEnd() {
        currentPlayingUrl = ""
    }

    fun onPlayStart(url: String) {
        currentPlayingUrl = url
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun isPlaying() = currentPlayingUrl.isNotEmpty()
}
