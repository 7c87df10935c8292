/*
 * Lays out the lottery panel as one list. Row 0 shows the lottery info, row 1 a header, the middle
 * rows one user ticket entry each, and the last row either a footer with the user's own ticket
 * count or an empty view when there are no entries. The four-argument bindData stores the data
 * with extra award info and settle flags and redraws at once. The one-argument form swaps data
 * under a one-second throttle. The aggregate form refreshes only row 0. Tapping the header posts a
 * LotteryHeaderClickEvent.
 */
package com.duowan.kiwi.lottery.impl.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LotteryAggreData;
import com.duowan.HUYA.LotteryData;
import com.duowan.HUYA.LotteryExtraAwardInfo;
import com.duowan.HUYA.UserTicketInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.lottery.impl.R;
import com.duowan.kiwi.lottery.impl.view.LotteryInfoView;
import com.duowan.kiwi.lottery.impl.view.LotteryPanelPassengerItemView;
import com.dallevex.mtp.utils.FP;

import app.core.LotteryHeaderClickEvent;
import app.core.ListUtils;

public class LotteryPanelAdapter extends RecyclerView.Adapter<LotteryPanelAdapter.LotteryPanelViewHolder> {

    /**
     * getItemViewType maps row positions to these values, and onCreateViewHolder picks the row
     * view from them.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_LOTTERY = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_EMPTY = 4;


    /**
     * Starts at 0, so the first call to update() always passes the one-second check.
     */
    public long mLastUpdateTime = 0;

    // Refreshes the whole list at most once per second
    private void update() {
        // For example, after a refresh at 10000 ms a call at 10800 gives 800 and is skipped; one
        // at 11001 refreshes. A gap of exactly 1000 is also skipped.
        if (System.currentTimeMillis() - mLastUpdateTime > 1000) {
            mLastUpdateTime = System.currentTimeMillis();
            notifyDataSetChanged();
        }
    }

    public LotteryData mLotteryData;
    public boolean mHasAwardInfo;

    public boolean mHasSettle;

    public int mMyBuyTicketCount;

    public boolean mIsFullscreen;

    /**
     * A null data argument ignores the whole call, so the extra award info and both flags keep
     * their old values too.
     */
    public void bindData(LotteryData data,LotteryExtraAwardInfo extraAwardInfo, boolean hasSettle, boolean hasAwardInfo) {
        if (data != null) {
            mLotteryData = data;
            mExtraAwardInfo = extraAwardInfo;
            mHasSettle = hasSettle;
            mHasAwardInfo = hasAwardInfo;
            notifyDataSetChanged();
        }
    }

    public void bindData(LotteryData data) {
        if (data != null) {
            // The data is stored even when update() skips the redraw, so the next refresh shows
            // it.
            mLotteryData = data;
            update();
        }
    }

    public void bindData(LotteryAggreData data) {
        // Aggregate data that arrives before any LotteryData is dropped. Only row 0 is refreshed
        // because only the lottery info row reads tAggreData.
        if (mLotteryData != null) {
            mLotteryData.tAggreData = data;
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemCount() {
        if (mLotteryData == null) {
            return 0;
        }
        // For example, 2 entries give 5 rows: info at 0, header at 1, entries at 2 and 3, footer
        // at 4. With no entries there are 3 rows, and row 2 is the empty view.
        int count = FP.empty(mLotteryData.vInfo) ? 0 : mLotteryData.vInfo.size();
        // lottery info, header and footer/empty rows
        return count + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are checked first, so the last-row test only decides rows from index 2
        // on.
        if (position == 0) {
            return TYPE_LOTTERY;
        } else if (position == 1) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return FP.empty(mLotteryData.vInfo) ? TYPE_EMPTY : TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }


    public void setBuyTicketCount(int count) {
        mMyBuyTicketCount = count;
        // Forces a redraw of every row, though only the footer reads the count.
        notifyDataSetChanged();
    }

    public void setIsFullscreen(boolean isFullscreen) {
        // Does not notify. Nothing in this adapter reads the flag.
        mIsFullscreen = isFullscreen;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(LotteryPanelViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_LOTTERY) {
            // Reads every value from tAggreData, so the aggregate data must be set on mLotteryData
            // before row 0 binds.
            holder.infoView.bindData(mLotteryData.tAggreData.tDiyAwardInfo, mLotteryData.tAggreData.tCurClassInfo, mExtraAwardInfo,
                    mLotteryData.tAggreData.iTicketNum, mLotteryData.tAggreData.iAwardUserNum);

        } else if (type == TYPE_HEADER) {
            // Without award info the header is hidden. With it, mHasSettle picks between the two
            // header strings.
            if (mHasAwardInfo) {
                holder.headerText.setVisibility(View.VISIBLE);
                if (mHasSettle) {
                    holder.headerText.setText(holder.headerText.getResources().getString(R.string.header_lottery_later));
                } else {
                    holder.headerText.setText(holder.headerText.getResources().getString(R.string.header_lottery));
                }
                // A new listener is set on each bind, replacing the one from the view's previous
                // use.
                holder.headerText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArkUtils.send(new LotteryHeaderClickEvent());
                    }
                });
            } else {
                holder.headerText.setVisibility(View.GONE);
            }
        } else if (type == TYPE_FOOTER) {
            // A count of 0 or below shows the no-tickets string instead of the formatted count.
            if (mMyBuyTicketCount > 0) {
                holder.footerText.setText(holder.footerText.getResources().getString(R.string.my_lottery_count, mMyBuyTicketCount));
            } else {
                holder.footerText.setText(holder.footerText.getResources().getString(R.string.none_lottery_count));
            }
        } else if (type == TYPE_EMPTY) {
            // the empty view has nothing to bind
        } else {
            // items start after the lottery info and header rows
            UserTicketInfo item = ListUtils.get(mLotteryData.vInfo, position - 2, null);
            // The item is null if the position falls outside vInfo.
            holder.passengerItemView.bindData(item);
        }
    }


    @Override
    public LotteryPanelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row fills the list's width and wraps its height. The info and passenger rows are
        // built in code and have no layout params of their own.
        final RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view;
        if (viewType == TYPE_LOTTERY) {
            view = new LotteryInfoView(parent.getContext());
        } else if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_header, parent, false);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_footer, parent, false);
        } else if (viewType == TYPE_EMPTY) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lottery_empty_layout, parent, false);
        } else {
            view = new LotteryPanelPassengerItemView(parent.getContext());
        }

        view.setLayoutParams(params);
        // The view type is passed on so the holder fills only the fields that row type has; the
        // others stay null.
        return new LotteryPanelViewHolder(view, viewType);
    }

    public class LotteryPanelViewHolder extends RecyclerView.ViewHolder {

        public LotteryInfoView infoView;
        public TextView headerText;
        public TextView footerText;
        public TextView emptyText;
        public LotteryPanelPassengerItemView passengerItemView;

        public LotteryPanelViewHolder(View itemView, int type) {
            super(itemView);
            if (type == TYPE_LOTTERY) {
                infoView = (LotteryInfoView) itemView;
            } else if (type == TYPE_HEADER) {
                headerText = itemView.findViewById(R.id.lottery_list_header);
            } else if (type == TYPE_FOOTER) {
                footerText = itemView.findViewById(R.id.tv_lottery_list_footer_num);
            } else if (type == TYPE_EMPTY) {
                emptyText = itemView.findViewById(R.id.empty_id);
            } else {
                passengerItemView = (LotteryPanelPassengerItemView) itemView;
            }
        }
    }

	/**
	 * Set only by the four-argument bindData and passed to the lottery info row.
	 */
	public LotteryExtraAwardInfo mExtraAwardInfo;

}
