/*
 * A suspend function object that waits duration milliseconds and then reports NoGiftSend to the
 * module, repeating until the scope is cancelled, so the first report comes one full duration
 * after start.
 */
package com.duowan.kiwi.inputbar.impl

import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class OnReceiveGiftConsumeCoroutine(private val duration: Long, private val module: GiftDirectModule) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(duration)
            module.doGuideAction(IDirectGiftAction.NoGiftSend)
        }
    }
}
