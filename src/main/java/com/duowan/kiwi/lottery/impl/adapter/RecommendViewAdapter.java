/*
 * Shows a list of recommendation strings, one text row each. updateRecommends replaces the list
 * and redraws all rows. A null or empty list shows no text.
 */
package com.duowan.kiwi.lottery.impl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.lottery.impl.R;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ListUtils;

public class RecommendViewAdapter extends RecyclerView.Adapter<RecommendViewAdapter.RecommendViewViewHolder> {
    public ArrayList<String> mRecommends;

    @Override
    public int getItemCount() {
        return mRecommends == null ? 0 : mRecommends.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the row id while a list is set, and 0 otherwise.
        return mRecommends != null ? position : 0;
    }

    public void updateRecommends(final ArrayList<String> recommends) {
        mRecommends = recommends;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecommendViewViewHolder holder, int position) {
        // Only reached with rows present if the list was emptied after the count was taken; the
        // row then keeps its old text.
        if (FP.empty(mRecommends)) {
            KLog.info("RecommendViewAdapter", "mRecommends is null");
            return;
        }
        // A position outside the list gives an empty string, so the row shows blank text.
        String str = ListUtils.get(mRecommends, position, "");
        holder.textView.setText(str);
    }

    @Override
    public RecommendViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context and no parent, so the layout root's own layout
        // params are not applied.
        View view = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.item_lottery_recommend_view, null);
        return new RecommendViewViewHolder(view);
    }


    public static class RecommendViewViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public RecommendViewViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_recommend_Text_id);
        }
    }
}
