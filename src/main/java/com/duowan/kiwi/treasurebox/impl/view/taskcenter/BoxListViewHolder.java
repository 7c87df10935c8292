/*
 * Holds the box list view found in a recycled row. Binding only logs, and unRegisterList passes
 * unregistration through to that list view.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LiveBoxRevenueTimingBoxModule;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasurebox.impl.R;
import com.duowan.kiwi.treasurebox.impl.view.VideoTreasureBoxListView;

public class BoxListViewHolder extends RecyclerView.ViewHolder {

    public VideoTreasureBoxListView treasureBoxListView;

    public BoxListViewHolder(@NonNull View itemView) {
        super(itemView);
        treasureBoxListView = itemView.findViewById(R.id.view_treasure_box_recycle_list);
    }

    public void bindData(LiveBoxRevenueTimingBoxModule timingBoxModule) {
        KLog.info("BoxListViewHolder", "BoxListViewHolder bindData");

    }

    /**
     * Requires the row layout to contain the list view id, because treasureBoxListView is
     * dereferenced here without a check.
     */
    public void unRegisterList() {
        KLog.info("BoxListViewHolder", "BoxListViewHolder unRegister");
        treasureBoxListView.unRegister();
    }
}
