package com.dallevex.pitaya.accompany.skilldetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.mtp.utils.DensityUtil

/**
 * 他人主页的技能列表：最后一项下方留出空白，不被底部的操作栏挡住
 */
class LastSkillDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count > 0 && parent.getChildAdapterPosition(view) == count - 1) {
            outRect.bottom = DensityUtil.dip2px(view.context, 60f)
        }
    }
}
