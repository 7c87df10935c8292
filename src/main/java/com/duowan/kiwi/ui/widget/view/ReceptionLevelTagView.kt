/*
 * Shows a compact level badge: setLevel picks the icon and the number's stroke colour from tier
 * tables and hides the view for non-positive levels. setLevel chooses normal or gray tables from
 * isLightUp, maps the level to a tier index, and falls back to the last tier when the level runs
 * past the tables. setOnClickDialog separately installs a single-click handler that opens a route
 * carrying the uid.
 */
package com.duowan.kiwi.ui.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.NoMoreStrokedTextView
import com.dallevex.kiwiui.widget.KiwiImageView
import app.core.KRouterCore

@SuppressLint("AvoidJavaArray")
class ReceptionLevelTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.reception_level_tag_view, this, true)
    }

    /**
     * Uses system density, not the view's own resources; 18 units times density 3 gives 54 px,
     * truncated by toInt.
     */
    override fun getSuggestedMinimumHeight(): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (18 * density).toInt()
    }

    override fun getSuggestedMinimumWidth(): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (18 * density).toInt()
    }

    fun setLevel(level: Int, isLightUp: Int = 1) {
        // Zero or negative hides the view and leaves the icon and text as they were.
        if (level <= 0) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        val drawableArray: IntArray
        val textColorArr: IntArray
        // Only the value 1 selects the normal tables; any other value, including 0 or 2, selects
        // the gray ones.
        if (isLightUp == 1) {
            drawableArray = ReceptionLevel.normalDrawableIdArray
            textColorArr = textColorArray
        } else {
            drawableArray = ReceptionLevel.grayDrawableIdArray
            textColorArr = grayTextColorArray
        }

        // Levels 1 to 10 give index 0 and level 25 gives 2; level 51 or above gives 5 or more,
        // past the five entries, so getOrNull yields null and the last entry is used.
        val index = (level - 1) / 10
        val icon = findViewById<KiwiImageView>(R.id.iv_icon)
        icon.setImageResource(
            drawableArray.getOrNull(index) ?: drawableArray.lastOrNull() ?: 0
        )

        findViewById<NoMoreStrokedTextView>(R.id.tv_level).apply {
            setStrokeColor(textColorArr.getOrNull(index) ?: textColorArr.lastOrNull() ?: 0)
        }.text = level.toString()
    }

    fun setOnClickDialog(uid: Long) {
        this.onSingleClick { view ->
            KRouterCore.builderFromString("https://m.live-app.example?hyaction=acguestlevelcard&uid=$uid")
                .start(view.context)
        }
    }

    companion object {
        private val textColorArray = intArrayOf(
            Color.parseColor("#00A07A"),
            Color.parseColor("#2067D6"),
            Color.parseColor("#FF6422"),
            Color.parseColor("#8B18FF"),
            Color.parseColor("#DF0D00")
        )

        private val grayTextColorArray = intArrayOf(
            Color.parseColor("#7D9189"),
            Color.parseColor("#5F6D98"),
            Color.parseColor("#AA6F69"),
            Color.parseColor("#7A6E99"),
            Color.parseColor("#986F6F")
        )
    }
}
