package com.duowan.kiwi.gambling.impl.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one history record row; its fields are left for GamblingHistoryBinder to fill, as
 * this constructor sets none.
 */
public class GamblingViewHolderContainer$GamblingHistoryViewHolder extends RecyclerView.ViewHolder {
    public View rankContainer;
    public View resultContainer;
    public TextView dateText;
    public View dividerView;
    public TextView nameText;
    public ImageView avatarImage;
    public TextView oddsText;
    public TextView stakeText;
    public TextView statusText;
    public TextView amountText;
    public TextView timeText;
    public View bottomDivider;
    public ImageView resultIcon;

    public GamblingViewHolderContainer$GamblingHistoryViewHolder(View view) {
        super(view);
    }
}
