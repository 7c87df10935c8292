/*
 * Lets a panel report which barrage button the user selected to one listener.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view.selector

import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn

interface IBarrageSelectPanel {
    interface OnItemSelectedListener {
        fun onItemSelected(view: IGoTVShowBarrageBtn)
    }

    fun setItemSelectedListener(l: OnItemSelectedListener)
}
