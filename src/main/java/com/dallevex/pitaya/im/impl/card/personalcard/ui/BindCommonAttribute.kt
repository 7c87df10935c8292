/*
 * Fills the signature view that both card layouts share, using the card's userBase. If the layout
 * has no tv_sign view, getView gives null and nothing is done.
 */
package com.dallevex.pitaya.im.impl.card.personalcard.ui

import android.view.View
import android.widget.TextView
import app.core.ViewInflateHelper
import com.duowan.kiwi.kotlinext.so
import com.dallevex.pitaya.im.impl.card.personalcard.IMPersonalCard

fun ViewInflateHelper.bindCommonAttribute(info: IMPersonalCard) {
    val userBase = info.userBase
    getView<TextView>(R.id.tv_sign)?.let {
        it.text = userBase?.sSign
        // hidden when the signature is blank, shown otherwise
        so(userBase?.sSign.isNullOrBlank()) {
            it.visibility = View.GONE
            it
        } ?: run {
            it.visibility = View.VISIBLE
        }
    }
}
