/*
 * Drives the super-fan barrage mode: participation depends only on the super-fan flag in the
 * current on-TV user info, and the stencil views are refreshed whenever that info changes. The
 * binding made in register must be paired with the unbinding in unregister. Stencil clicks first
 * check the on-TV state through GoTVStateChecker. They then log a report event, close the
 * interaction panel and open the fans badge page, where positions 6..8 pass an extra flag and skip
 * the extra SuperFanReporter call.
 */
package com.duowan.kiwi.gotv.impl.barragemode.stragety

import android.content.Context
import android.view.View
import app.core.MapUtils
import app.core.CloseInteractionPanelEvent
import app.core.OrientationUtil
import app.core.ServiceCenter2
import app.core.SuperFanReporter
import com.duowan.HUYA.OnTVUserInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.badge.view.utils.SuperFansUtil
import com.duowan.kiwi.common.event.BadgeEvent
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.api.IGoTVShowModule
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVBarrageModeView
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn
import com.duowan.kiwi.gotv.impl.barragemode.view.selector.NewSuperFansBarrageSelectPanel
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker

/**
 * 超粉模式策略
 */
open class BarrageModeSuperFansStrategy(view: IGoTVBarrageModeView) : AbsBarrageModeStrategy(view) {

    companion object {

        /**
         * Sent as the source of CloseInteractionPanelEvent, so receivers can tell which strategy
         * asked for the panel to close.
         */
        val TAG: String = BarrageModeSuperFansStrategy::class.java.simpleName
    }

    override fun register() {
        super.register()
        // Each new OnTVUserInfoRsp redraws the stencils, because canParticipate and the stencil
        // texts depend on the flag it carries; the response argument itself is not read.
        ServiceCenter2.getService(IGoTVComponent::class.java).module.bindOnTVUserInfoRsp(this, object : ViewBinder<BarrageModeSuperFansStrategy, OnTVUserInfoRsp>() {
            override fun bindView(view: BarrageModeSuperFansStrategy?, rsp: OnTVUserInfoRsp?): Boolean {
                mView.updateStencilView()
                return false
            }
        })
    }

    override fun unregister() {
        super.unregister()
        // Removes the binding keyed on this strategy; skipping it would leave the module calling
        // back into a detached view.
        ServiceCenter2.getService(IGoTVComponent::class.java).module.unbindOnTVUserInfoRsp(this)
    }

    private fun isSuperFans(): Boolean {
        // A missing response counts as flag 0, which is treated like any other value passed to
        // SuperFansUtil.
        return SuperFansUtil.isSuperFansFlag(ServiceCenter2.getService(IGoTVComponent::class.java).module.onTVUserInfoRsp?.iSFFlag ?:0)
    }

    /**
     * 是否可以参与
     */
    override fun canParticipate(item: IGoTVShowBarrageBtn?): Boolean {
        // The item is ignored, so every stencil in this mode gets the same answer.
        return isSuperFans()
    }

    override fun getStencilText(item: IGoTVShowBarrageBtn?): String {
        // 子项自带文案时优先使用
        val stencilText = item?.stencilText
        // Both null and empty item texts fall through to the default text.
        if (!stencilText.isNullOrEmpty()) {
            return stencilText
        }
        return "成为超粉后参与"
    }

    override fun getBarrageSelectPanel(context: Context): View {
        return NewSuperFansBarrageSelectPanel(context)
    }


    /**
     * 点击模版 跳成为超粉的Fragment
     */
    override fun getOnStencilClickListener(item: IGoTVShowBarrageBtn?): View.OnClickListener? {
        return View.OnClickListener {
            // An invalid on-TV state drops the click entirely, so nothing is reported and no panel
            // is closed.
            if (!GoTVStateChecker.instance.isStateValid(it.context)) {
                return@OnClickListener
            }
            if (item == null) {
                jumpToSuperFansPanel()
            } else {
                val level = item.position
                // Positions 6..8 are the large stencils, matching the 6..8 ranges in the button
                // classes; for example, position 7 opens the page with the second flag set, while
                // position 3 or a null item takes the panel path.
                if (level in 6..8) {
                    openSuperFansPage()
                } else {
                    jumpToSuperFansPanel()
                }
            }
        }

    }

    private fun openSuperFansPage() {
        reportBeSuperFans()
        // The interaction panel is closed before the badge fragment is requested, in both click
        // paths.
        ArkUtils.send(CloseInteractionPanelEvent(TAG))
        ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(true, true))
    }

    fun jumpToSuperFansPanel() {
        reportBeSuperFans()
        SuperFanReporter.reportBecomeSuperFan();

        ArkUtils.send(CloseInteractionPanelEvent(TAG))
        ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(true))
    }

    fun reportBeSuperFans() {
        val refInfo = RefManager.getInstance().getUnBindViewRef("上电视浮层")
        val tmp = HashMap<String, String>()
        MapUtils.put(tmp, "tv_id", ServiceCenter2.getService(IGoTVShowModule::class.java).currOnTVId.toString())

        // Only an explicit true counts as landscape; any other result is reported as vertical.
        MapUtils.put(tmp, "screen_orientation", if (OrientationUtil.isLandscape() == true) "horizontal" else "vertical")
        MapUtils.put(tmp, "tv_type", ServiceCenter2.getService(IGoTVShowModule::class.java).wrapOnTVType().toString())

        // The ref info is looked up by the overlay name and sent together with the tv id,
        // orientation and tv type fields.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithLive("click/superfans_up_tv", refInfo, tmp)
    }


}
