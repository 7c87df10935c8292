package com.duowan.biz.ui;

import android.os.Build;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;

public class LazyLoadingDialogFragment extends BaseDialogFragment {

    public static final String TAG = "LazyLoadingDialogFragment";

    /**
     * 是否获取过数据
     */
    public boolean mHasDataUpdated;

    /**
     * Record the last visible to user status.
     */
    public boolean mLastVisibleToUser;

    /**
     * Field named `mUserVisibleHint` in base {@link Fragment}.
     */
    public boolean mUserVisibleHint = true;

    /**
     * 其他因素导致的不可见(Activity是否resume, view 是否visible)
     */
    public boolean mParentVisible = true;

    /**
     * Notifies a change of the visible state when it matches the expected one.
     *
     * @param isVisibleToUser 是否可见
     */
    private void checkVisibleToUser(boolean isVisibleToUser) {
        final boolean tmpVisibleToUser = isVisibleToUser();
        // Only acts when the freshly computed state agrees with the caller's expectation and
        // differs from the last reported one, so repeated or contradictory signals never fire the
        // callbacks twice.
        if (tmpVisibleToUser != isVisibleToUser || tmpVisibleToUser == mLastVisibleToUser) {
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[checkVisibleToUser] isVisibleToUser = %b, this = %s", tmpVisibleToUser, this);
        }

        // Stored before the callbacks run, so a callback that re-triggers this check sees the new
        // state and returns early.
        mLastVisibleToUser = tmpVisibleToUser;
        if (mLastVisibleToUser) {
            onVisibleToUser();
        } else {
            onInVisibleToUser();
        }
    }

    /**
     * Check whether the fragment received a data update. If so, flush it.
     */
    public void checkFlushData() {
        if (!mHasDataUpdated) {
            return ;
        }
        // Cleared before flushing, so an update that arrives during onFlushDataToView is kept for
        // the next visible pass.
        mHasDataUpdated = false;
        onFlushDataToView();
    }

    /**
     * Whether the fragment is visible to user.
     *
     * @return true if visible to user.
     */
    public boolean isVisibleToUser() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUserVisibleHint = getUserVisibleHint();
        }
        // Visible only when the hint, the resumed state, the view's own visibility and
        // mParentVisible all agree.
        return mUserVisibleHint && isResumed() && isVisible() && mParentVisible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibleToUser(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibleToUser(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibleToUser(false);
    }

    public void onInVisibleToUser() {
    }

    /**
     * Data that arrived while hidden is pushed to the view once the fragment becomes visible.
     */
    public void onVisibleToUser() {
        checkFlushData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            super.setUserVisibleHint(isVisibleToUser);
        } catch (Exception e) {
            KLog.error(TAG, this + " setUserVisibleHint failed");
            KLog.error(TAG, e);
            ArkUtils.crashIfDebug(TAG, e);
        }
        // Recorded even if the superclass call threw, so isVisibleToUser still reflects the
        // requested hint.
        mUserVisibleHint = isVisibleToUser;
        checkVisibleToUser(isVisibleToUser);
    }

    /**
     * invoke when there is data updated. Should update `mHasDataUpdated` field
     * while data updated.
     */
    public void onFlushDataToView() {
    }
}
