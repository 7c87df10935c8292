/*
 * Default barrage mode strategy that only replaces the select panel with
 * NewDefaultBarrageSelectPanel.
 */
package com.duowan.kiwi.gotv.impl.barragemode.stragety

import android.content.Context
import android.view.View
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVBarrageModeView
import com.duowan.kiwi.gotv.impl.barragemode.view.selector.NewDefaultBarrageSelectPanel

class NewBarrageModeDefaultStrategy(view: IGoTVBarrageModeView): BarrageModeDefaultStrategy(view) {

    override fun getBarrageSelectPanel(context: Context): View {
        // Built from mView's context; the context argument is ignored.
        return NewDefaultBarrageSelectPanel(mView.context)
    }
}
