/*
 * Shows three tabs in a row, numbered 0, 1 and 2: bet, bank and history, with the bet tab
 * highlighted at start. One click listener maps the tapped view's id to its index, highlights that
 * tab and clears the others through selectTab, then passes the index to the callback. selectTab
 * can also be called directly to move the highlight without firing the callback.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tab bar switching between bet, bank and history
 *
 */
public class GamblingTabView extends LinearLayout {
    /**
     * These values match the literals that selectTab checks.
     */
    public static final int BET_INDEX = 0;
    public static final int BANK_INDEX = 1;
    public static final int HISTORY_INDEX = 2;
    public View mBetItemView;
    public View mBankItemView;
    public View mHistoryItemView;
    public GamblingTabView.OnTabSelectedCallback mOnTabSelectedCallback;


    public interface OnTabSelectedCallback {
        void onTabSelected(int index);
    }
    public GamblingTabView(@NonNull Context context) {
        this(context, null);
    }

    public GamblingTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamblingTabView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.gambling_tab_view_bg);
        LayoutInflater.from(getContext()).inflate(R.layout.mgv_gambling_tab_layout, this, true);
        bindViews();
    }

    public final void bindViews() {
        mBetItemView = findViewById(R.id.tab_bet);
        // mListener is assigned by its field initializer, which runs after super() and before this
        // constructor body, so it is already set here.
        mBetItemView.setOnClickListener(mListener);
        mBankItemView = findViewById(R.id.tab_bank);
        mBankItemView.setOnClickListener(mListener);
        mHistoryItemView = findViewById(R.id.tab_history);
        mHistoryItemView.setOnClickListener(mListener);
        // The bet tab starts highlighted, without any callback being fired.
        mBetItemView.setSelected(true);
    }

    public OnClickListener mListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no callback set, a click does nothing, not even changing the highlight.
            if (mOnTabSelectedCallback != null) {
                int key = v.getId();
                if (key == R.id.tab_bet) {
                    selectTab(BET_INDEX);
                    mOnTabSelectedCallback.onTabSelected(BET_INDEX);
                } else if (key == R.id.tab_bank) {
                    selectTab(BANK_INDEX);
                    mOnTabSelectedCallback.onTabSelected(BANK_INDEX);
                } else if (key == R.id.tab_history) {
                    selectTab(HISTORY_INDEX);
                    mOnTabSelectedCallback.onTabSelected(HISTORY_INDEX);
                }
            }
        }
    };

    /**
     * Indexes other than 0, 1 and 2 leave every tab as it was.
     */
    public void selectTab(int index) {
        if (index == 0) {
            mBetItemView.setSelected(true);
            mBankItemView.setSelected(false);
            mHistoryItemView.setSelected(false);
        } else if (index == 1) {
            mBetItemView.setSelected(false);
            mBankItemView.setSelected(true);
            mHistoryItemView.setSelected(false);
        } else if (index == 2) {
            mBetItemView.setSelected(false);
            mBankItemView.setSelected(false);
            mHistoryItemView.setSelected(true);
        }
    }

    public void setOnTabSelectedCallback(OnTabSelectedCallback callback) {
        this.mOnTabSelectedCallback = callback;
    }
}
