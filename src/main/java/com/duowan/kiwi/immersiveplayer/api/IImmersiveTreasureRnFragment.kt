/*
 * Declares a treasure-box fragment that is found by a tag, given layout arguments and closed
 * through a listener.
 */
package com.duowan.kiwi.immersiveplayer.api

import android.view.View
import com.duowan.kiwi.immersepage.api.constant.ImmerseType

/**
 * 奖宝箱Rn
 */
interface IImmersiveTreasureRnFragment {
    val fragmentTag: String
    fun updateArgs(topOffset: Int, immerseType: ImmerseType, hideVideoBox: Int)
    fun setOnClickCloseListener(onClickCloseListener: View.OnClickListener)
}
