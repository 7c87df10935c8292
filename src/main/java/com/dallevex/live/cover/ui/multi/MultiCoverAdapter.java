/*
 * Backs the three-slot cover grid and owns the selection state that both the view holders and
 * MultiCoverActivity read. Each bind tags the item view with its position. onItemClick reads that
 * tag back to move or clear mSelectedIndex, then redraws only the affected items before passing
 * the click on. The holders derive the image source, the click-ratio badge and the review overlay
 * from each item's total and status. They draw the highlight by comparing their position with the
 * adapter's mSelectedIndex. The activity uses getSelectedIndex, getFirstEmptyIndex and
 * getRealItemCount to decide what the upload button does.
 */
package com.dallevex.live.cover.ui.multi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.dallevex.live.common.ui.cornerLayout.CornerImageView;

import app.core.CrashSafeListUtil;
import app.core.DensityUtil5;
import app.core.ImageLoader2;
import app.core.StatusInfo2;

public class MultiCoverAdapter extends BaseRecyclerAdapter<StatusInfo2> {
    /**
     * Number of cover slots; the empty-slot and count helpers inspect only lists of exactly this
     * size.
     */
    public static final int ITEM_COUNT = 3;
    public static final int NO_SELECTED = -1;

    @IdRes
    public int mDefaultCover;
    /**
     * NO_SELECTED when nothing is chosen; onItemClick sets it only to a position whose item is
     * non-empty and whose total is not 1.
     */
    public int mSelectedIndex = NO_SELECTED;

    public MultiCoverAdapter(@IdRes int defaultCover) {
        mDefaultCover = defaultCover;
    }

    /**
     * 清除用户选择
     */
    public void clearSelectedIndex() {
        mSelectedIndex = NO_SELECTED;
        // Redraws every holder so no stale highlight stays on screen.
        notifyDataSetChanged();
    }

    /**
     * 查找第一个没有封面的位置
     */
    public int getFirstEmptyIndex() {
        // Returns 0 both when the list is not exactly ITEM_COUNT long and when no slot is empty,
        // so 0 does not prove slot 0 is empty; [filled, empty, empty] gives 1.
        if (mDataSource == null || mDataSource.size() != ITEM_COUNT) {
            return 0;
        }
        for (int i = 0; i < ITEM_COUNT; ++i) {
            StatusInfo2 info = CrashSafeListUtil.get(mDataSource, i, null);
            if (info.isEmpty()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取实际使用的封面位置数量
     */
    public int getRealItemCount() {
        // A list of any other size is reported as full, which makes the activity show a disabled
        // upload button when nothing is selected.
        if (mDataSource == null || mDataSource.size() != ITEM_COUNT) {
            return ITEM_COUNT;
        }
        // Starts at ITEM_COUNT and subtracts one per empty slot, so [filled, empty, filled] gives
        // 2; the loop direction does not affect the result.
        int realItemCount = ITEM_COUNT;
        for (int i = ITEM_COUNT - 1; i >= 0; --i) {
            StatusInfo2 info = CrashSafeListUtil.get(mDataSource, i, null);
            if (info.isEmpty()){
                realItemCount--;
            }
        }
        return realItemCount;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    @Override
    public ItemViewHolder<StatusInfo2, MultiCoverAdapter> getViewHolder(View root, int viewType) {
        return new MultiCoverViewHolder(root, viewType, this, mDefaultCover);
    }

    @Override
    public void onItemClick(View view) {
        // The position comes from the tag written in setData.
        int position = (Integer) view.getTag(R.id.position_tag_id);
        // Tapping the already selected item deselects it.
        if (position == mSelectedIndex) {
            mSelectedIndex = NO_SELECTED;
            notifyItemChanged(position);
        } else {
            //取消上一个选中状态
            if (mSelectedIndex != NO_SELECTED) {
                notifyItemChanged(mSelectedIndex);
            }

            // An ineligible tap still clears any earlier selection: with slot 0 selected, tapping
            // slot 2 whose total is 1 redraws slot 0 without its highlight and leaves nothing
            // selected.
            StatusInfo2 info = CrashSafeListUtil.get(mDataSource, position, null);
            //非空数据且状态不为1时才可选
            if (!info.isEmpty() && info.getTotal() != 1) {
                //置为选中状态
                mSelectedIndex = position;
                notifyItemChanged(position);
            } else {
                //不可选
                mSelectedIndex = NO_SELECTED;
            }
        }
        // Runs after the selection has changed, so the listener sees the updated mSelectedIndex.
        super.onItemClick(view);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_multi_cover;
    }

    public static class MultiCoverViewHolder extends ItemViewHolder<StatusInfo2, MultiCoverAdapter> {
        public CornerImageView ivCover;
        public TextView tvClickRatio;
        public View vExamineBg;
        public TextView tvExamineState;
        public ImageView ivSelectedBg;
        public ImageView ivSelectedSubscript;

        @IdRes
        public int mDefaultCover;

        public MultiCoverViewHolder(View itemView, int viewType, MultiCoverAdapter type, @IdRes int defaultCover) {
            super(itemView, viewType, type);
            mDefaultCover = defaultCover;
        }

        @Override
        public void initView(View root) {
            ivCover = root.findViewById(R.id.iv_cover);
            // Rounds the cover corners by 4dp converted to pixels.
            ivCover.setRadius(DensityUtil5.dp2px(4.0f));
            tvClickRatio = root.findViewById(R.id.tv_click_ratio);
            vExamineBg = root.findViewById(R.id.v_examine_bg);
            tvExamineState = root.findViewById(R.id.tv_examine_state);
            ivSelectedBg = root.findViewById(R.id.iv_selected_bg);
            ivSelectedSubscript = root.findViewById(R.id.iv_selected_subscript);
        }

        @Override
        public void setData(StatusInfo2 data, int index) {
            // onItemClick reads this tag to learn which position was tapped.
            itemView.setTag(R.id.position_tag_id, index);
            // When total is 0 the image comes from getDesc; otherwise it comes from getName.
            // mDefaultCover is used as the placeholder.
            if (data.getTotal() == 0) {
                ImageLoader2.loadImage(ivCover.getContext(), ivCover, data.getDesc(), mDefaultCover);
            } else {
                ImageLoader2.loadImage(ivCover.getContext(), ivCover, data.getName(), mDefaultCover);
            }
            updateClickRatio(data, index);
            updateExamineState(data);
            updateSelectedState(index);
        }

        //更新点击率
        private void updateClickRatio(StatusInfo2 data, int index) {
            // The badge appears only when total is 0 and status is positive. Slot 0 gets the
            // best-cover background with no text, and slots 1 and 2 get candidate labels. Any
            // other index keeps whatever text and background the view last had.
            if (data.getTotal() == 0 && data.getStatus() > 0) {
                tvClickRatio.setVisibility(View.VISIBLE);
                switch (index) {
                    case 0:
                        tvClickRatio.setText("");
                        tvClickRatio.setBackgroundResource(R.drawable.bg_covers_best);
                        break;
                    case 1:
                        tvClickRatio.setText(R.string.cover_management_candidate_1);
                        tvClickRatio.setBackgroundResource(R.drawable.bg_covers_candidate);
                        break;
                    case 2:
                        tvClickRatio.setText(R.string.cover_management_candidate_2);
                        tvClickRatio.setBackgroundResource(R.drawable.bg_covers_candidate);
                        break;
                    default:
                        break;
                }
            } else {
                tvClickRatio.setVisibility(View.GONE);
            }
        }

        //更新审核状态
        private void updateExamineState(StatusInfo2 data) {
            // Total 0 hides the review overlay, while 1 and 2 each show it with their own text,
            // color and icon. Any other value leaves the overlay as this recycled holder last set
            // it.
            int state = data.getTotal();
            switch (state) {
                case 0:
                    vExamineBg.setVisibility(View.GONE);
                    tvExamineState.setVisibility(View.GONE);
                    break;
                case 1:
                    vExamineBg.setVisibility(View.VISIBLE);
                    tvExamineState.setVisibility(View.VISIBLE);
                    tvExamineState.setText(2131822794);
                    tvExamineState.setTextColor(tvExamineState.getContext().getResources().getColor(2131100695));
                    tvExamineState.setCompoundDrawablesWithIntrinsicBounds(2131233515, 0, 0, 0);
                    break;
                case 2:
                    vExamineBg.setVisibility(View.VISIBLE);
                    tvExamineState.setVisibility(View.VISIBLE);
                    tvExamineState.setText(2131822785);
                    tvExamineState.setTextColor(tvExamineState.getContext().getResources().getColor(2131100694));
                    tvExamineState.setCompoundDrawablesWithIntrinsicBounds(2131233514, 0, 0, 0);
                    break;
                default:
                    break;
            }
        }

        //刷新选中状态
        private void updateSelectedState(int position) {
            // The highlight shows only when the adapter is present and its mSelectedIndex equals
            // this position.
            if (getCallback() == null || getCallback().mSelectedIndex != position) {
                ivSelectedBg.setVisibility(View.GONE);
                ivSelectedSubscript.setVisibility(View.GONE);
            } else {
                ivSelectedBg.setVisibility(View.VISIBLE);
                ivSelectedSubscript.setVisibility(View.VISIBLE);
            }
        }
    }
}
