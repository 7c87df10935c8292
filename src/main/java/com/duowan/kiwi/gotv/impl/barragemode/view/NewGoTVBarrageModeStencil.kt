/*
 * Supplies a variant of GoTVBarrageModeStencil that inflates new_go_tv_barrage_mode_stencil
 * through getLayoutId, leaving all other behaviour inherited.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view

import android.content.Context
import android.util.AttributeSet

class NewGoTVBarrageModeStencil @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GoTVBarrageModeStencil(context, attrs, defStyleAttr) {
    override fun getLayoutId() = R.layout.new_go_tv_barrage_mode_stencil
}
