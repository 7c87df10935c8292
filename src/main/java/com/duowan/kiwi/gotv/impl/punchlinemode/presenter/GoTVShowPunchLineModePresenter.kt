/*
 * Presenter that forwards two data streams to the punch-line view. Calling bindValue subscribes it
 * to the GoTV UI-theme map and to the input bar's emoji-list response, and each update is passed
 * on to the view. The presenter itself is the binding key in both modules. For that reason
 * unbindValue must be called with the same instance to drop both subscriptions.
 */
package com.duowan.kiwi.gotv.impl.punchlinemode.presenter

import com.duowan.HUYA.GetEmojiListRsp
import com.duowan.ark.bind.ViewBinder
import app.core.BaseLifeCycleComponent
import app.core.ServiceCenter2
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.impl.punchlinemode.view.IGoTVShowPunchLineModeView
import com.duowan.kiwi.inputbar.api.IInputBarComponent

class GoTVShowPunchLineModePresenter(val mView: IGoTVShowPunchLineModeView) : BaseLifeCycleComponent() {

    fun bindValue() {
        // The theme map goes to the view unchanged, and it may be null.
        ServiceCenter2.getService(IGoTVComponent::class.java).getModule().bindUIData(this, object : ViewBinder<GoTVShowPunchLineModePresenter, HashMap<String, String>>() {
            override fun bindView(presenter: GoTVShowPunchLineModePresenter?, goTVShowUIInfo: HashMap<String, String>?): Boolean {
                mView.onUiThemeChanged(goTVShowUIInfo)
                return false
            }
        })
        ServiceCenter2.getService(IInputBarComponent::class.java).getModule().bindEmojiListRsp(this, object : ViewBinder<GoTVShowPunchLineModePresenter, GetEmojiListRsp>() {
            // The response itself is ignored. The view only learns that the emoji list changed and
            // must read the new punch-line data itself.
            override fun bindView(view: GoTVShowPunchLineModePresenter?, vo: GetEmojiListRsp?): Boolean {
                mView.onPunchLineChanged()
                return false
            }
        })
    }

    fun unbindValue() {
        // These unbind calls mirror the two binds in bindValue and use the same key.
        ServiceCenter2.getService(IGoTVComponent::class.java).getModule().unbindUIData(this)
        ServiceCenter2.getService(IInputBarComponent::class.java).getModule().unbindEmojiListRsp(this)
    }
}
