/*
 * Delays a fragment's one-time setup until its view exists and it is visible to the user,
 * whichever happens first. onViewCreated and setUserVisibleHint each set their flag and try
 * lazyInitView. For example, a visible hint that arrives before view creation waits, and the init
 * runs when onViewCreated follows.
 */
package com.duowan.kiwi.ui;

import android.os.Bundle;
import android.view.View;

import com.duowan.ark.util.KLog;

public abstract class ChannelPageLazyBaseFragment extends ChannelPageBaseFragment {

    public static final String TAG = "ChannelPageLazyBaseFragment";

    public boolean isViewCreated = false;
    public boolean isUIVisible = false;
    public boolean isLazyInitCalled = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.info(TAG, "onDestroyView");
        isViewCreated = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KLog.info(TAG, "onViewCreated");
        isViewCreated = true;
        lazyInitView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        KLog.info(TAG, "setUserVisibleHint, isVisibleToUser: %b", isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyInitView();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Both flags are cleared after every attempt, so a retry needs a new view and a new visible
     * hint. Once onLazyInitView returns true, it is never called again.
     */
    private void lazyInitView() {
        if (isViewCreated && isUIVisible) {
            isViewCreated = false;
            isUIVisible = false;
            if (!isLazyInitCalled) {
                KLog.info(TAG, "onLazyInitView");
                isLazyInitCalled = onLazyInitView();
            }
        }
    }

    /**
     * Called when the fragment's view is created and visible to user, until it returns true.
     * @return True if initial success, false otherwise.
     */
    public abstract boolean onLazyInitView();
}
