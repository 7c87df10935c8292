/*
 * Inflates a layout holding one TextView and renders an easter-egg message into a bitmap. The
 * message parts are joined into one spannable, each part with a parsable colour gets its own
 * colour span, and the whole view is then converted to a bitmap.
 */
package com.duowan.kiwi.base.barrage.easteregg.barrage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.ark.util.KLog
import com.duowan.ark.util.system.SystemUI
import com.duowan.kiwi.base.barrage.event.EasterEggEvent
import com.dallevex.mtp.utils.FP
import ryxq.ColorUtil

class EasterEggBarrageViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mTextView: TextView


    init {
        LayoutInflater.from(context).inflate(R.layout.easter_egg_barrage_view_item, this, true)
        mTextView = findViewById(R.id.easter_egg_barrage_text)
    }

    fun getEasterEggBarrageBitmap(easterEgg: EasterEggEvent.EasterEggBarrage?): Bitmap? {
        val spannable = SpannableStringBuilder()
        // A null event, payload or message list leaves the spannable empty, and the view is still
        // converted with empty text.
        easterEgg?.easterEgg?.vMessage?.forEach {
            spannable.append(it.sText)
            if (!FP.empty(it.sColor)) {
                try {
                    val color = Color.parseColor(it.sColor)
                    // The span covers only the text just appended: with "xyz" already present,
                    // appending "ab" gives length 5 and a span from 3 to 5. A colour that fails to
                    // parse is logged, and that part keeps the default colour.
                    spannable.setSpan(ForegroundColorSpan(ColorUtil.getColorInt(color)), spannable.length - (it.sText?.length ?: 0), spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    KLog.error("EasterEggBarrageViewItem", "error", e)
                }
            }
        }

        mTextView.text = spannable
        return SystemUI.convertViewToBitmap(this)
    }

}
