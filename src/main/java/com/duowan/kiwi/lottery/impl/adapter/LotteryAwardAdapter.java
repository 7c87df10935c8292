/*
 * Shows a list of prize entries, each drawn by a LotteryPrizeItemView inflated from a row layout.
 * updateAwardItems swaps in a whole new list and redraws every row. Each bind looks up the entry
 * at its position and hands it to the holder, which renders it only when both the view and the
 * entry exist and otherwise logs an error. A null list shows no rows.
 */
package com.duowan.kiwi.lottery.impl.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.lottery.impl.R;
import com.duowan.kiwi.lottery.impl.view.LotteryPrizeItemView;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.List;

import app.core.ListUtils;

public class LotteryAwardAdapter extends RecyclerView.Adapter<LotteryAwardAdapter.LotteryAwardItemViewHolder> {

    public static final String TAG = "LotteryAwardAdapter";


    public List<LotteryPrizeItemView.PrizeItemInfo> mDatas;


    public void updateAwardItems(final List<LotteryPrizeItemView.PrizeItemInfo> datas) {
        // The list is turned into JSON only in debuggable builds, so release builds skip that
        // cost.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateAwardItems start!datas:%s", JsonUtils.toJson(datas));
        }
        // The caller's list is kept, not copied, so later changes to it show up at the next
        // redraw.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    private void bindData(LotteryAwardItemViewHolder holder, int position) {
        // Yields null when the position is outside the list, which the holder logs instead of
        // rendering.
        LotteryPrizeItemView.PrizeItemInfo data = ListUtils.get(mDatas, position, null);
        holder.bind(data);

    }


    @Override
    public void onBindViewHolder(final LotteryAwardItemViewHolder holder, int position) {
        bindData(holder, position);
    }

    @Override
    public LotteryAwardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_award_detail_view, parent, false);
        return new LotteryAwardItemViewHolder(root);
    }



    public class LotteryAwardItemViewHolder extends RecyclerView.ViewHolder {
        public String tag = "LotteryAwardItemViewHolder";

        public LotteryPrizeItemView prizeItemView;

        public LotteryAwardItemViewHolder(View itemView) {
            super(itemView);
            // Null if the row layout lacks this id; bind then logs instead of rendering.
            prizeItemView = itemView.findViewById(R.id.item_prize_lottery_prize_item_view_id);
        }

        public void bind(final LotteryPrizeItemView.PrizeItemInfo data) {
            if (prizeItemView != null && data != null) {
                prizeItemView.render(data);
            } else {
                KLog.error(tag, "mLotteryAwardItemView == null  || data == null");
            }
        }


    }
}
