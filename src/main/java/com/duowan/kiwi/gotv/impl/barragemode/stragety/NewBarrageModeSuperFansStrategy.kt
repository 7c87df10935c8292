/*
 * Super fans barrage mode strategy with its own select panel, qualification check and fallback
 * stencil text. Every click first passes the state check. Then positions 6 to 8 open the super
 * fans page, and a null item or any other position calls jumpToSuperFansPanel.
 */
package com.duowan.kiwi.gotv.impl.barragemode.stragety

import android.content.Context
import android.view.View
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.common.event.BadgeEvent
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVBarrageModeView
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn
import com.duowan.kiwi.gotv.impl.barragemode.view.selector.NewSuperFansBarrageSelectPanel
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker
import app.core.CloseInteractionPanelEvent

class NewBarrageModeSuperFansStrategy(view: IGoTVBarrageModeView): BarrageModeSuperFansStrategy(view) {

    companion object {
        const val TAG = "NewBarrageModeSuperFansStrategy"
    }

    override fun getBarrageSelectPanel(context: Context): View {
        return NewSuperFansBarrageSelectPanel(context)
    }

    override fun canParticipate(item: IGoTVShowBarrageBtn?): Boolean {
        // The item's own isQualified wins; the parent rule applies only when the item is null.
        return item?.isQualified() ?: super.canParticipate(item)
    }

    override fun getStencilText(item: IGoTVShowBarrageBtn?): String {
        // A null or empty item text gives the fixed prompt.
        return item?.getStencilText().takeIf { !it.isNullOrEmpty() } ?: "成为超粉免费上电视"
    }

    override fun getOnStencilClickListener(item: IGoTVShowBarrageBtn?): View.OnClickListener? {
        return View.OnClickListener {
            // Unlike the fans strategy, this check also guards the null-item path.
            if (GoTVStateChecker.instance.isStateValid(it.context)) {
                if (item == null) {
                    jumpToSuperFansPanel()
                } else {
                    // Both ends count: 6 and 8 open the page, while 5 jumps to the panel.
                    when (item.getPosition()) {
                        in 6..8 -> {
                            openSuperFansPage()
                        }
                        else -> {
                            jumpToSuperFansPanel()
                        }
                    }
                }
            }
        }
    }

    /**
     * 打开超级粉丝等级入口
     */
    private fun openSuperFansPage() {
        // Reports first, then closes the interaction panel, then requests the fans badge fragment.
        reportBeSuperFans()
        ArkUtils.send(CloseInteractionPanelEvent(TAG))
        ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(true, true))
    }
}
