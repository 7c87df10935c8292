/*
 * Shows a noble badge as an ImageView: setNobleLevel maps levels 1 to 6 onto BADGE_RES_ID and
 * hides the view for any other level.
 */
package com.dallevex.live.noble.rn

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.core.SafeArrays

class HYRNNobleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    companion object {
        val BADGE_RES_ID = intArrayOf(
            R.drawable.module_noble_badge_lv1,
            R.drawable.module_noble_badge_lv2,
            R.drawable.module_noble_badge_lv3,
            R.drawable.module_noble_badge_lv4,
            R.drawable.module_noble_badge_lv5,
            R.drawable.module_noble_badge_lv6
        )

        val CHAO_SHEN_ICON = R.drawable.module_noble_badge_cs_noble
    }

    fun setNobleLevel(level: Int, levelAttrType: Int) {
        // Level 3 maps to index 2 and the lv3 badge, while level 0 or 7 gives index -1 or 6,
        // outside the array, so the view goes INVISIBLE and keeps its layout space.
        if ((level - 1) in BADGE_RES_ID.indices) {
            visibility = VISIBLE
            if (level == 6 && levelAttrType == 0x42) {
                setImageResource(CHAO_SHEN_ICON)
            } else {
                setImageResource(SafeArrays.getInt(BADGE_RES_ID, level - 1, 0))
            }
        } else {
            visibility = INVISIBLE
        }
    }
}
