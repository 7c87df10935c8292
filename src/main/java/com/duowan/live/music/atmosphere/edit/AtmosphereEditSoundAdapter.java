/*
 * Grid adapter for the sound tab: each cell shows the item's name and an add icon whose look
 * follows the dark flag, and items already in the float row are drawn selected and cannot be
 * clicked.
 */
package com.duowan.live.music.atmosphere.edit;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.music.atmosphere.data.Atmosphere;

/**
 * 声音adapter
 */
public class AtmosphereEditSoundAdapter extends BaseRecyclerAdapter<Atmosphere> {
    public boolean mIsDark;

    @Override
    public void onItemClick(View view) {
        super.onItemClick(view);
        view.setSelected(true);
        view.setClickable(false);
    }

    /**
     * Every cell is rebound, so each visible add icon switches to the new mode.
     */
    public void setDark(boolean isDark) {
        mIsDark = isDark;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(View v, int viewType) {
        return new ViewHolder(v, viewType, this);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.atmosphere_edit_all_sound_item_item;
    }

    public static class ViewHolder extends ItemViewHolder<Atmosphere, AtmosphereEditSoundAdapter> {
        public TextView tvName;
        public ImageView ivAdd;
        private Drawable mLightAdd;

        public ViewHolder(View view, int viewType, AtmosphereEditSoundAdapter calback) {
            super(view, viewType, calback);
        }

        @Override
        public void initView(View itemView) {
            tvName = itemView.findViewById(R.id.tv_name);
            ivAdd = itemView.findViewById(R.id.iv_add);
            mLightAdd = ivAdd.getDrawable();
        }

        /**
         * Float sounds are drawn selected and cannot be clicked; the light add icon from the layout
         * is kept in initView and set back when dark mode is off.
         */
        @Override
        public void setData(Atmosphere data, int position) {
            tvName.setText(data.getName());
            itemView.setSelected(data.isFloat());
            itemView.setClickable(!data.isFloat());
            if (getCallback().mIsDark) {
                ivAdd.setImageResource(R.drawable.ic_add_circle_b_dark);
            } else {
                ivAdd.setImageDrawable(mLightAdd);
            }
        }
    }
}
