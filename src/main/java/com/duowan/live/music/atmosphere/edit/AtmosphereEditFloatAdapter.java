/*
 * Adapter for the float row of slots: an empty placeholder shows an add icon, and a filled slot
 * shows its name and a delete button. It tracks one selected slot in mSelectedPosition, which view
 * holders read to draw the selection and getNewFloatPosition uses to choose where a new tab item
 * goes. Delete button clicks go to the AtmosphereEditDeleteListener with the slot's position and
 * item, and mIsDark switches the icons to their dark versions.
 */
package com.duowan.live.music.atmosphere.edit;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.music.atmosphere.data.Atmosphere;

import java.util.List;

import app.core.CrashSafeListUtil;

/**
 * 悬浮上面的adapter
 */
public class AtmosphereEditFloatAdapter extends BaseRecyclerAdapter<Atmosphere> {
    public static final int NO_SELECTED = -1;
    /**
     * Holds NO_SELECTED (-1) until a slot is chosen by a click, by setDatas or by
     * getNewFloatPosition.
     */
    public int mSelectedPosition = NO_SELECTED;//记录当前选中的位置
    public boolean mIsDark;
    public AtmosphereEditDeleteListener mListener;

    public AtmosphereEditFloatAdapter(AtmosphereEditDeleteListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View v, int viewType) {
        return new ViewHolder(v, viewType, this);
    }

    /**
     * A selected slot always wins. Otherwise the scan stops at the second empty placeholder. With
     * [A, empty, empty] it returns 1 and the selection stays -1. With [A, B, empty] it selects
     * slot 0 but returns 2, so once the last empty slot is filled the next pick replaces slot 0.
     * With no empty slot it selects and returns 0.
     */
    public int getNewFloatPosition() {
        if (mSelectedPosition >= 0) {
            return mSelectedPosition;
        }
        boolean hasMoreEmpty = false;
        int emptyPosition = NO_SELECTED;
        for (int i = 0; i < getItemCount(); i++) {
            if (CrashSafeListUtil.get(mDataSource, i, null).isEmptyData()) {
                if (emptyPosition != NO_SELECTED) {
                    hasMoreEmpty = true;
                    break;
                } else {
                    emptyPosition = i;
                }
            }
        }

        if (!hasMoreEmpty) {
            mSelectedPosition = 0;
            notifyDataSetChanged();
        }

        if (emptyPosition == NO_SELECTED) {
            mSelectedPosition = 0;
            notifyDataSetChanged();
            return 0;
        }

        return emptyPosition;
    }

    public void setDark(boolean isDark) {
        mIsDark = isDark;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.atmosphere_edit_float_item;
    }

    /**
     * When every slot is filled, slot 0 is selected up front so the first tab pick replaces it.
     */
    @Override
    public void setDatas(List<Atmosphere> datas) {
        boolean hasEmpty = false;
        for (Atmosphere data : datas) {
            if (data.isEmptyData()) {
                hasEmpty = true;
                break;
            }
        }
        if (!hasEmpty) {
            mSelectedPosition = 0;
        }
        super.setDatas(datas);
    }

    @Override
    public void onItemClick(View view) {
        // The position comes from the tag that setData writes on the item view.
        int pos = (int) view.getTag(R.id.tag_data_position);
        // The whole row is redrawn only when the selection moves, so the old cell loses its
        // highlight and the new one gains it.
        if (pos != mSelectedPosition) {
            mSelectedPosition = pos;//记录当前选中的位置
            notifyDataSetChanged();
        }
        super.onItemClick(view);
    }

    @Override
    public void onClick(View v) {
        // Only the delete icon is handled, and its position tag is set in setData for filled slots
        // only.
        if (v.getId() == R.id.iv_delete) {
            int pos = (int) v.getTag(R.id.tag_data_position);
            if (mListener != null) {
                mListener.onRemoveFloat(pos, CrashSafeListUtil.get(mDataSource, pos, null));
            }
        }
    }

    public static class ViewHolder extends ItemViewHolder<Atmosphere, AtmosphereEditFloatAdapter> {
        public TextView tvName;
        public ImageView ivDelete;
        public ImageView ivAdd;
        private Drawable mLightDelete;
        private Drawable mLightAdd;

        public ViewHolder(View view, int viewType, AtmosphereEditFloatAdapter calback) {
            super(view, viewType, calback);
        }

        @Override
        public void initView(View itemView) {
            tvName = itemView.findViewById(R.id.tv_name);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivAdd = itemView.findViewById(R.id.iv_add);
            mLightDelete = ivDelete.getDrawable();
            mLightAdd = ivAdd.getDrawable();
            ivDelete.setOnClickListener(this);
        }

        @Override
        public void setData(Atmosphere data, int position) {
            itemView.setTag(R.id.tag_data_position, position);
            // The holder compares its own position with the adapter's mSelectedPosition, so a full
            // redraw is enough to move the highlight.
            itemView.setSelected(getCallback() != null && getCallback().mSelectedPosition == position);//设置之前选中的

            if (data.isEmptyData()) {
                ivAdd.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
            } else {
                ivAdd.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                tvName.setText(data.getName());
                ivDelete.setTag(R.id.tag_data_position, position);
            }
            // Light icons come from the layout; they are kept in initView and set back here when
            // dark mode is off.
            if (getCallback().mIsDark) {
                ivDelete.setImageResource(R.drawable.ic_delete_dark);
                ivAdd.setImageResource(R.drawable.ic_add_circle_dark);
            } else {
                ivDelete.setImageDrawable(mLightDelete);
                ivAdd.setImageDrawable(mLightAdd);
            }
        }
    }

    public interface AtmosphereEditDeleteListener {
        void onRemoveFloat(int position, Atmosphere data);
    }
}
