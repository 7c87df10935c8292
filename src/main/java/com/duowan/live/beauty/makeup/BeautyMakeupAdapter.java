/*
 * Binds makeup config beans to item views and tracks the selection through each bean's own
 * selected flag. setItemSelected rewrites every flag and refreshes the whole list. Each holder
 * then shows the selected state as a visible stroke ring and a bold, selected name. The item
 * layout can be replaced through the constructor, and -1 keeps the default.
 */
package com.duowan.live.beauty.makeup;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;

import app.core.DensityUtil5;
import app.core.MagicsStateHolder;

public class BeautyMakeupAdapter extends BaseRecyclerAdapter<BeautyMakeupConfigBean> {
    public int mLayoutResId = R.layout.v_makeup_operator_item;

    public BeautyMakeupAdapter(int layoutResId) {
        if (layoutResId != -1) {
            mLayoutResId = layoutResId;
        }
    }

    public BeautyMakeupAdapter() {}

    @Override
    public int getLayoutResource(int viewType) {
        return mLayoutResId;
    }

    @Override
    public ItemViewHolder getViewHolder(View convertView, int viewType) {
        return new OperatorHolder(convertView, viewType, this);
    }

    /**
     * Marks each bean whose id equals the given id and clears all others, then redraws every row.
     * It returns whether any bean matched, and a null id clears them all. Duplicate ids would
     * leave several beans selected.
     */
    public boolean setItemSelected(String id) {
        boolean hasFilter = false;
        for (BeautyMakeupConfigBean makeupBean : mDataSource) {
            if (makeupBean.getId().equals(id)) {
                makeupBean.setSelected(true);
                hasFilter = true;
            } else {
                makeupBean.setSelected(false);
            }
        }
        notifyDataSetChanged();
        return hasFilter;
    }

    /**
     * Delegates to setItemSelected by the bean's id and discards the match result.
     */
    public void updateClickState(BeautyMakeupConfigBean filterItem) {
        setItemSelected(filterItem.getId());
    }

    public static class OperatorHolder extends ItemViewHolder<BeautyMakeupConfigBean, BeautyMakeupAdapter> {
        public ImageView mIcon;
        public ImageView mIvBeautyStroke;
        public TextView mName;

        public OperatorHolder(View convertView, int viewType, BeautyMakeupAdapter adapter) {
            super(convertView, viewType, adapter);
        }

        @Override
        public void initView(View itemView) {
            mName = findItemView(this.itemView, R.id.tv_name);
            mIcon = findItemView(this.itemView, R.id.iv_beauty);
            mIvBeautyStroke = findItemView(this.itemView, R.id.iv_beauty_stroke);

            // The cast requires the selection shape to be a GradientDrawable; its stroke is set to
            // 2 dp in the colour from MagicsStateHolder.
            Drawable d = ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_detail_item_icon_select);
            GradientDrawable gradientDrawable = (GradientDrawable) d;
            gradientDrawable.setStroke(DensityUtil5.dp2px(2f), MagicsStateHolder.getInstance().getMagicCode());
            mIvBeautyStroke.setBackground(gradientDrawable);
        }

        @Override
        public void setData(BeautyMakeupConfigBean data, int position) {
            mIcon.setImageResource(data.getIcon());
            // INVISIBLE rather than GONE, so the row keeps its size whether or not it is selected.
            mIvBeautyStroke.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
            mName.setText(data.getMakeupName());
            mName.setSelected(data.isSelected());
            mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }

    }
}
