/*
 * Recycler adapter for setting rows, where every row uses one layout and a MoreSettingViewHolder.
 * The holder looks up its icon, title, count and point views in initView. setData then fills them
 * from a MoreSettingItem and picks which badge to show from its count.
 */
package com.duowan.live.voicechat.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;

import app.core.CountFormatter;
import app.core.MoreSettingItem;

public class MoreSettingAdapter extends BaseRecyclerAdapter<MoreSettingItem> {
    @Override
    public ItemViewHolder getViewHolder(View v, int viewType) {
        return new MoreSettingViewHolder(v, viewType, this);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return 2131494264;
    }

    public static class MoreSettingViewHolder extends ItemViewHolder<MoreSettingItem, MoreSettingAdapter> {
        public ImageView mIvIcon;
        public TextView mTvContent;
        public TextView mCountText;
        public View mViewPoint;

        public MoreSettingViewHolder(View itemView, int viewType, MoreSettingAdapter adapter) {
            super(itemView, viewType, adapter);
        }

        @Override
        public void initView(View contentView) {
            mIvIcon = (ImageView) findItemView(contentView, 2131299119);
            mTvContent = (TextView) findItemView(contentView, 2131302384);
            mCountText = (TextView) findItemView(contentView, 2131302963);
            mViewPoint = findItemView(contentView, 2131298936);
        }

        @Override
        public void setData(MoreSettingItem data, int position) {

            // Title text is resolved through the app-wide context held by ArkValue, not the item
            // view's context.
            mTvContent.setText(ArkValue.gContext.getText(data.titleRes));
            mIvIcon.setImageResource(data.iconRes);
            // A positive count shows the formatted number and hides the point. Zero shows only the
            // point, and a negative count hides both; for example, count -1 gives a row with no
            // badge.
            if (data.count > 0) {
                mCountText.setVisibility(View.VISIBLE);
                mViewPoint.setVisibility(View.GONE);
                mCountText.setText(CountFormatter.formatCount(data.count));
            } else if (data.count == 0) {
                mCountText.setVisibility(View.GONE);
                mViewPoint.setVisibility(View.VISIBLE);
            } else {
                mCountText.setVisibility(View.GONE);
                mViewPoint.setVisibility(View.GONE);
            }
        }
    }
}
