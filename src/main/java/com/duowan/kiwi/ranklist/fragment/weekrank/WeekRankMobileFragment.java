/*
 * Week rank list with its own UI type, user-card event id and source, and with the vertical scroll
 * bar turned off.
 */
package com.duowan.kiwi.ranklist.fragment.weekrank;

import android.os.Bundle;
import android.view.View;

public class WeekRankMobileFragment extends WeekRankFragment {

    public interface WeekRankListener {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Disabled before the base setup starts the presenter, so it applies ahead of the first
        // load.
        mPullView.get().getRefreshableView().setVerticalScrollBarEnabled(false);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getUIType() {
        // Not "landscape", so the nickname width uses portrait sizes.
        return "yanzhi";
    }

    @Override
    public String getUserCardEventIdByUIType() {
        return "Click/Shangjing/Profile";
    }

    @Override
    public int getUserCardSourceByUIType() {
        return 105;
    }
}
