/*
 * Adapts SoundEffectBean items into recycler cells that show an icon and a label, and marks a cell
 * selected when its bean is. When isLiner is true, each holder pads its cell horizontally with
 * getItemPadding so five 54dp cells fit across the screen width, or across 395dp in landscape.
 * Vertical padding is fixed at 8dp.
 */
package com.duowan.live.music.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.music.R;
import com.duowan.live.music.entity.SoundEffectBean;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ImageLoader2;
import app.core.LiveConfigManager;

/**
 * 声音效果列表
 */
public class SoundEffectAdapter extends BaseRecyclerAdapter<SoundEffectBean> {
    /**
     * Read only in initView when a holder is created, so setIsLiner must be called before holders
     * are built; holders created earlier keep their padding.
     */
    public boolean isLiner = true;


    /**
     * Worked example at 1px per dp in landscape: 5×54 + 11×8 = 358 is less than 395, so the
     * padding is (395 − 270) / 11 = 11 with integer division. With a window of 350, the test fails
     * and the padding falls back to 8.
     */
    public int getItemPadding() {
        int width = DensityUtil.dip2px(ArkValue.gContext, 54f);
        boolean landscape = LiveConfigManager.getInstance().isLandscape();
        int windowWidth = ArkValue.gContext.getResources().getDisplayMetrics().widthPixels;
        if (landscape) {
            windowWidth = DensityUtil.dip2px(ArkValue.gContext, 395f);
        }
        int basePadding = DensityUtil.dip2px(ArkValue.gContext, 8f);
        // 按照图中item的个数，item的个数及大小是不变的，通过分割线的大小来调节item的位置
        final int itemNum = 5; //一行5个item
        // The fit test counts 11 gaps of 8dp. The padding formula below splits the remaining
        // width across the same 11 gaps.
        if (width * itemNum + basePadding * (itemNum + 6) < windowWidth) {
            //最小分隔线为8dp
            return (windowWidth - width * itemNum) / (itemNum + 6);
        } else {
            return basePadding;
        }
    }


    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_sound_effect;
    }

    @Override
    public ItemViewHolder<SoundEffectBean, SoundEffectAdapter> getViewHolder(View view, int viewType) {
        return new SoundEffectViewHolder(view, viewType, this);
    }

    public void setIsLiner(boolean isLiner) {
        this.isLiner = isLiner;
    }

    public class SoundEffectViewHolder extends ItemViewHolder<SoundEffectBean, SoundEffectAdapter> {
        public ImageView mIvEffect;
        public TextView mTvEffectText;

        public SoundEffectViewHolder(View itemView, int type, SoundEffectAdapter adapter) {
            super(itemView, type, adapter);
        }

        @Override
        public void initView(View itemView) {
            mIvEffect = itemView.findViewById(R.id.id_iv_effect);
            mTvEffectText = itemView.findViewById(R.id.id_tv_effect_text);
            // The same padding goes on both sides of the cell, so each gap between cells is twice
            // the returned value.
            if (isLiner) {
                int padding = getItemPadding();
                int verticalPadding = DensityUtil.dip2px(ArkValue.gContext, 8f);
                itemView.setPadding(padding, verticalPadding, padding, verticalPadding);
            }
        }

        @Override
        public void setData(SoundEffectBean data, int position) {
            ImageLoader2.loadImage(mIvEffect, null, data.getResId());
            // The selected flag drives the view's selected state, which selector drawables in the
            // layout can respond to.
            itemView.setSelected(data.isSelected());
            mTvEffectText.setText(data.getEffectName());
        }
    }
}
