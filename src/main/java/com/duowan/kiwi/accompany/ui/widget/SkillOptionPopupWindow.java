/*
 * Supplies the parts of a skill-choosing popup: a three-column grid, a SkillsAdapter seeded with
 * the current selection, and 8 dp spacing between cells. On confirm, the adapter's selected skill
 * detail is posted on the EventBus for any subscriber, then the base popup's confirm handling
 * runs.
 */
package com.duowan.kiwi.accompany.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.dallevex.mtp.utils.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import ryxq.MathUtils;

public class SkillOptionPopupWindow extends AbstractSkillPopupWindow {

    public SkillOptionPopupWindow(Activity activity, int selSkillId, ArrayList<AccompanyMasterSkillDetail> skills) {
        super(activity, selSkillId, skills);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(mActivity, 3);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new SkillsAdapter(mActivity, mSelSkillId, mSkills);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new GridSpacingItemDecoration(3, DensityUtil.dip2px(mActivity, 8f), false);
    }

    @Override
    public void onConfirm() {
        // The selected item is posted on the bus only when something matching was
        // bound or clicked.
        if(mSkillsAdapter != null && ((SkillsAdapter) mSkillsAdapter).getSelectedItem() != null) {
            EventBus.getDefault().post(((SkillsAdapter) mSkillsAdapter).getSelectedItem());
        }
        super.onConfirm();
    }

    /**
     * Splits the spacing between each column's left and right offsets, so every cell loses the
     * same width while the gaps stay equal.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration { //扩展 ItemDecoration

        public int spanCount;
        public int spacing; // item的间距
        public boolean includeEdge; // 边缘

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);//获取条目的位置
            // clampMin keeps a zero span count from dividing by zero; with 3 spans, position 7
            // falls in column 1.
            int column = position % MathUtils.clampMin(spanCount, 1);//获取条目在列上的索引 0开始

            if (includeEdge) {
                // 当 item 在父布局边缘，需要给边缘间添加空隙
                // spacing - column * ((1f / spanCount) * spacing) 第column列的item左边位移
                outRect.left = spacing - column * spacing / MathUtils.clampMin(spanCount, 1);
                // (column + 1) * ((1f / spanCount) * spacing) 第column 列item右边位移
                outRect.right = (column + 1) * spacing / MathUtils.clampMin(spanCount, 1);
                if (position < spanCount) {// top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;// item bottom
            } else {
                // 这个要和上间距搭配使用  column* spacing/ span count 第column列item的左边位移
                outRect.left = column * spacing / MathUtils.clampMin(spanCount, 1);
                outRect.right = spacing - (column + 1) * spacing / MathUtils.clampMin(spanCount, 1);
                //item不在第一行 top = spacing
                if (position >= spanCount) {
                    outRect.top = spacing;// item top
                }
            }
        }
    }
}
