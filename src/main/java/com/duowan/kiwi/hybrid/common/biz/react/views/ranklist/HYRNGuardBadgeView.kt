/*
 * An ImageView that shows one of six badge drawables chosen by a 1-based noble level. Any level
 * outside 1 to 6 hides the view but keeps its layout space.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.core.ArrayUtils2

class HYRNGuardBadgeView @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0) : ImageView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Ordered so that index 0 is level 1 and index 5 is level 6; setNobleLevel subtracts one
         * before indexing.
         */
        private val BADGE_RES_ID = intArrayOf(2131235123, 2131235126, 2131235125, 2131235122, 2131235124, 2131235121)
        val CHAO_SHEN_ICON = R.drawable.n_biz_miniapp_chaoshen
    }

    fun setNobleLevel(nobleLevel : Int, levelAttrType: Int) {
        // Example: level 3 gives index 2. Level 0 gives -1 and level 7 gives 6, which are both out
        // of range, so the view becomes INVISIBLE.
        val index = nobleLevel - 1
        if (index in BADGE_RES_ID.indices) {
            visibility = View.VISIBLE
            // Level 6 with attribute type 66 uses the dedicated Chao Shen icon
            if (nobleLevel == 6 && levelAttrType == 66) {
                setImageResource(CHAO_SHEN_ICON)
            } else {
                setImageResource(ArrayUtils2.getInt(BADGE_RES_ID, index, 0))
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's slot, so neighbouring views do not
            // shift.
            visibility = View.INVISIBLE
        }
    }
}
