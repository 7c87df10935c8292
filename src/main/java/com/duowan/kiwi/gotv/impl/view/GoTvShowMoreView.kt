/*
 * Inflates a panel into this FrameLayout and wires its buttons: exit turns the TV status off
 * through the GoTV component module, and the setup-help button opens a page through the router.
 */
package com.duowan.kiwi.gotv.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.kiwi.gotv.api.IGoTVComponent

internal class GoTvShowMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.yc, this)
        // The safe-call lets the layout omit any of these buttons; a missing id just gets no
        // listener.
        findViewById<View>(R.id.exit)?.setOnClickListener {
            // The component service is fetched on each tap rather than held by the view.
            ServiceCenter2.getService(IGoTVComponent::class.java).module.setOnTVStatus2(false)
        }
        findViewById<View>(R.id.more)?.setOnClickListener {
            // Intentionally does nothing
        }
        findViewById<View>(R.id.how_to_set_up)?.setOnClickListener {
            KRouterCore.builderFromString("https://blog.streaming.example/product/991").start(it.context)
        }
    }
}
