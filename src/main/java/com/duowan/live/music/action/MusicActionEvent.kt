package com.duowan.live.music.action

/**
 * Event payloads for the music panel; each class carries only the selected flag or the level that
 * was set (false or 0 when the router action posts it without one).
 */
object MusicActionEvent {
    class MusicEffectAction(val select: Boolean = false)
    class MusicLibraryAction(val select: Boolean = false)
    class MusicChangeAction(val select: Boolean = false)
    class MusicAtmosphereAction(val select: Boolean = false)
    class MicVolumeAction(val value: Int = 0)
    class MicRemixAction(val value: Int = 0)
    class NoiseReductionAction(val value: Boolean = false)
}
