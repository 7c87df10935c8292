/*
 * A suspend function object that collects every action in the shared flow through a
 * GuideActionCollector bound to the module; since a shared flow never completes, it suspends until
 * cancelled.
 */
package com.duowan.kiwi.inputbar.impl

import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class GuideActionCollectCoroutine(private val flow: MutableSharedFlow<IDirectGiftAction>, private val module: GiftDirectModule) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(GuideActionCollector(module))
    }
}
