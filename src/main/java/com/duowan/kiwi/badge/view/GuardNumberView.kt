/*
 * A horizontal strip that draws a guard level as a fixed prefix icon followed by one digit image
 * per decimal digit. level() hides the strip for levels of zero or below, and otherwise rebuilds
 * the child images only when the level differs from the cached one.
 */
package com.duowan.kiwi.badge.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.duowan.ark.app.BaseApp
import app.core.ArrayUtils2

class GuardNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last level that was drawn. It starts at 0, so the first positive level always builds the
     * children.
     */
    private var mLevel: Int = 0
    private val sHeight = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.px14)
    private val sMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.px1)

    private val leadingIconRes = R.drawable.ex_icon_badge_guard_prefix

    /**
     * Digit drawables indexed by digit value 0–9.
     */
    private val sLevel = intArrayOf(R.drawable.ex_icon_badge_guard_number_0,
            R.drawable.ex_icon_badge_guard_number_1,
            R.drawable.ex_icon_badge_guard_number_2,
            R.drawable.ex_icon_badge_guard_number_3,
            R.drawable.ex_icon_badge_guard_number_4,
            R.drawable.ex_icon_badge_guard_number_5,
            R.drawable.ex_icon_badge_guard_number_6,
            R.drawable.ex_icon_badge_guard_number_7,
            R.drawable.ex_icon_badge_guard_number_8,
            R.drawable.ex_icon_badge_guard_number_9)

    fun level(level: Int) {
        if (level <= 0) {
            setVisibility(GONE)
        } else {
            setVisibility(VISIBLE)
            // The same level keeps the existing children and skips the rebuild. Hiding does not
            // reset this cache.
            if (mLevel == level) return

            mLevel = level
            removeAllViews()

            // 第一个固定添加“已开通”背景
            with<ImageView, Unit>(ImageView(getContext())) {
                setScaleType(ImageView.ScaleType.FIT_XY)
                // -2 is wrap-content width, and the height is fixed at sHeight, so
                // adjustViewBounds scales the width to the image.
                setLayoutParams(LinearLayout.LayoutParams(-2, sHeight))
                setAdjustViewBounds(true)
                setImageResource(leadingIconRes)
                addView(this)
            }

            // Each character minus '0' gives its digit index. For example, 12 becomes '1','2',
            // then sLevel[1], sLevel[2]. A result of 0 from the lookup is dropped, so no empty
            // image is added.
            level.toString().toCharArray()
                    .map { ArrayUtils2.getInt(sLevel, it.toInt() - '0'.toInt(), 0) }
                    .filter { it != 0 }
                    .map<Int, ImageView> {
                        ImageView(getContext()).apply {
                            setScaleType(ImageView.ScaleType.FIT_XY)
                            setLayoutParams(LinearLayout.LayoutParams(-2, sHeight).apply {
                                // The negative left margin overlaps each digit with the one before
                                // it by sMargin.
                                leftMargin = -sMargin
                            })
                            setAdjustViewBounds(true)
                            setImageResource(it)
                        }
                    }
                    .forEach({ addView(it) })
        }
    }
}
