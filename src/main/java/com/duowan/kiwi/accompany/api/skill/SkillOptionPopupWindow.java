/*
 * Concrete skill popup that lays the skills out in a three-column grid, using SkillsAdapter and
 * 8dp gaps. On confirm it posts the adapter's selected item on the default EventBus, then closes
 * through the base class; with no selection it only closes.
 */
package com.duowan.kiwi.accompany.api.skill;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.dallevex.mtp.utils.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import app.core.MathUtils2;

public class SkillOptionPopupWindow extends AbstractSkillPopupWindow {

    public SkillOptionPopupWindow(Activity activity, int selSkillId, ArrayList<AccompanyMasterSkillDetail> skills) {
        super(activity, selSkillId, skills);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Three columns, matching the spanCount given to the decoration below.
        return new GridLayoutManager(mActivity, 3);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Called from the base constructor; it uses only base-class fields, which are already set
        // by then.
        return new SkillsAdapter(mActivity, mSelSkillId, mSkills);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SkillOptionPopupWindow.GridSpacingItemDecoration(3, DensityUtil.dip2px(mActivity, 8), false);
    }

    /**
     * Splits the spacing among the columns so that every cell's left and right insets add up to
     * the same total. Without edges (spacing 24, three columns), column 0 gets left 0 and right
     * 16, column 1 gets 8 and 8, and column 2 gets 16 and 0, so each gap between neighbours is 24
     * and the outer edges are 0; only rows after the first get a top inset. With edges, left is
     * 24/16/8 and right is 8/16/24, with a top inset on the first row and a bottom inset on every
     * row.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % MathUtils2.safeDivisor(spanCount, 1);

            if (includeEdge) {
                outRect.left = spacing - column * spacing / MathUtils2.safeDivisor(spanCount, 1);
                outRect.right = (column + 1) * spacing / MathUtils2.safeDivisor(spanCount, 1);

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / MathUtils2.safeDivisor(spanCount, 1);
                outRect.right = spacing - (column + 1) * spacing / MathUtils2.safeDivisor(spanCount, 1);
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    @Override
    public void onConfirmClicked() {
        if (mSkillsAdapter != null && ((SkillsAdapter) mSkillsAdapter).getSelectedItem() != null) {
            // The cast assumes getAdapter returned a SkillsAdapter; the selection, when there is
            // one, is posted before the popup closes.
            EventBus.getDefault().post(((SkillsAdapter) mSkillsAdapter).getSelectedItem());
        }
        super.onConfirmClicked();
    }
}
