/*
 * Connects a barrage line view to the input bar module's AIGC chat reply. register binds a
 * callback keyed to this presenter and unregister removes it, so the two calls must be paired. A
 * reply is ignored unless the input bar is editing; otherwise a non-null reply reaches the view as
 * success and a null one as error, both on the main thread.
 */
package com.duowan.kiwi.inputbar.impl.aigc.presenter

import app.core.BaseLifeCycleComponent
import app.core.ServiceCenter2
import com.duowan.ActAiChat.GetAIGCChatMessageRsp
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.impl.aigc.view.IGPTBarrageLineView
import com.duowan.ark.util.thread.ThreadUtils

class GPTBarragePresenter(val mView: IGPTBarrageLineView) : BaseLifeCycleComponent() {

    fun register() {
        ServiceCenter2.getService(IInputBarComponent::class.java).module.bindAIGCChatMessageRsp(
            this,
            object : ViewBinder<GPTBarragePresenter, GetAIGCChatMessageRsp>() {
                override fun bindView(
                    view: GPTBarragePresenter?,
                    rsp: GetAIGCChatMessageRsp?
                ): Boolean {
                    // Replies that arrive while not editing are dropped without telling the view,
                    // so it keeps its previous state.
                    if (!ServiceCenter2.getService(IInputBarModule::class.java).isEditing()) {
                        return false
                    }
                    if (rsp != null) {
                        ThreadUtils.runOnMainThread {
                            mView.onAIGCChatMessageLoadSuccess(rsp)
                        }
                    } else {
                        ThreadUtils.runOnMainThread {
                            mView.onAIGCChatMessageLoadError()
                        }
                    }
                    return false
                }
            })
    }

    fun unregister() {
        ServiceCenter2.getService(IInputBarComponent::class.java).module.unbindAIGCChatMessageRsp(this)
    }

}
