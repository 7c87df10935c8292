/*
 * A suspend function object that waits duration milliseconds, then passes IDirectGiftAction.None
 * to module.doGuideAction once; cancelling its coroutine during the wait skips that call.
 */
package com.duowan.kiwi.inputbar.impl

import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayHideGuideCoroutine(private val duration: Long, private val module: GiftDirectModule) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(duration)
        module.doGuideAction(IDirectGiftAction.None)
    }
}
