/*
 * Wraps one nullable MatchLiveRoomRecMsg in a data class for equality.
 */
package com.duowan.kiwi.liveroom.event

import com.duowan.LiveMatch.MatchLiveRoomRecMsg

data class OnLivePushNotifyEvent(
        val data: MatchLiveRoomRecMsg?
)
