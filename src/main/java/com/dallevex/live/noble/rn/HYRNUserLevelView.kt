/*
 * Inflates noble_layout_user_level and lets setLevel show a user level on its userLevel ImageView
 * through UserLevelUtil.
 */
package com.dallevex.live.noble.rn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.ark.ArkUtils
import app.core.UserLevelUtil

class HYRNUserLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.noble_layout_user_level, this, true)
    }

    fun setLevel(level: Int) {
        // Any exception from UserLevelUtil is caught, and only a fixed message goes to
        // ArkUtils.crashIfDebug, so the original exception is dropped.
        try {
            UserLevelUtil.setUserLevel(findViewById<ImageView>(R.id.userLevel), level)
        } catch (e: Exception) {
            ArkUtils.crashIfDebug("setLevel resource not found")
        }
    }
}
