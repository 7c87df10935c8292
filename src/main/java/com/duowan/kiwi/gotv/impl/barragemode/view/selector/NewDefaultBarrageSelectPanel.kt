/*
 * Concrete panel that keeps the base selection logic with the default layout. It is open so that
 * the fans variants can swap the layout.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view.selector

import android.content.Context
import android.util.AttributeSet

open class NewDefaultBarrageSelectPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbsBarrageSelectPanel(context, attrs, defStyleAttr) {

    /**
     * Left empty because the buttons are looked up in initListeners.
     */
    override fun findView() {
    }

    override val layoutId: Int
        get() = R.layout.view_new_default_barrage_select_panel
}
