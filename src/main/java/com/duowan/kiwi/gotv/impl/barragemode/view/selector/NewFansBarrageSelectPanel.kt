/*
 * Fans variant that only replaces the inflated layout, which must therefore hold every button id
 * the base looks up.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view.selector

import android.content.Context
import android.util.AttributeSet

class NewFansBarrageSelectPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : NewDefaultBarrageSelectPanel(context, attrs, defStyleAttr) {

    override val layoutId: Int
        get() = R.layout.view_new_fans_barrage_select_panel
}
