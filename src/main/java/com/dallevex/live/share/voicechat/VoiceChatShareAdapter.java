/*
 * Binds a list of XBaseShareItem share entries to RecyclerView rows. Every position uses the same
 * layout resource. Each row's ShareItemView looks up its text and icon views in initView, then
 * fills them from the item's title and icon resource in setData.
 */
package com.dallevex.live.share.voicechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;

/**
 * @description : 分享item数据适配器
 */
public class VoiceChatShareAdapter extends BaseRecyclerAdapter<XBaseShareItem> {

    @Override
    public ItemViewHolder getViewHolder(View view, int viewType) {
        // The adapter passes itself in so that each holder keeps a reference to the adapter that
        // created it.
        return new ShareItemView(view, viewType, this);
    }

    @Override
    public int getLayoutResource(int position) {
        // The position is ignored, so every row shares one layout.
        return 2131493979;
    }

    public static class ShareItemView extends ItemViewHolder<XBaseShareItem, VoiceChatShareAdapter> {

        public ImageView mIvShareIcon;
        public TextView mTvShareText;

        public ShareItemView(View view, int viewType, VoiceChatShareAdapter adapter) {
            super(view, viewType, adapter);
        }

        @Override
        public void initView(View convertView) {
            // setData relies on both fields assigned here, so the lookups must succeed in the
            // inflated layout.
            mTvShareText = (TextView) findItemView(convertView, 2131303806);
            mIvShareIcon = (ImageView) findItemView(convertView, 2131299791);
        }

        @Override
        public void setData(XBaseShareItem shareItem, int position) {
            // shareItem must be non-null; its title and icon resource fill the two views found in
            // initView.
            mTvShareText.setText(shareItem.getTitle());
            mIvShareIcon.setImageResource(shareItem.getIconRes());
        }
    }
}
