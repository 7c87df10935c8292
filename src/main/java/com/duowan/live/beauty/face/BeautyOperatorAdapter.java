/*
 * Backs a list of beauty items that mixes ordinary entries with separator rows, choosing the
 * layout and holder for each row from the item's own type. getItemViewType reads the type from the
 * item, getLayoutResource maps it to one of two layout ids, and getViewHolder builds the matching
 * holder. setItemSelected sets the selected flag on each item, and OperatorHolder shows that flag
 * as a stroke ring, bold text and the name view's selected state. Separator holders do not draw
 * anything from their data.
 */
package com.duowan.live.beauty.face;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.live.beauty.data.BeautyItem;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import app.core.DensityUtil5;
import app.core.ImageLoader2;
import app.core.MagicsStateHolder;

public class BeautyOperatorAdapter extends BaseRecyclerAdapter<BeautyItem> {

    /**
     * Layout used for ordinary rows; the one-argument constructor replaces it unless it is passed
     * -1.
     */
    public int mLayoutResId = R.layout.hyzs_channel_setting_face_item;
    public int mLayoutResIdSeparate = R.layout.hyzs_channel_setting_face_item_separate;

    /**
     * Values expected from BeautyItem.getType(); getLayoutResource and getViewHolder only test for
     * TYPE_SEPARATE, so any other type value is laid out and bound as an ordinary face row.
     */
    public static final int TYPE_FACE = 0;
    public static final int TYPE_SEPARATE = 1;

    /**
     * -1 means "keep the default layout". Only the ordinary row layout can be overridden; the
     * separator layout stays fixed.
     */
    public BeautyOperatorAdapter(int layoutResId) {
        super();
        if (-1 != layoutResId) {
            mLayoutResId = layoutResId;
        }
    }

    public BeautyOperatorAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        return mDataSource.get(position).getType();
    }

    @Override
    public int getLayoutResource(int viewType) {
        return viewType == TYPE_SEPARATE ? mLayoutResIdSeparate : mLayoutResId;
    }

    @Override
    public ItemViewHolder getViewHolder(View view, int viewType) {
        if (viewType == TYPE_SEPARATE) {
            return new OperatorHolderSeparate(view, viewType, this);
        }
        return new OperatorHolder(view, viewType, this);
    }

    /**
     * Keys are compared with ==, so an item matches only if it holds that same key object. Returns
     * true if at least one item matched. When nothing matches, every item ends up unselected.
     */
    public boolean setItemSelected(LiveBeautyKey type) {
        boolean findItemSuccess = false;
        for (BeautyItem beauty : mDataSource) {
            if (beauty.getBeautyType() == type) {
                findItemSuccess = true;
                beauty.setSelected(true);
            } else {
                beauty.setSelected(false);
            }
        }
        // A full rebind is used so the previously selected row also redraws and loses its stroke.
        notifyDataSetChanged();
        return findItemSuccess;
    }

    /**
     * Holder for separator rows: it keeps the root view and leaves it unchanged in setData.
     */
    public static class OperatorHolderSeparate extends ItemViewHolder<BeautyItem, BeautyOperatorAdapter> {

        public View mItemView;

        public OperatorHolderSeparate(View itemView, int type, BeautyOperatorAdapter adapter) {
            super(itemView, type, adapter);
        }

        @Override
        public void initView(View root) {
            mItemView = root;
        }

        @Override
        public void setData(BeautyItem data, int position) {

        }
    }

    public static class OperatorHolder extends ItemViewHolder<BeautyItem, BeautyOperatorAdapter> {

        public TextView mName;
        public ImageView mIcon;
        public ImageView mIvBeautyStroke;

        public OperatorHolder(View itemView, int type, BeautyOperatorAdapter adapter) {
            super(itemView, type, adapter);
        }

        @Override
        public void initView(View root) {
            mName = (TextView) findItemView(itemView, R.id.live_channel_setting_name_view);
            mIcon = (ImageView) findItemView(itemView, R.id.channel_setting_icon_view);
            mIvBeautyStroke = (ImageView) findItemView(itemView, R.id.iv_beauty_stroke);
            // The stroke is 2 dp wide and uses the colour from MagicsStateHolder's magic code.
            // That colour is read only when a holder is created, because setData does not reset
            // it.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(root.getContext(), R.drawable.corner_normal_blue_stroke);
            drawable.setStroke(DensityUtil5.dp2px(2.0F), MagicsStateHolder.getInstance().getMagicCode());
            mIvBeautyStroke.setBackground(drawable);
        }

        @Override
        public void setData(BeautyItem data, int position) {
            // INVISIBLE rather than GONE keeps the stroke's space, so a row does not change size
            // when its selection changes.
            mIvBeautyStroke.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // A non-empty icon URL takes priority. Otherwise the item's icon resource id is
            // applied directly.
            if (!TextUtils.isEmpty(data.getIconUrl())) {
                ImageLoader2.loadImage(mIcon, data.getIconUrl());
            } else {
                mIcon.setImageResource(data.getIconResId());
            }
            mName.setText(data.getName());
            mName.setSelected(data.isSelected());
            mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
