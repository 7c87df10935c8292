/*
 * Backs a RecyclerView of beauty styles and keeps single-selection state in step with the data
 * list. mCurrentBeautyStyleBean tracks the selected item, and the two selection methods flip the
 * `selected` flags before calling notifyDataSetChanged. Each rebind then runs
 * OperatorHolder.setData, which reads those flags to pick a bold or plain name and to show or hide
 * the stroke overlay. Custom and "none_style_id" entries draw local drawables and fixed strings.
 * Every other style loads its icon from a URL and shows its own name.
 */
package com.duowan.live.beauty.style;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.live.beauty.data.BeautyStyleInfo;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;

import app.core.DensityUtil5;
import app.core.ImageLoader2;
import app.core.MagicsStateHolder;

public class BeautyStyleAdapter extends BaseRecyclerAdapter<BeautyStyleInfo> {

    /**
     * Holds the item treated as selected; updateClickStateCustom does nothing while this is null.
     */
    public BeautyStyleInfo mCurrentBeautyStyleBean;

    @Override
    public ItemViewHolder getViewHolder(View view, int viewType) {
        return new OperatorHolder(view, viewType, this);
    }

    public void setCurrentBeautyStyleBean(BeautyStyleInfo currentBeautyStyleBean) {
        this.mCurrentBeautyStyleBean = currentBeautyStyleBean;
    }

    /**
     * Matches by style id, not by reference, so a fresh object with the same id selects the list's
     * own instance. Returns whether any item matched.
     */
    public boolean setItemSelected(BeautyStyleInfo beautyStyleInfo) {
        boolean hasFind = false;
        // Set before the loop so that when no id matches, the current bean is still the passed
        // object even though no list item is marked selected.
        mCurrentBeautyStyleBean = beautyStyleInfo;
        for (BeautyStyleInfo styleInfo : mDataSource) {
            if (styleInfo.getStyleId().equals(beautyStyleInfo.getStyleId())) {
                styleInfo.setSelected(true);
                mCurrentBeautyStyleBean = styleInfo;
                hasFind = true;
            } else {
                styleInfo.setSelected(false);
            }
        }
        notifyDataSetChanged();
        return hasFind;
    }

    /**
     * Only un-flags the previously current bean, so it relies on that bean being the single
     * selected item in the list.
     */
    public void updateClickStateCustom(int index) {
        if (mCurrentBeautyStyleBean == null) {
            return;
        }
        if (getDataList().get(index) == null) {
            return;
        }
        // Clears the old selection before reassigning, so the old and new items are never both
        // left marked.
        mCurrentBeautyStyleBean.setSelected(false);
        mCurrentBeautyStyleBean = getDataList().get(index);
        mCurrentBeautyStyleBean.setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.duowan_beauty_style_item;
    }

    public static class OperatorHolder extends ItemViewHolder<BeautyStyleInfo, BeautyStyleAdapter> {
        public ImageView mIcon;
        public TextView mName;
        public ImageView mIvBeautyStroke;

        public OperatorHolder(View itemView, int position, BeautyStyleAdapter adapter) {
            super(itemView, position, adapter);
        }

        @Override
        public void initView(View itemView) {
            mName = findItemView(this.itemView, R.id.beauty_style_name);
            mIcon = findItemView(this.itemView, R.id.beauty_style_icon);
            mIvBeautyStroke = findItemView(this.itemView, R.id.iv_beauty_stroke);
            // The 2dp stroke takes its colour from MagicsStateHolder's magic code and becomes the
            // background of the stroke overlay.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(itemView.getContext(), R.drawable.guide_background_01);
            gradientDrawable.setStroke(DensityUtil5.dip2px(2.0F), MagicsStateHolder.getInstance().getMagicCode());
            mIvBeautyStroke.setBackground(gradientDrawable);
        }

        @Override
        public void setData(BeautyStyleInfo data, int position) {
            // Hidden first so a recycled holder does not keep the previous item's stroke while it
            // is rebound.
            mIvBeautyStroke.setVisibility(View.INVISIBLE);
            // The custom check runs before the id comparison, so a custom style never reaches the
            // "none_style_id" branch.
            if (data.isCustomStyle()){
                mName.setText(R.string.beauty_style_custom);
                mName.setSelected(data.isSelected());
                mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                mIcon.setSelected(data.isSelected());
                mIcon.setImageResource(R.drawable.duowan_beauty_style_custom);
            } else if (data.getStyleId().equals("none_style_id")) {
                mName.setText(R.string.beauty_style_none);
                mName.setSelected(data.isSelected());
                mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                mIcon.setImageResource(R.drawable.duowan_beauty_style_none);
                mIcon.setSelected(data.isSelected());
            } else {
                ImageLoader2.displayImage(mIcon, data.getIconUrl());
                mName.setText(data.getStyleName());
                mName.setSelected(data.isSelected());
                mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
            // The stroke shows only for the selected item.
            mIvBeautyStroke.setVisibility(data.isSelected()? View.VISIBLE:View.INVISIBLE);
        }
    }
}
