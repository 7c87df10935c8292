/*
 * Adapter that lists beauty filters with a single row layout, tracking selection in each bean's
 * selected flag. setItemSelected marks the item whose id matches and clears all the others. When
 * given null, it first builds a fallback bean. In HD mode that bean is "filter_none". Otherwise it
 * is the manager's current filter if that filter is still usable, and "filter_none" if not.
 * OperatorHolder shows the selected flag as a stroke ring, bold name and selected state.
 * updateClickState, used on the click path, simply delegates to setItemSelected.
 */
package com.duowan.live.beauty.filter;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.mtp.utils.StringUtils;

import app.core.BeautyFilterPaths2;
import app.core.ChannelUtil;
import app.core.DensityUtil5;
import app.core.ImageLoader2;
import app.core.MagicsStateHolder;

public class BeautyFilterAdapter extends BaseRecyclerAdapter<LiveBeautyFilterConfigBean> {

    /**
     * Default row layout; the one-argument constructor replaces it unless it is passed -1.
     */
    public int mLayoutResId = R.layout.hyzs_channel_setting_filter_item;

    public BeautyFilterAdapter(int layoutResId) {
        super();
        if (-1 != layoutResId) {
            mLayoutResId = layoutResId;
        }
    }

    public BeautyFilterAdapter() {
    }

    @Override
    public int getLayoutResource(int viewType) {
        return mLayoutResId;
    }

    @Override
    public ItemViewHolder getViewHolder(View view, int viewType) {
        return new OperatorHolder(view, viewType, this);
    }

    public boolean setItemSelected(LiveBeautyFilterConfigBean beautyFilterConfigBean) {
        // A null argument means "choose a default filter".
        if (null == beautyFilterConfigBean) {
            beautyFilterConfigBean = new LiveBeautyFilterConfigBean();
            // In HD mode the default is always "filter_none", whatever filter the manager
            // currently holds.
            if (ChannelUtil.isHdMode(MagicsStateHolder.getInstance().getValue())) { //默认高清模式
                beautyFilterConfigBean.setId("filter_none");
                beautyFilterConfigBean.setFilePath(BeautyFilterPaths2.mapFilterKeyToPath("filter_none"));
            } else {
                // The manager's current filter is reused only if isCanUseLastFilter accepts its
                // id. In that branch only the id is copied, and the file path is left unset.
                if (BeautyFilterManager.getInstance().getCurrentFilter() != null && BeautyFilterManager.getInstance().isCanUseLastFilter(BeautyFilterManager.getInstance().getCurrentFilter().getId())) {
                    beautyFilterConfigBean.setId(BeautyFilterManager.getInstance().getCurrentFilter().getId());
                } else {
                    beautyFilterConfigBean.setId("filter_none");
                    beautyFilterConfigBean.setFilePath(BeautyFilterPaths2.mapFilterKeyToPath("filter_none"));
                }
            }
        }
        // Ids are compared with equals on each list item's id. Returns true if at least one item
        // matched; when nothing matches, every item ends up unselected.
        boolean rv = false;
        for (LiveBeautyFilterConfigBean filter : mDataSource) {
            if (filter.getId().equals(beautyFilterConfigBean.getId())) {
                rv = true;
                filter.setSelected(true);
            } else {
                filter.setSelected(false);
            }

        }
        // A full rebind, so both the old and the new selected rows redraw.
        notifyDataSetChanged();
        return rv;
    }

    public void updateClickState(LiveBeautyFilterConfigBean result) {
        setItemSelected(result);
    }

    public static class OperatorHolder extends ItemViewHolder<LiveBeautyFilterConfigBean, BeautyFilterAdapter> {

        public TextView mName;
        public ImageView mIcon;
        public ImageView mIvBeautyStroke;

        public OperatorHolder(View itemView, int type, BeautyFilterAdapter adapter) {
            super(itemView, type, adapter);
        }

        @Override
        public void initView(View root) {
            mName = (TextView) findItemView(itemView, R.id.live_channel_setting_name_view);
            mIcon = (ImageView) findItemView(itemView, R.id.channel_setting_icon_view);
            mIvBeautyStroke = (ImageView) findItemView(itemView, R.id.iv_beauty_stroke);
            // The stroke is 2 dp wide and uses the colour from MagicsStateHolder's magic code,
            // read once per holder when it is created.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(root.getContext(), R.drawable.corner_normal_blue_stroke);
            drawable.setStroke(DensityUtil5.dp2px(2.0F), MagicsStateHolder.getInstance().getMagicCode());
            mIvBeautyStroke.setBackground(drawable);
        }

        @Override
        public void setData(LiveBeautyFilterConfigBean data, int position) {
            // URL first, then a non-zero resource id; with neither, the icon is cleared.
            if (!StringUtils.isNullOrEmpty(data.getIconUrl())) {
                ImageLoader2.loadImage(mIcon, data.getIconUrl());
            } else if (data.getIconResId() != 0) {
                ImageLoader2.loadImageResource(mIcon.getContext(), mIcon, data.getIconResId(), 0, null);
            } else {
                mIcon.setImageDrawable(null);
            }
            mName.setText(data.getFilterName());
            // INVISIBLE keeps the stroke's space, so rows keep the same size when the selection
            // moves.
            mIvBeautyStroke.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
            mName.setSelected(data.isSelected());
            mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
