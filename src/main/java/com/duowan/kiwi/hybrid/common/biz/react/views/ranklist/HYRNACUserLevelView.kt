/*
 * Hosts a single icon, inflated from a layout, that shows a user level badge chosen by
 * UserLevelViewBindUtil from a level and a light flag; touches pass through it to React Native
 * views behind.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.UserLevelViewBindUtil
import com.duowan.ark.ArkUtils
import com.facebook.react.uimanager.PointerEvents
import com.facebook.react.uimanager.ReactPointerEventsView
import com.dallevex.kiwiui.widget.KiwiImageView

class HYRNACUserLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ReactPointerEventsView {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_react_ta_live_info_user_level, this, true)
    }

    /**
     * NONE keeps this view and its children from becoming React Native touch targets.
     */
    override fun getPointerEvents(): PointerEvents {
        return PointerEvents.NONE
    }

    fun setLevel(level: Int, isLight: Int) {
        // If the lookup or the icon view fails, the exception is caught and reported through
        // ArkUtils.crashIfDebug instead of propagating, and the previous image stays in place
        // because setImageResource is never reached.
        try {
            val vipIcon = UserLevelViewBindUtil.getPitayaVipResId(level, isLight)
            findViewById<KiwiImageView>(R.id.user_lv_icon).setImageResource(vipIcon)
        } catch (e: Exception) {
            ArkUtils.crashIfDebug("setLevel resource not found")
        }
    }

}
