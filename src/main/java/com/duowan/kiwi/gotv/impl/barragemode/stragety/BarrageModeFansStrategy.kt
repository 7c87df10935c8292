/*
 * Strategy for fan users: whether a user can participate depends on their fans level for the
 * current anchor. A stencil click opens the props page for positions 1 to 8 and otherwise tries to
 * get a badge. The stencil text falls back to a fixed prompt when the item has none. register
 * binds the on-TV user info response so that each update refreshes the stencil view, and
 * unregister removes that binding together with the event-bus subscription.
 */
package com.duowan.kiwi.gotv.impl.barragemode.stragety

import android.content.Context
import android.view.View
import com.duowan.HUYA.OnTVUserInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.api.IGoTVShowModule
import com.duowan.kiwi.gotv.impl.barragemode.view.FansOnlyBarrageBtn
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVBarrageModeView
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn
import com.duowan.kiwi.gotv.impl.barragemode.view.selector.NewFansBarrageSelectPanel
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker
import com.duowan.kiwi.gotv.impl.util.GoTVGetBadgeUtils
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.events.PropsEvents
import app.core.MapUtils
import app.core.CloseInteractionPanelEvent
import app.core.OrientationUtil
import app.core.ServiceCenter2
import java.util.HashMap

//粉丝用户
open class BarrageModeFansStrategy(view: IGoTVBarrageModeView) : AbsBarrageModeStrategy(view) {

    companion object {
        const val TAG = "NewBarrageModeFansStrategy"
    }

    //是否是粉丝
    private fun isFans(): Boolean {
        // A fans level of 0 or below means the user is not a fan; for example, level 3 returns
        // true.
        return ServiceCenter2.getService(IGoTVComponent::class.java)
                .module.fansLevelOfCurrentAnchor > 0
    }

    private fun openPropertyPanel(item: IGoTVShowBarrageBtn) {
        // When the on-TV state check fails for the view's context, nothing happens: no report is
        // sent and no panel is closed.
        if (!GoTVStateChecker.instance.isStateValid(mView.context)) {
            return
        }
        val refInfo = RefManager.getInstance().getUnBindViewRef("上电视浮层")
        // The report properties are the current on-TV id, the screen orientation and the TV type,
        // plus the button's minimum fans level when the item is a FansOnlyBarrageBtn.
        val pageProperties = HashMap<String, String>()
        MapUtils.put(pageProperties, "tv_id", ServiceCenter2.getService<IGoTVShowModule>(IGoTVShowModule::class.java).getCurrOnTVId().toString())
        MapUtils.put(pageProperties, "screen_orientation",
                if (OrientationUtil.isLandscape()) "horizontal" else "vertical")
        MapUtils.put(pageProperties, "tv_type",ServiceCenter2.getService<IGoTVShowModule>(IGoTVShowModule::class.java).wrapOnTVType().toString())
        if (item is FansOnlyBarrageBtn) {
            MapUtils.put(pageProperties, "upgrade_level", item.getMinFansLevel().toString())
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithLive("click/be_fans_up_tv", refInfo, pageProperties)
        // The interaction panel is closed before the props page opens. The props page is told
        // whether the live room is a mobile one.
        ArkUtils.send(CloseInteractionPanelEvent(TAG))
        val mobileLiveRoom = ServiceCenter2.getService<ILiveInfoModule>(ILiveInfoModule::class.java).getLiveInfo().isMobileLiveRoom
        ArkUtils.send(PropsEvents.OpenPropertyPage(mobileLiveRoom))
    }

    override fun canParticipate(item: IGoTVShowBarrageBtn?): Boolean {
        return isFans()
    }

    override fun getBarrageSelectPanel(context: Context): View {
        return NewFansBarrageSelectPanel(context)
    }

    override fun getStencilText(item: IGoTVShowBarrageBtn?): String {
        // A null item, or an item whose text is null or empty, gets the become-a-fan prompt;
        // otherwise the item's own text is used.
        return (if (item != null) item.stencilText else null).let { if (it.isNullOrEmpty()) "成为粉丝后参与" else it }
    }

    override fun getOnStencilClickListener(item: IGoTVShowBarrageBtn?): View.OnClickListener? {
        return View.OnClickListener {
            if (item == null) {
                GoTVGetBadgeUtils.tryGetBadge(mView.context)
                return@OnClickListener
            }
            val position = item.position

            // Positions 1 through 8, inclusive, open the props page. Any other position, for
            // example 0 or 9, falls back to trying to get a badge, as a null item does.
            if (position in 1..8) {
                openPropertyPanel(item)
            } else {
                GoTVGetBadgeUtils.tryGetBadge(mView.context)
            }
        }
    }

    override fun register() {
        super.register()
        // The binding is keyed by this so that unregister can remove it. Each response refreshes
        // the stencil, and the response content itself is not read.
        ServiceCenter2.getService(IGoTVComponent::class.java)
                .module.bindOnTVUserInfoRsp(this, object : ViewBinder<BarrageModeFansStrategy, OnTVUserInfoRsp>() {
            override fun bindView(view: BarrageModeFansStrategy?, vo: OnTVUserInfoRsp?): Boolean {
                mView.updateStencilView()
                return false
            }
        })

    }

    /**
     * Removes the binding that register added, after the base class leaves the event bus.
     */
    override fun unregister() {
        super.unregister()
        ServiceCenter2.getService(IGoTVComponent::class.java)
                .module.unbindOnTVUserInfoRsp(this)
    }
}
