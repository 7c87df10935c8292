/*
 * Shows a single level badge image for a React Native view: the constructor inflates its layout
 * into itself, and setLevel swaps the badge image for the given level.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.UserLevelViewBindUtil
import com.duowan.ark.ArkUtils
import com.dallevex.kiwiui.widget.KiwiImageView

class HYRNUserLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.app_react_view_user_level, this, true)
    }

    fun setLevel(level : Int) {
        try {
            // Any exception from resolving or setting the image is caught, so a bad level leaves
            // the current image in place and is only reported through crashIfDebug.
            val resId = UserLevelViewBindUtil.getUserLevelResId(level)
            findViewById<KiwiImageView>(R.id.user_level).setImageResource(resId)
        } catch (e : Exception){
            ArkUtils.crashIfDebug("setLevel resource not found")
        }
    }
}
