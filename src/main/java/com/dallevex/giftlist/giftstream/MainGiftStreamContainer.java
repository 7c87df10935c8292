/*
 * Container view that inflates the main gift stream layout in init and finds the nested
 * IncomeStreamContainer once it is attached to a window. It creates no presenter of its own.
 */
package com.dallevex.giftlist.giftstream;

import android.content.Context;
import android.view.LayoutInflater;

import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.giftlist.income.IncomeStreamContainer;

public class MainGiftStreamContainer extends BaseViewContainer {
    /**
     * Stays null until onAttachedToWindow runs.
     */
    public IncomeStreamContainer mIncomeStreamContainer = null;

    public MainGiftStreamContainer(Context context) {
        super(context);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.container_main_gift_stream, this, true);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The lookup depends on the layout that init inflated into this container.
        mIncomeStreamContainer = (IncomeStreamContainer)findViewById(R.id.income_stream_container);
    }
}
