/*
 * Shows custom stickers as rounded tiles in a recycler list: an item whose id equals CUSTOM_ADD
 * gets a fixed drawable, and any other item gets the local file at its filePath. Each view holder
 * reads the edit-mode flag and the click listener from its adapter through getCallback(). A long
 * press reports the item, turns on edit mode and rebinds every row, so delete icons appear on the
 * non-add items. Taps and delete taps pass the bean and its bind-time position to the listener.
 */
package com.dallevex.live.customer.adapter;

import android.view.View;
import android.widget.ImageView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.dallevex.live.textwidget.bean.StickerBean;

import app.core.DensityUtil;
import app.core.ImageLoader2;

public class PluginStickerCustomAdapter extends BaseRecyclerAdapter<StickerBean> {

    /**
     * 点击小标
     * */
    public static final int CUSTOM_ADD = 1;
    /**
     * 用戶上传的
     * */
    public static final int CUSTOM_STICKER = 2;


    /**
     * Set through setOnItemClickListener; while it is null, long presses, taps and delete taps all
     * do nothing, and edit mode is not entered.
     */
    public OnItemClickListener mClickListener;

    /**
     * Only a long press sets this, and nothing in this class sets it back to false.
     */
    public boolean isEditMode = false;

    @Override
    public ItemViewHolder<StickerBean, PluginStickerCustomAdapter> getViewHolder(View view, int viewType) {
        return new MyItemViewHolder(view, viewType, this);
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public int getLayoutResource(int viewType) {
        // Every view type inflates the same layout resource.
        return 2131494337;
    }

    public static class MyItemViewHolder extends ItemViewHolder<StickerBean, PluginStickerCustomAdapter> {

        public ImageView ivSticker;

        public ImageView ivSelected;

        public ImageView ivDelete;

        public View itemView;


        public MyItemViewHolder(View itemView, int type, PluginStickerCustomAdapter callback) {
            super(itemView, type, callback);
        }

        @Override
        public void initView(View v) {
            itemView = v;
            ivSticker = v.findViewById(R.id.iv_sticker);
            ivSelected = v.findViewById(R.id.iv_selected);
            ivDelete = v.findViewById(R.id.iv_delete);
        }

        @Override
        public void setData(StickerBean bean, final int position) {

            // Both icons are hidden first because holders are reused, so a row that showed a
            // delete icon before does not keep it.
            ivDelete.setVisibility(View.GONE);
            ivSelected.setVisibility(View.GONE);
            // For example, id 1 gets the fixed drawable and never a delete icon, while id 5 loads
            // its file and shows delete only in edit mode.
            if(bean.id == CUSTOM_ADD) { //点击小标
                ImageLoader2.loadRoundImage(ivSticker, null, 2131233382, DensityUtil.dp2px(10.0F));
            } else { //用戶上传的
                ImageLoader2.loadRoundFile(ivSticker, bean.filePath, DensityUtil.dp2px(10.0F));
                if (getCallback() !=null && getCallback().isEditMode) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }


            /**
             * 长按item
             * */
            itemView.setLongClickable(true);
            itemView.setOnLongClickListener(v -> {
                if (getCallback() != null && getCallback().mClickListener != null) {
                    getCallback().mClickListener.onItemLongClick(bean, position);
                    // The listener runs before the flag is set, and notifyDataSetChanged then
                    // rebinds every row so each one picks up the new mode.
                    getCallback().isEditMode = true;
                    getCallback().notifyDataSetChanged();
                }
                // Returning false leaves the long press unconsumed, so the framework may also
                // deliver the tap to the click listener when the press is released.
                return false;
            });

            itemView.setOnClickListener(v -> {
                if (getCallback() != null && getCallback().mClickListener != null) {
                    getCallback().mClickListener.onItemClick(bean, position);
                }
            });

            ivDelete.setOnClickListener(v -> {
                if (getCallback() != null && getCallback().mClickListener != null) {
                    getCallback().mClickListener.onItemDelete(bean, position);
                    // Every row is rebound after the listener runs, so any change the listener
                    // made to the data appears.
                    getCallback().notifyDataSetChanged();
                }
            });
        }
    }


    public interface OnItemClickListener{
        void onItemLongClick(StickerBean bean, int position);
        void onItemClick(StickerBean bean, int position);
        void onItemDelete(StickerBean bean, int position);
    }
}
