/*
 * Shows a wider level badge: setLevel sets the tier icon, the level number and a rounded gradient
 * background on the root view. The tier index and the normal or gray choice follow the same rules
 * as ReceptionLevelTagView, with colour pairs for the background instead of stroke colours.
 * setOnClickDialog installs a single-click handler that opens a route carrying the uid.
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
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLView
import app.core.KRouterCore

@SuppressLint("AvoidJavaArray")
class ReceptionLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.reception_level_view, this, true)
    }

    override fun getSuggestedMinimumHeight(): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (20 * density).toInt()
    }

    /**
     * Minimum is 38 by 20 density units, computed from system density and truncated, so density
     * 2.75 gives 104 by 55 px.
     */
    override fun getSuggestedMinimumWidth(): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (38 * density).toInt()
    }

    /**
     * isLightUp has no default here, unlike ReceptionLevelTagView, so callers must pass it; only 1
     * gives the normal tables.
     */
    fun setLevel(level: Int, isLightUp: Int) {
        if (level <= 0) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        val drawableArray: IntArray
        val gradientArray: Array<Pair<Int, Int>>
        if (isLightUp == 1) {
            drawableArray = ReceptionLevel.normalDrawableIdArray
            gradientArray = gradientColor
        } else {
            drawableArray = ReceptionLevel.grayDrawableIdArray
            gradientArray = greyGradientColor
        }
        val index = (level - 1) / 10
        // Level 35 gives index 3 and the fourth pair; past level 50 the last pair is used, and (0
        // to 0) is reached only if the array were empty.
        val gradientPair = gradientArray.getOrNull(index) ?: gradientArray.lastOrNull() ?: (0 to 0)
        val colorStart = gradientPair.first
        val colorEnd = gradientPair.second

        val icon = findViewById<KiwiImageView>(R.id.iv_icon)
        icon.setImageResource(
            drawableArray.getOrNull(index) ?: drawableArray.lastOrNull() ?: 0
        )

        findViewById<KiwiText>(R.id.tv_level).text = level.toString()

        // A new drawable is built on every call, with corner radius 2 times system density and the
        // gradient running from the pair's first colour to its second.
        findViewById<BLView>(R.id.root).background = DrawableCreator.Builder()
            .setCornersRadius(Resources.getSystem().displayMetrics.density * 2f)
            .setGradientColor(colorStart, colorEnd)
            .build()
    }

    fun setOnClickDialog(uid: Long) {
        this.onSingleClick { view ->
            KRouterCore.builderFromString("https://m.live-app.example?hyaction=acguestlevelcard&uid=$uid")
                .start(view.context)
        }
    }

    companion object {
        private val gradientColor = arrayOf(
            Color.parseColor("#35D5BB") to Color.parseColor("#23C7AC"),
            Color.parseColor("#6F9CFF") to Color.parseColor("#5A8EFF"),
            Color.parseColor("#FF8A47") to Color.parseColor("#FF7E35"),
            Color.parseColor("#C471FF") to Color.parseColor("#AD4BF2"),
            Color.parseColor("#FF4F44") to Color.parseColor("#E70000")
        )

        private val greyGradientColor = arrayOf(
            Color.parseColor("#AFC6C3") to Color.parseColor("#AABEBC"),
            Color.parseColor("#AEBBD5") to Color.parseColor("#ABB7CE"),
            Color.parseColor("#C6B1B2") to Color.parseColor("#B9A1A2"),
            Color.parseColor("#BAADC4") to Color.parseColor("#B2A1BF"),
            Color.parseColor("#AF8481") to Color.parseColor("#BF8076")
        )
    }
}
