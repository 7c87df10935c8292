/*
 * Binds a CornerMark to a HuyaBadge. setCorner hides the badge when the mark is null, when its
 * icon, text and background image are all empty, or when shouldVisible is false. Otherwise it sets
 * the background through updateBackground, then the icon, then the text and its color.
 */
package com.duowan.kiwi.common.base

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.duowan.HUYA.CornerMark
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.widget.CornerMarkView
import com.dallevex.huyaui.widget.HuyaBadge
import com.dallevex.mtp.utils.FP

fun HuyaBadge.setCorner(cornerMark: CornerMark?) {
    if (cornerMark == null || (TextUtils.isEmpty(cornerMark.sIcon) && TextUtils.isEmpty(cornerMark.sText) && TextUtils.isEmpty(
            cornerMark.iBackImage
        ))
    ) {
        visibility = View.GONE
        return
    }
    if (!cornerMark.shouldVisible()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    val position = cornerMark.iPos
    val imageBackground = cornerMark.iBackImage
    updateBackground(position, imageBackground ?: "")
    // The literal "1" selects the bundled icon_corner drawable at wrap-content size. Any other
    // value, or an empty string in place of null, goes to the string overload of setIcon.
    if ("1" == cornerMark.sIcon) {
        setIconSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setIcon(R.drawable.icon_corner)
    } else {
        setIcon(cornerMark.sIcon ?: "")
    }
    if (TextUtils.isEmpty(cornerMark.sText)) {
        showText(false)
    } else {
        showText(true)
        // This color stays in effect when sTextColor is empty or fails to parse.
        var textColor = ResourcesCompat.getColor(
            context.resources,
            R.color.primary_text_color,
            context.theme
        )
        val colorStr = cornerMark.sTextColor
        if (!TextUtils.isEmpty(cornerMark.sTextColor)) {
            var finalColorStr = colorStr ?: ""
            try {
                // Adds a missing leading '#', so "FF8800" becomes "#FF8800". An unparseable value
                // throws IllegalArgumentException, which is reported through crashIfDebug and
                // keeps the fallback color.
                if (!FP.empty(finalColorStr) && finalColorStr[0] != '#') {
                    finalColorStr = "#" + finalColorStr
                }
                textColor = Color.parseColor(finalColorStr)
            } catch (e: IllegalArgumentException) {
                ArkUtils.crashIfDebug(e, "parse color:%s error", finalColorStr)
            }
        }
        texView.setTextColor(textColor)
        texView.setText(cornerMark.sText)
    }
}

/**
 * A null receiver returns false, so this can be called on a nullable mark.
 */
fun CornerMark?.shouldVisible(): Boolean {
    // 类型 3 不显示
    return this != null && iType != 3
}

/**
 * A non-empty imageBackground clears the badge's own background and loads the string into
 * backgroundView with CORNER_BG options. Otherwise the image view is hidden and position picks a
 * drawable: 0x01 and 0x02 both use corner_marker_bg0, 0x0A uses corner_marker_bg2, and any other
 * value leaves no background.
 */
fun HuyaBadge.updateBackground(position: Int, imageBackground: String) {
    if (!TextUtils.isEmpty(imageBackground)) {
        setBackground(null)
        showBackgroundImg(true)
        setImageFill(true)
        ImageLoader.getInstance()
            .displayImage(
                imageBackground,
                backgroundView,
                CornerMarkView.CORNER_BG
            )
    } else {
        showBackgroundImg(false)
        when (position) {
            0x02 -> setBackgroundResource(R.drawable.corner_marker_bg0)
            0x01 -> setBackgroundResource(R.drawable.corner_marker_bg0)
            0x0A -> setBackgroundResource(R.drawable.corner_marker_bg2)
            else -> setBackground(null)
        }
    }
}
