/*
 * Feeds easter-egg events into the barrage view. onEasterEggEvent runs on a background thread via
 * the event bus, wraps each event in a type 2 BarrageItem whose extra also refers to this
 * observer, and queues and fires it. handleBarrageMessage passes whatever message it receives to
 * the drawer.
 */
package com.duowan.kiwi.base.barrage.easteregg.barrage

import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom
import com.duowan.kiwi.barrage.api.item.ExtraObjectWrapper
import com.duowan.kiwi.barrage.api.presenters.AbsBarrageObserver
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache
import com.duowan.kiwi.base.barrage.event.EasterEggEvent
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.nio.ByteBuffer
import ryxq.BarrageItem

class EasterEggBarrageObserver(view: IBarrageForLiveRoom<*>) : AbsBarrageObserver<ByteBuffer>(view) {

    val mDrawer = EasterEggBarrageDrawer()

    override fun handleBarrageMessage(any: Any?): AbsDrawingCache<ByteBuffer>? {
        return mDrawer.createDrawingCache(any)
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onEasterEggEvent(event: EasterEggEvent.EasterEggBarrage?) {
        // Events are dropped while barrage display is off or when they carry no easter-egg
        // payload, so null events never get queued.
        if (mView.isBarrageOn && event?.easterEgg != null) {
            val barrageItem = BarrageItem.Builder().run {
                extra = ExtraObjectWrapper<EasterEggEvent.EasterEggBarrage>(this@EasterEggBarrageObserver, event)
                type = 2
                build()
            }

            mView.offerGunPowder(barrageItem, 1)
            mView.fireIfNeed()
        }
    }

}
