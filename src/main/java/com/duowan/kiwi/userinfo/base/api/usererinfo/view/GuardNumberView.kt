/*
 * Shows a guard level as a prefix image followed by one digit image for each decimal digit, inside
 * a LinearLayout. level() hides the view for zero or negative levels. It rebuilds the child images
 * only when the level changes, and gives each digit image a left margin of minus sMargin.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.duowan.ark.app.BaseApp
import app.core.ArrayUtils2

class GuardNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val sHeight =
        BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.guard_number_height)

    private val sMargin = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.negative_margin_2)

    private val sPrefixImageRes = R.drawable.icon_guard_prefix

    /**
     * Digit images are indexed by digit value, so index 0 holds the image for 0.
     */
    private val sLevel = intArrayOf(
        R.drawable.icon_guard_number_0,
        R.drawable.icon_guard_number_1,
        R.drawable.icon_guard_number_2,
        R.drawable.icon_guard_number_3,
        R.drawable.icon_guard_number_4,
        R.drawable.icon_guard_number_5,
        R.drawable.icon_guard_number_6,
        R.drawable.icon_guard_number_7,
        R.drawable.icon_guard_number_8,
        R.drawable.icon_guard_number_9,
    )

    private var mLevel: Int = 0
    fun level(level: Int) {
        if (level <= 0) {
            this.setVisibility(View.GONE)
            return
        } else {
            this.setVisibility(View.VISIBLE)
        }

        // Visibility is updated before this check. Hiding for a non-positive level does not reset
        // mLevel, so showing the same level again keeps the existing children.
        if (mLevel == level) return
        mLevel = level

        this.removeAllViews()
        this.addView(run {
            val imageView = ImageView(this.context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, sHeight)
            imageView.adjustViewBounds = true
            imageView.setImageResource(sPrefixImageRes)
            imageView
        })
        // One image per decimal digit of the level
        level.toString().toCharArray().map {
            ArrayUtils2.get(sLevel, it - '0', 0)
        }.filter { it != 0 }.map {
            val imageView = ImageView(this.context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, sHeight).apply {
                    leftMargin = -sMargin
                }
            imageView.adjustViewBounds = true
            imageView.setImageResource(it)
            imageView
        }.forEach {
            this.addView(it)
        }
    }
}
