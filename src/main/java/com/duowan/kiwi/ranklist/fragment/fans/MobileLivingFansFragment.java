/*
 * A fans list variant that hides the vertical scrollbar and scrolls back to the first row whenever
 * it is hidden, so it reopens at the top.
 */
package com.duowan.kiwi.ranklist.fragment.fans;

import android.os.Bundle;
import android.view.View;

public class MobileLivingFansFragment extends FansSupportListFragment {

    public final int mShowUserCardSource = 112;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPullView.get().getRefreshableView().setVerticalScrollBarEnabled(false);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The pull view and its target are checked because hiding can happen while no view exists.
        if (hidden && null != mPullView && mPullView.get() != null) {
            mPullView.get().getRefreshableView().setSelectionFromTop(0, 0);
        }
    }

}
