/*
 * Base class for the barrage-mode strategies. It puts itself on the event bus so that failed
 * barrage sends are passed back to the bound view. It also gives defaults that subclasses
 * override: anyone may participate, the stencil text is empty and there is no click listener. Send
 * results arrive only between register and unregister.
 */
package com.duowan.kiwi.gotv.impl.barragemode.stragety

import android.view.View
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVBarrageModeView
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn
import com.duowan.kiwi.gotv.impl.events.OnSendTVBarrage
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

abstract class AbsBarrageModeStrategy(val mView: IGoTVBarrageModeView) : IGoTVBarrageModeStrategy {

    /**
     * 发弹幕结果回调
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSendTVBarrage(event: OnSendTVBarrage) {
        // Only a failed send that carries an item goes back to the view. Successes, and failures
        // with no item, are ignored.
        if (!event.success && event.item != null) {
            mView.handleSendBarrageFailed(event.item)
        }
    }

    override fun register() {
        ArkUtils.register(this)
    }

    override fun unregister() {
        ArkUtils.unregister(this)
    }

    override fun canParticipate(item: IGoTVShowBarrageBtn?): Boolean {
        return true
    }

    override fun getStencilText(item: IGoTVShowBarrageBtn?): String {
        return ""
    }

    override fun getOnStencilClickListener(item: IGoTVShowBarrageBtn?): View.OnClickListener? {
        return null
    }

}
