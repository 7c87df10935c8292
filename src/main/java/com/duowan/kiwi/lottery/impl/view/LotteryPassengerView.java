/*
 * Shows a lottery's award list as a titled sub-panel. bindData picks between a RecyclerView filled
 * by LotteryPassengerAdapter and an empty panel whose tip text depends on settle state and mode.
 * It then sets the title and a notice line built from a formatted time and the winner count. All
 * view fields are assigned in initView, so bindData must run after it.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LotteryAwardInfo;
import com.duowan.kiwi.floatingvideo.data.task.SimpleDayFormatHelper;
import com.duowan.kiwi.lottery.impl.adapter.LotteryPassengerAdapter;
import com.dallevex.mtp.utils.FP;

public class LotteryPassengerView extends LotteryBaseSubView {

    public TextView mPassengerNotice;
    public TextView mEmptyTipView;
    public View mEmptyView;
    public RecyclerView mPassengerRecyclerView;
    public LotteryPassengerAdapter mAdapter;

    public LotteryPassengerView(Context context) {
        this(context, null);
    }

    public LotteryPassengerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryPassengerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return 2131493218;
    }

    @Override
    public int getTitleRes() {
        return 2131824349;
    }

    /**
     * A null info and an empty vInfo list both take the empty branch. For example, info with an
     * empty vInfo, iSettleState 3 and mode 2 shows tip 2131824340 and title 2131824341. A null
     * info shows tip 2131824342 and hides the notice line.
     */
    public void bindData(LotteryAwardInfo lotteryAwardInfo, int mode) {
        if (null == lotteryAwardInfo || FP.empty(lotteryAwardInfo.vInfo)) {
            mEmptyView.setVisibility(VISIBLE);

            if (lotteryAwardInfo != null && lotteryAwardInfo.iSettleState > 2) {
                if (mode == 2) {
                    mEmptyTipView.setText(getResources().getString(2131824340));
                } else {
                    mEmptyTipView.setText(getResources().getString(2131824345));
                }
            } else {
                mEmptyTipView.setText(getResources().getString(2131824342));
            }

            mPassengerRecyclerView.setVisibility(GONE);

        } else {
            mEmptyView.setVisibility(GONE);
            mPassengerRecyclerView.setVisibility(VISIBLE);
            mAdapter.bindData(lotteryAwardInfo.vInfo);
        }
        setTitle(mode == 2 ? 2131824341 : 2131824349);
        if (null == lotteryAwardInfo) {
            mPassengerNotice.setVisibility(GONE);
        } else {
            mPassengerNotice.setVisibility(VISIBLE);
            // The timestamp is multiplied by 1000 before formatting, and the 1000L literal keeps
            // that product in long arithmetic.
            String time = SimpleDayFormatHelper.timestampToFormatTime(lotteryAwardInfo.lTimestamp * 1000L);
            mPassengerNotice.setText(getResources().getString(2131824346, time, lotteryAwardInfo.iAwardUserNum));
        }
    }

    @Override
    public void initView() {
        super.initView();
        mPassengerNotice = findViewById(2131300369);
        mEmptyView = findViewById(2131300367);
        mEmptyTipView = findViewById(2131300368);
        mPassengerRecyclerView = findViewById(2131300370);
        // The list is vertical and not reversed; the adapter is created once here and reused by
        // each later bindData call.
        mPassengerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new LotteryPassengerAdapter();
        mPassengerRecyclerView.setAdapter(mAdapter);
    }
}
