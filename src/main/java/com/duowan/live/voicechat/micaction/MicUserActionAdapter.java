/*
 * Recycler adapter listing ResourcePair actions, each row showing its label string. Every view
 * type uses the same row layout. The holder finds its text view once in initView, then sets the
 * text and colour on each bind.
 */
package com.duowan.live.voicechat.micaction;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;

import app.core.ResourcePair;

public class MicUserActionAdapter extends BaseRecyclerAdapter<ResourcePair> {

    @Override
    public ItemViewHolder getViewHolder(View itemView, int viewType) {
        return new ActionViewHolder(itemView, viewType, this);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_mic_quit_action_list;
    }

    public static class ActionViewHolder extends ItemViewHolder<ResourcePair, MicUserActionAdapter> {

        public TextView mTvText;
        /**
         * Resources come from the application context, taken when the holder is created.
         */
        public Resources mResources = ArkValue.gContext.getResources();

        public ActionViewHolder(View itemView, int viewType, MicUserActionAdapter mAdapter) {
            super(itemView, viewType, mAdapter);
        }

        @Override
        public void initView(View view) {
            mTvText = findItemView(view, R.id.tvUserItemText);
        }

        @Override
        public void setData(ResourcePair data, int position) {
            // A label resource of 0 falls back to the cancel string, so a pair without a label
            // still shows text.
            mTvText.setText(mResources.getString(data.labelRes != 0 ? data.labelRes : R.string.cancel));
            mTvText.setTextColor(mResources.getColor(2131100805));
        }
    }

}
