package com.duowan.live.music.action

/**
 * Event payloads for the music panel; each class carries only the selected flag or the level that
 * was set.
 */
object MusicActionEvent {
    class MusicEffectAction(val select: Boolean)
    class MusicLibraryAction(val select: Boolean)
    class MusicChangeAction(val select: Boolean)
    class MusicAtmosphereAction(val select: Boolean)
    class MicVolumeAction(val value: Int)
    class MicRemixAction(val value: Int)
    class NoiseReductionAction(val value: Boolean)
}
