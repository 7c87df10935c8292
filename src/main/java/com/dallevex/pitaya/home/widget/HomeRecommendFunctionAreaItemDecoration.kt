package com.dallevex.pitaya.home.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.app.BaseApp

/**
 * Horizontal function-area list: a gap before every item but the first.
 */
class HomeRecommendFunctionAreaItemDecoration : RecyclerView.ItemDecoration() {
    private val space = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.commonui_space_12)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space
        }
    }
}
