/*
 * Renders a system guide chat entry as a styled bubble. bindView builds a spannable from a leading
 * "*", the configured content in a mode-specific color and, when action text is set, a tappable
 * framed button made by clickButton. The isGame flag picks the background, text color and button
 * look in both methods. The button's click span logs and routes to the configured action. Setting
 * LinkMovementMethod on the text view is what lets that span receive taps. Text, background and
 * padding on the holder are set again on every bind.
 */
package com.duowan.pitaya.game.chat.display.message

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.game.pitaya.R
import com.duowan.kiwi.ui.widget.BackgroundDrawableSpan
import com.duowan.pitaya.game.chat.display.message.holder.SystemHolder
import com.duowan.pitaya.game.guide.SystemGuideConfig
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage

import app.core.KRouterCore
import app.core.TextColorHelper

/**
 * Head and content from the config go to the SystemMessage base. isGame is fixed per instance and
 * selects the in-game styling.
 */
class SystemGuideMessage(
        private val config: SystemGuideConfig,
        private val isGame: Boolean
): SystemMessage(config.head, config.getContent()) {

    /**
     * Replaces the holder's text, background and padding with values for this message.
     */
    override fun bindView(parent: IChatListView<out IChatMessage<*>>?, holder: SystemHolder, position: Int) {
        val builder = SpannableStringBuilder()

        // Every rendered message starts with this "*" before the content.
        builder.append("*")
        if (isGame) {
            // The cast to GradientDrawable is needed so setColor can tint the shape with the
            // primary color. If the resource is not a gradient shape, the cast throws
            // ClassCastException.
            val drawbale = BaseApp.gContext.getDrawable(R.drawable.bg_system_guide_in_game) as GradientDrawable
            drawbale.setColor(BaseApp.gContext.resources.getColor(R.color.primary_primary))
            holder.messageText.background = drawbale
            val color = BaseApp.gContext.resources.getColor(R.color.system_guide_text_in_game)
            builder.append(TextColorHelper.withColor("", config.getContent(), color))
        } else {
            val color = BaseApp.gContext.resources.getColor(R.color.text_text_primary)
            builder.append(TextColorHelper.withColor("", config.getContent(), color))
            holder.messageText.setBackgroundResource(R.drawable.bg_system_guide)
        }

        // Null, empty or whitespace-only action text adds no button. This check is also why the !!
        // on the next line cannot throw.
        if (!config.actionText.isNullOrBlank()) {
            val btnText = config.actionText!!
            val action = clickButton(holder.messageText.context, btnText, isGame)
            builder.append(action)
        }

        holder.messageText.text = builder
        // Without LinkMovementMethod the ClickableSpan inside the button would not react to taps.
        holder.messageText.movementMethod = LinkMovementMethod.getInstance()

        // 4dp converted with the system density and truncated to whole pixels; for example,
        // density 2.75 gives 11px on every side.
        val pandingDp = (Resources.getSystem().displayMetrics.density * 4).toInt()
        holder.messageText.setPadding(pandingDp, pandingDp, pandingDp, pandingDp)

        initBubbleStyle(holder)
        // The card behind the text is made transparent so only the messageText background shows.
        holder.bubbleBackground.setCardBackgroundColor(Color.TRANSPARENT)
    }

    // Bold, framed button text that opens the configured action when tapped.
    private fun clickButton(context: Context, btnText: String, isGame: Boolean): CharSequence {
        val background: Drawable = if (isGame) {
            context.resources.getDrawable(R.drawable.bg_btn_id_card_active)
        }else {
            context.resources.getDrawable(R.drawable.bg_btn_id_card)
        }

        val solidPaint = Paint()
        // 12sp in pixels, so it follows the user's font scale; for example, scaledDensity 3 gives
        // 36px.
        val frameTextSize = Resources.getSystem().displayMetrics.scaledDensity * 12
        solidPaint.textSize = frameTextSize
        solidPaint.isAntiAlias = true
        if (isGame) {
            solidPaint.color = Color.WHITE
        } else {
            solidPaint.color = Color.parseColor("#222222")
        }

        // Frame padding of 8dp on each side, kept as float pixels; the frame's height follows the
        // line.
        val frameHPadding = Resources.getSystem().displayMetrics.density * 8
        val frameSpan = BackgroundDrawableSpan(background,
                btnText, solidPaint, padding = frameHPadding)

        val boldSpan = StyleSpan(Typeface.BOLD)
        val text = SpannableString(btnText)
        // Bold, frame and click spans all cover the whole button text, so tapping any part of it
        // triggers navigation.
        text.setSpan(boldSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(frameSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                KLog.info(TAG, "click " + config.action)
                // The configured action string is parsed as a route and opened with the tapped
                // view's context.
                KRouterCore.builderFromString(config.action)
                        .navigate(widget.context)
            }
        }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    companion object {
        private const val TAG = "SystemGuideMessage"
    }
}
