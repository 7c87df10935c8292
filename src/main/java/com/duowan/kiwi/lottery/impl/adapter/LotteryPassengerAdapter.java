/*
 * Shows one LotteryPassengerItemView row per user award entry. bindData stores the list, records
 * its size and redraws everything. Each bind passes the entry at its position to the row view.
 */
package com.duowan.kiwi.lottery.impl.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LotteryUserAwardInfo;
import com.duowan.kiwi.lottery.impl.view.LotteryPassengerItemView;

import java.util.List;

import app.core.ListUtils;

public class LotteryPassengerAdapter extends RecyclerView.Adapter<LotteryPassengerAdapter.LotteryBasePassengerViewHolder> {

    /**
     * The list's size captured at bindData. getItemCount returns this value, so items added to the
     * list later are not shown until bindData is called again.
     */
    public int mDataCount;

    public List<LotteryUserAwardInfo> mDataList;

    public void bindData(List<LotteryUserAwardInfo> data) {
        // The list is kept, not copied.
        mDataList = data;
        mDataCount = data.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataCount;
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(LotteryBasePassengerViewHolder holder, int position) {
        // Yields null for a position outside the stored list, and that null is passed straight to
        // the row view.
        LotteryUserAwardInfo item = ListUtils.get(mDataList, position, null);
        holder.passengerItemView.bindData(item);
    }

    @Override
    public LotteryBasePassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LotteryPassengerItemView view = new LotteryPassengerItemView(parent.getContext());
        // The row is built in code, so full-width, wrap-height params are set here.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new LotteryBasePassengerViewHolder(view);
    }

    public class LotteryBasePassengerViewHolder extends RecyclerView.ViewHolder {

        public LotteryPassengerItemView passengerItemView;

        public LotteryBasePassengerViewHolder(View itemView) {
            super(itemView);
            passengerItemView = (LotteryPassengerItemView) itemView;
        }
    }
}
