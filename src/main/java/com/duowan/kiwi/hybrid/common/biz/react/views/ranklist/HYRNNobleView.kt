/*
 * Badge logic identical to HYRNGuardBadgeView under another class name. A 1-based noble level
 * picks one of six drawables, and out-of-range levels leave the view INVISIBLE while it keeps its
 * space. HYRNNobleViewManager feeds it the nobleLevel and nobleType props.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.core.ArrayUtils2

class HYRNNobleView @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0) : ImageView(context, attrs, defStyleAttr) {
    companion object {
        private val BADGE_RES_ID = intArrayOf(2131235123, 2131235126, 2131235125, 2131235122, 2131235124, 2131235121)
        val CHAO_SHEN_ICON = R.drawable.n_biz_miniapp_chaoshen
    }

    fun setNobleLevel(nobleLevel : Int, levelAttrType: Int) {
        // Example: nobleLevel 1 reads BADGE_RES_ID[0], and nobleLevel 6 with levelAttrType 5 reads
        // BADGE_RES_ID[5].
        val index = nobleLevel - 1
        if (index in BADGE_RES_ID.indices) {
            visibility = View.VISIBLE
            // Level 6 with attribute type 66 uses the dedicated Chao Shen icon
            if (nobleLevel == 6 && levelAttrType == 66) {
                setImageResource(HYRNNobleView.CHAO_SHEN_ICON)
            } else {
                setImageResource(ArrayUtils2.getInt(HYRNNobleView.BADGE_RES_ID, index, 0))
            }
        } else {
            // Hiding without collapsing means a level of 0 leaves an empty gap where the badge
            // would be.
            visibility = View.INVISIBLE
        }
    }
}
