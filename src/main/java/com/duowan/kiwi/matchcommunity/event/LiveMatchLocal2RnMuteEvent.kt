package com.duowan.kiwi.matchcommunity.event

/**
 * 禁言事件 Native -> RN
 */
enum class LiveMatchLocal2RnMuteEvent {
    /**
     * MUTE is the only constant, so exhaustive when expressions over this enum need just one
     * branch.
     */
    MUTE
}
