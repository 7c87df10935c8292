package com.duowan.kiwi.gambling.impl.viewholder;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

public class GamblingViewHolderContainer {

    /**
     * Holder for the list footer; its fields are left for the factory to fill, as this constructor
     * sets none.
     */
    public static class RecycleListFooterTextHolder extends RecyclerView.ViewHolder {
        public TextView footerText;
        public View footerContainer;

        public RecycleListFooterTextHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for one history record row; its fields are left for GamblingHistoryBinder to fill, as
     * this constructor sets none.
     */
    public static class GamblingHistoryViewHolder extends RecyclerView.ViewHolder {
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

        public GamblingHistoryViewHolder(View view) {
            super(view);
        }
    }
}
