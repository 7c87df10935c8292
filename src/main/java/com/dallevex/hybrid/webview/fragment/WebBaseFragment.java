/*
 * Reports to subclasses each change in whether the fragment is really seen by the user. Visibility
 * is computed from the user-visible hint, the resumed state and the shown state. Lifecycle
 * callbacks, hidden changes, hint changes and the view's window attach and detach all funnel into
 * one check. That check compares against mLastVisibleToUser and calls onVisibleToUser or
 * onInvisibleToUser only when the state really changes. Overrides of those two hooks must call
 * super so mCalled gets set, or an error is logged.
 */
package com.dallevex.hybrid.webview.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.hybrid.webview.utils.WebLog;

/**
 * A super class for web fragments, which tracks whether this web fragment is
 * visible to the user or not and notifies subclasses on changes.
 */
public class WebBaseFragment extends Fragment {

    /**
     * Last state reported through a hook; it starts false, so the first check that finds the
     * fragment visible fires onVisibleToUser.
     */
    public boolean mLastVisibleToUser;
    /**
     * Cleared before each hook call and set by the base hooks, so it stays false when an override
     * skips super.
     */
    public boolean mCalled;

    private void checkVisibleToUser(boolean isResume) {
        boolean visibleToUser = isVisibleToUser();
        // A trigger only reports in its own direction: onResume passes true, but if the fragment
        // is still hidden the computed value is false, the two differ, and nothing fires.
        if (visibleToUser == isResume && visibleToUser != mLastVisibleToUser) {
            mLastVisibleToUser = visibleToUser;
            mCalled = false;
            if (visibleToUser) {
                onVisibleToUser();
                if (!mCalled) {
                    WebLog.error("Fragment" + getClass() + "-" + getTag(), "did not call through to super.onVisibleToUser()");
                }
            } else {
                onInvisibleToUser();
                if (!mCalled) {
                    WebLog.error("Fragment" + getClass() + "-" + getTag(), "did not call through to super.onInVisibleToUser()");
                }
            }

        }
    }

    public boolean isVisibleToUser() {
        // All three must hold; for example a resumed fragment with a true hint that has been
        // hidden counts as not visible.
        return getUserVisibleHint() && isResumed() && isVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibleToUser(!hidden);
    }

    public void onInvisibleToUser() {
        mCalled = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        final Activity activity = getActivity();
        if (activity != null) {
            // Skipped when the fragment has no activity, so no invisible report is made then.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkVisibleToUser(false);
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibleToUser(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                checkVisibleToUser(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                checkVisibleToUser(false);
            }
        });
    }

    public void onVisibleToUser() {
        mCalled = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibleToUser(isVisibleToUser);
    }
}
