/*
 * Binds a list of component entries, where each row shows an icon, a title, an optional red point
 * and a divider. The row's background depends on its place in the list. Rows come from two kinds
 * of item told apart by getType(): ComponentInfo with a remote icon (type 2) and
 * LocalComponentInfo with a local drawable (type 1). The view holder asks its adapter for the
 * background and divider before it fills in the content.
 */
package com.duowan.live.live.living.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;

import app.core.ImageLoader2;
import app.core.RedIdUtils;

public class ComponentAdapter extends BaseRecyclerAdapter<BaseComponentInfo> {

    /**
     * Picks one of four fixed background resources by position: one for lists under two items,
     * otherwise top, bottom or middle. For example, with three items, positions 0, 1 and 2 get
     * top, middle and bottom.
     */
    private int getItemBg(int position) {
        if (mDataSource == null || mDataSource.size() == 0 || mDataSource.size() == 1) {//不足两个item
            return 2131233558;
        } else {
            if (position == 0) {//最上面的item
                return 2131233561;
            } else if (position == mDataSource.size() - 1) {//最底下的item
                return 2131233559;
            } else {
                return 2131233560;
            }
        }
    }

    /**
     * The divider shows under every row except the last. With three items, rows 0 and 1 show it
     * and row 2 does not; a list of one never shows it.
     */
    private boolean isShowLine(int position) {
        if (mDataSource == null || mDataSource.size() == 0 || mDataSource.size() == 1) {//不足两个item
            return false;
        } else {
            return position != mDataSource.size() - 1;
        }
    }

    @Override
    public ItemViewHolder getViewHolder(View view, int viewType) {
        return new ComponentViewHolder(view, viewType, this);
    }

    @Override
    public int getLayoutResource(int viewType) {
        // Every view type inflates this same layout.
        return 2131494021;
    }

    public static class ComponentViewHolder extends ItemViewHolder<BaseComponentInfo, ComponentAdapter> {

        public TextView mTvContentItem;
        public ImageView mIvHitPotint;
        public ImageView mIvIconItem;
        public View mItemView;
        public View mLine;

        public ComponentViewHolder(View view, int position, ComponentAdapter downloadListAdapter) {
            super(view, position, downloadListAdapter);
        }

        @Override
        public void initView(View view) {
            mTvContentItem = (TextView) itemView.findViewById(R.id.tv_content_item);
            mIvHitPotint = (ImageView) itemView.findViewById(R.id.iv_hit_potint);
            mIvIconItem = (ImageView) itemView.findViewById(R.id.iv_icon_item);
            mItemView = itemView.findViewById(R.id.item_view);
            mLine = itemView.findViewById(R.id.line);
        }

        @Override
        public void setData(BaseComponentInfo componentInfoWrapper, int position) {
            // The adapter supplies the position-based styling; without it, nothing in the row is
            // bound.
            ComponentAdapter adapter = getCallback();
            if (adapter == null) {
                return;
            }
            int bgRes = adapter.getItemBg(position);
            boolean isShowLine = adapter.isShowLine(position);
            mItemView.setBackgroundResource(bgRes);
            mLine.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
            // Type 2 carries an icon URL and a title; type 1 holds a drawable resource id. Any
            // other type gets only its background and divider.
            if (componentInfoWrapper.getType() == 2) {
                ComponentInfo componentInfo = (ComponentInfo) componentInfoWrapper;
                ImageLoader2.loadImage(mIvIconItem.getContext(), mIvIconItem, componentInfo.sIconUrl);
                mTvContentItem.setText(componentInfo.sTitle);
                // The red point needs both the bRedIcon flag and RedIdUtils.isRedId on iRedId.
                // INVISIBLE rather than GONE keeps the point's space in the layout.
                if (componentInfo.bRedIcon && RedIdUtils.isRedId(componentInfo.iRedId)) {
                    mIvHitPotint.setVisibility(View.VISIBLE);
                } else {
                    mIvHitPotint.setVisibility(View.INVISIBLE);
                }

            } else if (componentInfoWrapper.getType() == 1) {
                LocalComponentInfo componentInfo = (LocalComponentInfo) componentInfoWrapper;
                mIvIconItem.setImageDrawable((ArkValue.gContext.getResources().getDrawable(componentInfo.iconResId)));
                mTvContentItem.setText(componentInfo.title);
                mIvHitPotint.setVisibility(View.INVISIBLE);
            }

        }
    }
}
