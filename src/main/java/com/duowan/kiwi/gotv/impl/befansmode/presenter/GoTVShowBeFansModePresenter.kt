/*
 * Keeps an on-TV fans-mode view in sync with three pieces of live data: the presenter avatar, the
 * on-TV setting info and the fan badge item. A binder for each source is registered in onResume
 * and removed in onPause. Each binder pushes the latest value straight to mView. The presenter
 * object itself is passed as the binding key, so the same instance must do both binding and
 * unbinding.
 */
package com.duowan.kiwi.gotv.impl.befansmode.presenter

import app.core.BaseLifeCycleComponent
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeItemRsp
import com.duowan.HUYA.OnTVSettingInfo
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.impl.befansmode.view.IGoTVShowBeFansModeView
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule

class GoTVShowBeFansModePresenter(val mView: IGoTVShowBeFansModeView) : BaseLifeCycleComponent() {

    private fun bindValue() {
        // The avatar URL is forwarded unchanged, including null.
        ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().bindingPresenterAvatar(this, object : ViewBinder<GoTVShowBeFansModePresenter, String>() {
            override fun bindView(view: GoTVShowBeFansModePresenter?, avatarUrl: String?): Boolean {
                mView.showAvatarView(avatarUrl)
                return false
            }
        })
        ServiceCenter2.getService(IGoTVComponent::class.java).module.bindOnTVSettingInfo(this, object : ViewBinder<GoTVShowBeFansModePresenter, OnTVSettingInfo>() {
            override fun bindView(view: GoTVShowBeFansModePresenter?, onTVSettingInfo: OnTVSettingInfo?): Boolean {
                // A null setting clears both gift areas, so the view never keeps an award or
                // package list from stale data.
                if (onTVSettingInfo == null) {
                    mView.updateGiftInfo(null)
                    mView.updateGiftItems(null)
                } else {
                    mView.updateGiftInfo(onTVSettingInfo.tAward)
                    mView.updateGiftItems(onTVSettingInfo.vPack)
                }
                return false
            }
        })
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().bindBadgeItem(this, object : ViewBinder<GoTVShowBeFansModePresenter, BadgeItemRsp>() {
            override fun bindView(view: GoTVShowBeFansModePresenter?, vo: BadgeItemRsp?): Boolean {
                mView.updateBadgeInfo(vo)
                return false
            }
        })
    }

    /**
     * The services are fetched again rather than cached, and each registration is removed by
     * passing the same key that bindValue used.
     */
    private fun unbindValue() {
        ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().unbindingPresenterAvatar(this)
        ServiceCenter2.getService(IGoTVComponent::class.java).module.unbindOnTVSettingInfo(this)
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().unbindBadgeItem(this)
    }

    override fun onPause() {
        super.onPause()
        unbindValue()
    }

    /**
     * Binding happens on every resume and is undone on every pause, so the subscriptions exist
     * only between these two calls.
     */
    override fun onResume() {
        super.onResume()
        bindValue()
    }
}
