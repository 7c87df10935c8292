/*
 * Records changes of guide action: an action that differs from the one held in
 * module.lastGuideFlow replaces it, paired with the elapsed-realtime clock reading.
 */
package com.duowan.kiwi.inputbar.impl

import android.os.SystemClock
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction
import kotlinx.coroutines.flow.FlowCollector

internal class GuideActionCollector(private val module: GiftDirectModule): FlowCollector<IDirectGiftAction> {

    override suspend fun emit(value: IDirectGiftAction) {
        val preValue = module.lastGuideFlow.value.first
        // Repeats are dropped, so the timestamp and the SubscribeStay counter change only on a
        // transition.
        if (value == preValue) {
            return
        }
        module.lastGuideFlow.emit(Pair(value, SystemClock.elapsedRealtime()))

        if (value == IDirectGiftAction.SubscribeStay) {
            module.stayGuideShowToday++
            module.lastStayGuideShowTs = System.currentTimeMillis()
        }
    }
}
