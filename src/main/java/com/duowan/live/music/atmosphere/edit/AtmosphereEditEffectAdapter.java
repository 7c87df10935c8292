/*
 * Grid adapter for the effect tab: each cell shows the item's name and an animated image loaded by
 * ImageLoader2, and items already in the float row are drawn selected and cannot be clicked.
 */
package com.duowan.live.music.atmosphere.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.music.atmosphere.data.Atmosphere;

import app.core.ImageLoader2;

/**
 * 效果音效
 */
public class AtmosphereEditEffectAdapter extends BaseRecyclerAdapter<Atmosphere> {

    @Override
    public void onItemClick(View view) {
        super.onItemClick(view);
        view.setSelected(true);
        view.setClickable(false);
    }

    @Override
    public ViewHolder getViewHolder(View v, int viewType) {
        return new ViewHolder(v, viewType);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.atmosphere_edit_all_effect_item_item;
    }

    public static class ViewHolder extends ItemViewHolder<Atmosphere, AtmosphereEditEffectAdapter> {
        public ImageView ivAnim;
        public TextView tvName;

        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        public void initView(View itemView) {
            ivAnim = itemView.findViewById(R.id.iv_anim);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void setData(Atmosphere data, int position) {
            itemView.setSelected(data.isFloat());
            itemView.setClickable(!data.isFloat());
            tvName.setText(data.getName());
            ImageLoader2.loadImage(ivAnim, data.getEffectGif());
        }
    }
}
