/*
 * Static helpers that style chat-bubble views: corner radius, background, paddings, margins,
 * maximum width, minimum height, line settings and the time stamp. Each helper takes a nullable
 * view and leaves it untouched when it is null. Dp sizes are converted to pixels with the global
 * app context. Android version checks skip settings the running platform lacks.
 */
package com.duowan.kiwi.liveroom.api

import android.graphics.text.LineBreaker
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.core.DensityUtil2
import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.DensityUtil
import kotlin.jvm.JvmStatic

object BubbleStyle {

    @JvmStatic
    fun applyBreakStrategy(textView: TextView?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setBreakStrategy exists only from API 23, so older versions keep their default line
            // breaking.
            textView?.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE)
        }
    }

    @JvmStatic
    fun applyCornerRadius(bubble: CardView?) {
        bubble?.run {
            // 16dp becomes pixels for the current density, for example 32 px at density 2.0.
            radius = DensityUtil.dip2px(BaseApp.gContext, 16).toFloat()
        }
    }

    @JvmStatic
    fun applyDefaultBackground(bubble: CardView?) {
        val color = ContextCompat.getColor(BaseApp.gContext, R.color.bubble_default_background)
        bubble?.setCardBackgroundColor(color)
    }

    @JvmStatic
    fun applyHorizontalPaddings(view: View?) {
        view?.setPadding(DensityUtil.dip2px(BaseApp.gContext, 8f), 0, DensityUtil.dip2px(BaseApp.gContext, 8f), 0)
    }

    @JvmStatic
    fun applyLineHeight(textView: TextView?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // TextView.setLineHeight was added in API 28, so the check leaves older versions at
            // their default spacing.
            textView?.lineHeight = DensityUtil.dip2px(BaseApp.gContext, 20)
        }
    }

    @JvmStatic
    fun applyMargins(outerLayout: View?) {
        outerLayout?.setPadding(DensityUtil.dip2px(BaseApp.gContext, 8f), 0, DensityUtil.dip2px(BaseApp.gContext, 8f), 0)
    }

    @JvmStatic
    fun applyMaxWidth(limitContainer: ViewGroup?) {
        val container = limitContainer ?: return
        // Returns without change if the view has no layout params yet, because the width has
        // nowhere to be stored.
        val params = container.layoutParams ?: return
        // Width is the board ratio times the screen width, truncated. For example, a ratio of 0.6
        // on a 1080 px screen gives 648 px.
        params.width = (LiveRoomValue.messageBoardWidthRatio() * DensityUtil2.getScreenWidth()).toInt()
        // Setting layoutParams again makes the view request a new layout, so the new width takes
        // effect.
        container.layoutParams = params
    }

    @JvmStatic
    fun applyMinHeight(bubble: View?) {
        bubble?.minimumHeight = DensityUtil.dip2px(BaseApp.gContext, 32)
    }

    @JvmStatic
    fun applyPaddings(view: View?) {
        view?.setPadding(DensityUtil.dip2px(BaseApp.gContext, 8f), DensityUtil.dip2px(BaseApp.gContext, 4f), DensityUtil.dip2px(BaseApp.gContext, 8f), DensityUtil.dip2px(BaseApp.gContext, 4f))
    }

    @JvmStatic
    fun applyRealMargins(outerLayout: View?) {
        // Applies only when the parent gives MarginLayoutParams; otherwise nothing changes.
        val layout = outerLayout ?: return
        val params = layout.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(DensityUtil.dip2px(BaseApp.gContext, 8f), 0, DensityUtil.dip2px(BaseApp.gContext, 8f), 0)
        // Writing the params back triggers a relayout; changing the margins in place alone would
        // not.
        layout.layoutParams = params
    }

    @JvmStatic
    fun applySingleLine(textView: TextView?) {
        textView?.isSingleLine = true
    }

    @JvmStatic
    fun applyTimeLineStyle(timeText: TextView?) {
        // setTextSize(float) reads the value as sp, so the time text follows the user's font
        // scale.
        timeText?.textSize = 11f
        timeText?.setBackgroundResource(R.drawable.bg_time_stamp)
        timeText?.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.player_chat_msg_portrait_color_3))
        timeText?.setPadding(DensityUtil.dip2px(BaseApp.gContext, 8f), DensityUtil.dip2px(BaseApp.gContext, 3f), DensityUtil.dip2px(BaseApp.gContext, 8f), DensityUtil.dip2px(BaseApp.gContext, 3f))
    }

}
