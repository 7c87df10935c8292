/*
 * Fans barrage mode strategy that supplies its own select panel and qualification check, plus
 * stencil text with a fixed fallback. Its click handler sends a null item or an unknown position
 * to the badge flow. Positions 1 to 8 lead to the property panel, which first passes a state
 * check, reports a click event, closes the interaction panel and then asks for the property page.
 */
package com.duowan.kiwi.gotv.impl.barragemode.stragety

import android.content.Context
import android.view.View
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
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
import app.core.OrientationUtil
import app.core.ServiceCenter2
import app.core.CloseInteractionPanelEvent

class NewBarrageModeFansStrategy(view: IGoTVBarrageModeView): BarrageModeFansStrategy(view) {

    companion object {
        const val TAG = "NewBarrageModeFansStrategy"
    }

    override fun getBarrageSelectPanel(context: Context): View {
        return NewFansBarrageSelectPanel(context)
    }

    override fun canParticipate(item: IGoTVShowBarrageBtn?): Boolean {
        // A non-null item always decides by its own isQualified; only a null item uses the parent
        // rule.
        return item?.isQualified() ?: super.canParticipate(item)
    }

    override fun getStencilText(item: IGoTVShowBarrageBtn?): String {
        // Falls back to the fixed prompt when the item is null or its text is null or empty.
        return item?.getStencilText().takeIf { !it.isNullOrEmpty() } ?: "成为粉丝，免费上电视"
    }

    override fun getOnStencilClickListener(item: IGoTVShowBarrageBtn?): View.OnClickListener? {
        return View.OnClickListener {
            if (item == null) {
                GoTVGetBadgeUtils.tryGetBadge(mView.context)
            } else {
                // Both ends count: position 1 or 8 opens the panel, while 0 or 9 goes to the badge
                // flow.
                when(item.getPosition()) {
                    in 1..8 -> {
                        this.openPropertyPanel(item)
                    }
                    else -> {
                        GoTVGetBadgeUtils.tryGetBadge(mView.context)
                    }
                }
            }
        }
    }

    /**
     * 打开特权栏面板
     */
    private fun openPropertyPanel(item: IGoTVShowBarrageBtn) {
        // If the state check fails the click does nothing, and the badge flow does not run either.
        if (GoTVStateChecker.instance.isStateValid(mView.context)) {
            val notBindRefName = "上电视浮层"
            val reportId = "click/be_fans_up_tv"
            // The report is sent with an unbound view ref looked up by this fixed name.
            val notBindRef = RefManager.getInstance().getUnBindViewRef(notBindRefName)
            val map = HashMap<String, String>()
            MapUtils.put(
                map,
                "tv_id",
                ServiceCenter2.getService(IGoTVShowModule::class.java).getCurrOnTVId().toString()
            )
            MapUtils.put(
                map,
                "screen_orientation",
                if (OrientationUtil.isLandscape()) "horizontal" else "vertical"
            )
            MapUtils.put(
                map,
                "tv_type",
                ServiceCenter2.getService(IGoTVShowModule::class.java).wrapOnTVType().toString()
            )
            // Only fans-only buttons add their minimum fans level to the report.
            if (item is FansOnlyBarrageBtn) {
                MapUtils.put(map, "upgrade_level", item.getMinFansLevel().toString())
            }
            ServiceCenter2.getService(INewReportModule::class.java).eventWithLive(
                reportId,
                notBindRef,
                map
            )

            // Closes the interaction panel, tagged with this class's TAG, before the property page
            // is opened.
            ArkUtils.send(CloseInteractionPanelEvent(TAG))

            // The live room's isMobileLiveRoom value is what is passed to OpenPropertyPage.
            val isHorizontal = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isMobileLiveRoom()
            ArkUtils.send(PropsEvents.OpenPropertyPage(isHorizontal))
        }
    }
}
