/*
 * Drops heart-rank change events of type 1 or 2 while the meeting module reports accompany mode,
 * and lets every other item through.
 */
package com.duowan.kiwi.fm.view.chat.interceptor

import app.core.ServiceCenter2
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.ranklist.api.event.RankEvents

class HeartRangeMessageInterceptor : FMRoomTransmitInterceptor.Interceptor {

    override fun intercept(item: Any?): Boolean {
        when (item) {
            is RankEvents.OnHeartRankChange -> {
                // Because && short-circuits, the meeting service is queried only for matching
                // types.
                if ((item.mType == 2 || item.mType == 1)
                    && ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.isAccompanyMode()
                ) {
                    return true
                }
            }
        }

        return false
    }

}
