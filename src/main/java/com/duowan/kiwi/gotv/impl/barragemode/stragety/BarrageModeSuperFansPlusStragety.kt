/*
 * Strategy for super-fans-plus users: whether a user can participate follows the badge module's
 * super-fans-plus flag, and the super-fans selector panel is used. When the state check passes, a
 * stencil click opens either the super-fans page of the fans badge fragment or the
 * become-super-fan panel, depending on the item's position. register binds both the on-TV user
 * info response and the badge info so that an update of either refreshes the stencil view.
 * unregister removes both bindings along with the event-bus subscription.
 */
package com.duowan.kiwi.gotv.impl.barragemode.stragety

import android.content.Context
import android.view.View
import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.OnTVUserInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.common.event.BadgeEvent.OpenFansBadgeFragment
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVBarrageModeView
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn
import com.duowan.kiwi.gotv.impl.barragemode.view.selector.NewSuperFansBarrageSelectPanel
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker
import app.core.CloseInteractionPanelEvent
import app.core.ServiceCenter2
import app.core.SuperFanReporter

open class BarrageModeSuperFansPlusStragety(view: IGoTVBarrageModeView) : AbsBarrageModeStrategy(view) {

    companion object {

        val TAG: String = "BarrageModeSuperFansPlusStragety"
    }

    private fun isSuperFans(): Boolean {
        return ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().isSuperFansPlus()
    }

    private fun openSuperFansPage() {
        reportBeSuperFans()
        // The interaction panel is closed before the fans badge fragment opens on its super-fans
        // page.
        ArkUtils.send(CloseInteractionPanelEvent(TAG))
        ArkUtils.send(OpenFansBadgeFragment(OpenFansBadgeFragment.PageSelected.SUPER_FANS, true, 0, 0, 1))

    }

    override fun canParticipate(item:IGoTVShowBarrageBtn?): Boolean {
        return isSuperFans()
    }

    override fun getBarrageSelectPanel(context: Context): View {
        return NewSuperFansBarrageSelectPanel(context)
    }

    override fun getOnStencilClickListener(item: IGoTVShowBarrageBtn?): View.OnClickListener? {
        return View.OnClickListener {
            // When the state check fails for the clicked view's context, the click does nothing.
            if (!GoTVStateChecker.instance.isStateValid(it.context)) {
                return@OnClickListener
            }
            if (item == null) {
                jumpToSuperFansPanel()
            }else{
                val pos = item.position
                // Positions 6 to 8, inclusive, open the super-fans page. Any other position, for
                // example 5, opens the become-super-fan panel, as a null item does.
                if (pos in 6..8) {
                    openSuperFansPage()
                } else {
                    jumpToSuperFansPanel()
                }
            }

        }
    }

    override fun getStencilText(item: IGoTVShowBarrageBtn?): String {
        // A null item, or an item whose text is null or empty, gets the become-super-fans-plus
        // prompt; otherwise the item's own text is used.
        return (if (item != null) item.stencilText else null).let { if (it.isNullOrEmpty()) "成为超粉Plus后参与" else it }
    }

    /**
     * 跳转到开通超粉面板
     */
    fun jumpToSuperFansPanel() {
        reportBeSuperFans()
        SuperFanReporter.reportBecomeSuperFan()
        // As in openSuperFansPage, the interaction panel is closed before the badge fragment is
        // opened.
        ArkUtils.send(CloseInteractionPanelEvent(TAG))
        ArkUtils.send(OpenFansBadgeFragment(true))
    }

    override fun register() {
        super.register()

        // Both bindings are keyed by this. Badge info is bound as well because isSuperFans reads
        // the badge module, so a badge change can change whether the user may participate.
        ServiceCenter2.getService(IGoTVComponent::class.java)
                .getModule().bindOnTVUserInfoRsp(this, object : ViewBinder<BarrageModeSuperFansPlusStragety, OnTVUserInfoRsp>() {
            override fun bindView(view: BarrageModeSuperFansPlusStragety?, rsp: OnTVUserInfoRsp?): Boolean {
                mView.updateStencilView()
                return false
            }
        })
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule()
                .bindBadgeInfo(this, object : ViewBinder<BarrageModeSuperFansPlusStragety, BadgeInfo>() {
                    override fun bindView(view: BarrageModeSuperFansPlusStragety?, vo: BadgeInfo?): Boolean {
                        mView.updateStencilView()
                        return false
                    }
                })
    }

    override fun unregister() {
        super.unregister()

        ServiceCenter2.getService(IGoTVComponent::class.java)
                .getModule().unbindOnTVUserInfoRsp(this)
        // Removes the second of the two bindings made in register.
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().unbindBadgeInfo(this)
    }

   fun reportBeSuperFans() {

    }

}
