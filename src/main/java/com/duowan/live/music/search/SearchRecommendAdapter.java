/*
 * Shows each SearchRecommend in a list as its content() label, using a single row layout. The
 * holder caches the label TextView found by id, so bindView only has to set the text.
 */
package com.duowan.live.music.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.duowan.live.common.adapter.LiveBaseAdapter;

public class SearchRecommendAdapter extends LiveBaseAdapter<SearchRecommend> {
    public static final int NORMAL_DATA = 0;

    public SearchRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.layout_recommend_search_item;
    }

    @Override
    public LiveBaseAdapter.ViewHolder2 getViewHolder(View convertView, int type) {
        RecommendViewHolder holder = new RecommendViewHolder();
        holder.setTextView((TextView) convertView.findViewById(R.id.tv_search_name));
        return holder;
    }

    @Override
    public void bindView(LiveBaseAdapter.ViewHolder2 viewHolder, SearchRecommend data, int position, int type) {
        ((RecommendViewHolder) viewHolder).getTextView().setText(data.content());
    }

    /**
     * There is exactly one view type, so every position reports NORMAL_DATA and reuses the same
     * layout.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return NORMAL_DATA;
    }

    public class RecommendViewHolder extends LiveBaseAdapter.ViewHolder2 {
        public TextView textView;

        public TextView getTextView() {
            return textView;
        }

        public TextView setTextView(TextView textView) {
            this.textView = textView;
            return textView;
        }
    }
}
