/*
 * Connects an IPunchLineView to two sources: the event bus, which forwards EmoticonFinishEvent to
 * the view on the main thread, and the input-bar module's emoji list response binding. register
 * and unregister must be called as a pair, because each one adds this presenter to both sources or
 * removes it from both.
 */
package com.duowan.kiwi.inputbar.impl.punchline.presenter

import com.duowan.HUYA.GetEmojiListRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.impl.punchline.view.IPunchLineView
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.thread.ThreadUtils
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.BaseLifeCycleComponent
import app.core.EmoticonFinishEvent
import app.core.ServiceCenter2

class PubPunchLinePresenter(val mView: IPunchLineView) : BaseLifeCycleComponent() {

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEmoticonPackageFinish(event: EmoticonFinishEvent?) {
        mView.onEmoticonPackageFinish()
    }

    fun register() {
        ArkUtils.register(this)
        ServiceCenter2.getService(IInputBarComponent::class.java).module.bindEmojiListRsp(this,
                object : ViewBinder<PubPunchLinePresenter, GetEmojiListRsp>() {
                    override fun bindView(view: PubPunchLinePresenter?, vo: GetEmojiListRsp?): Boolean {
                        // A null response, a non-zero iRetCode or an empty vList all count as
                        // failure. Either result is posted to the main thread, so the view is
                        // touched there whatever thread bindView runs on.
                        if (vo == null || vo.iRetCode != 0 || FP.empty(vo.vList)) {
                            ThreadUtils.runOnMainThread { mView.onEmojiLoadError() }
                        } else {
                            ThreadUtils.runOnMainThread { mView.onEmojiLoadSuccess(vo) }
                        }
                        return false
                    }
                })
    }

    fun unregister() {
        ArkUtils.unregister(this)
        ServiceCenter2.getService(IInputBarComponent::class.java).module.unbindEmojiListRsp(this)
    }
}
