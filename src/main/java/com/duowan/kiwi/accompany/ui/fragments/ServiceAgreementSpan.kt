/*
 * Clickable text span drawn underlined in the link color. A tap routes to a fixed web page through
 * KRouterCore, using the tapped view's context.
 */
package com.duowan.kiwi.accompany.ui.fragments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.duowan.ark.app.BaseApp
import app.core.KRouterCore

class ServiceAgreementSpan: ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.let {
            it.isUnderlineText = true
            // The color is looked up from the application context each time the span is drawn.
            it.color = BaseApp.gContext.resources.getColor(R.color.paid_comment_link_color_normal)
        }
    }

    override fun onClick(widget: View) {
        KRouterCore.builderFromString("https://zt.company.example/22ca2f2d/mobile/index.html")
            .navigate(widget.context)
    }

}
