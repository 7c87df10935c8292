/*
 * Holds the lottery panel list: it inflates its layout, wires a button that posts an event to open
 * the fleet list, and passes data and display flags on to a vertical adapter. The view's
 * visibility follows whether lottery data is present, and the ticket count sets the button label
 * as well as updating the adapter.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LotteryAggreData;
import com.duowan.HUYA.LotteryData;
import com.duowan.HUYA.LotteryExtraAwardInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.lottery.impl.adapter.LotteryPanelAdapter;

import app.core.OpenLotteryFleetListEvent;

public class LotteryPanelView extends RelativeLayout {

    public Button mFleetButton;
    public RecyclerView mRecyclerView;
    public LotteryPanelAdapter mAdapter;

    public LotteryPanelView(Context context) {
        this(context, null);
    }

    public LotteryPanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_lottery_panel_view, this, true);
        initViews();
    }

    public final void initViews() {
        mFleetButton = findViewById(R.id.btn_lottery_panel_button);
        mFleetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only posts an event on the app's event bus; the fleet list itself is
                // opened wherever that event is handled.
                ArkUtils.send(new OpenLotteryFleetListEvent());
            }
        });
        mRecyclerView = findViewById(R.id.lottery_panel_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LotteryPanelAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A null record hides the panel, and a non-null one shows it again before the adapter binds
     * the data.
     */
    public void bindData(LotteryData lotteryData) {
        if (lotteryData == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mAdapter.bindData(lotteryData);
        }
    }

    /**
     * A null aggregate is ignored and leaves visibility as it was, unlike the other two overloads.
     */
    public void bindData(LotteryAggreData lotteryAggreData) {
        if (lotteryAggreData != null) {
            mAdapter.bindData(lotteryAggreData);
        }
    }

    /**
     * Same visibility rule as the single-record overload; the extra awards and the orientation and
     * auto-buy flags go straight to the adapter.
     */
    public void bindData(LotteryData lotteryData, LotteryExtraAwardInfo extraAwardInfo, boolean isVertical, boolean isAutoBuy) {
        if (lotteryData == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mAdapter.bindData(lotteryData, extraAwardInfo, isVertical, isAutoBuy);
        }
    }

    /**
     * Updates the button label and the adapter together so both reflect the same ticket count.
     */
    public void setBuyTicketCount(int count) {
        setButtonState(count);
        mAdapter.setBuyTicketCount(count);
    }

    private void setButtonState(int count) {
        // Any positive count shows the second label; zero or a negative count shows the first.
        if (count > 0) {
            mFleetButton.setText(getResources().getString(R.string.lottery_panel_button_two));
        } else {
            mFleetButton.setText(getResources().getString(R.string.lottery_panel_button_one));
        }
    }

    public void setIsFullscreen(boolean isFullscreen) {
        mAdapter.setIsFullscreen(isFullscreen);
    }

}
