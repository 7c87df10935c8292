/*
 * Strategy for ordinary users: no one can participate, the stencil always shows an
 * upgrade-the-client prompt, and the default selector panel is used. The base class supplies the
 * null click listener and the send-failure handling.
 */
package com.duowan.kiwi.gotv.impl.barragemode.stragety

import android.content.Context
import android.view.View
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVBarrageModeView
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn
import com.duowan.kiwi.gotv.impl.barragemode.view.selector.NewDefaultBarrageSelectPanel

//普通用户
open class BarrageModeDefaultStrategy(view: IGoTVBarrageModeView) : AbsBarrageModeStrategy(view) {

    override fun canParticipate(item:IGoTVShowBarrageBtn?): Boolean {
        return false
    }

    override fun getBarrageSelectPanel(context: Context): View {
        // The panel is built from the view's context, not from the context passed in.
        return NewDefaultBarrageSelectPanel(mView.context)
    }

    override fun getStencilText(item: IGoTVShowBarrageBtn?): String {
        return "请升级客户端后参与"
    }
}
