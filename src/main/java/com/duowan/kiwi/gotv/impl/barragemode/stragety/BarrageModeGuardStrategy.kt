/*
 * Strategy for guard users: a user can participate only with a guard level above zero, and the
 * super-fans selector panel is used. The stencil text falls back to a become-a-guard prompt.
 * register binds guard-level changes so that each change refreshes the stencil view, and
 * unregister removes that binding. When the state check passes, a stencil click closes the
 * interaction panel and opens the guard page URL through the router.
 */
package com.duowan.kiwi.gotv.impl.barragemode.stragety

import android.content.Context
import android.view.View
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVBarrageModeView
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn
import com.duowan.kiwi.gotv.impl.barragemode.view.selector.NewSuperFansBarrageSelectPanel
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo
import app.core.KRouterCore
import app.core.CloseInteractionPanelEvent
import app.core.ServiceCenter2

//守护用户
class BarrageModeGuardStrategy(view: IGoTVBarrageModeView) : AbsBarrageModeStrategy(view) {

    companion object {

        const val TAG = "NewBarrageModeSuperFansStrategy"
    }

    override fun canParticipate(item: IGoTVShowBarrageBtn?): Boolean {
        return ServiceCenter2.getService(IGuardInfo::class.java).guardLevel > 0 //守护有效期内,则有上弹幕权限
    }

    override fun getBarrageSelectPanel(context: Context): View {
        return NewSuperFansBarrageSelectPanel(context)
    }

    override fun getStencilText(item: IGoTVShowBarrageBtn?): String {
        // A null item, or an item whose text is null or empty, gets the become-a-guard prompt;
        // otherwise the item's own text is used.
        return (if (item != null) item.stencilText else null).let { if (it.isNullOrEmpty()) "成为守护后参与" else it }
    }

    override fun register() {
        super.register()
        ServiceCenter2.getService(IGuardInfo::class.java)
                .bindGuardLevel(this, object : ViewBinder<BarrageModeGuardStrategy, Int>() {
            override fun bindView(view: BarrageModeGuardStrategy?, vo: Int?): Boolean {
                mView.updateStencilView()
                return false
            }
        })
    }

    override fun unregister() {
        super.unregister()

        ServiceCenter2.getService(IGuardInfo::class.java)
                .unbindGuardLevel(this)
    }

    override fun getOnStencilClickListener(item: IGoTVShowBarrageBtn?): View.OnClickListener? {
        return View.OnClickListener {
            // The check uses the clicked view's context, not mView's. The click listener does not
            // depend on the item.
            if (!GoTVStateChecker.instance.isStateValid(it.context)) {
                return@OnClickListener
            }
            ArkUtils.send(CloseInteractionPanelEvent(TAG))
            // The guard URL is read at click time, so it comes from the guard info current at that
            // moment.
            KRouterCore.builderFromString(ServiceCenter2.getService(IGuardInfo::class.java).guardH5UrlInLive).start(it.context)
        }
    }

}
