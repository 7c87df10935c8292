/*
 * A base for IM list fragments that listens on the main thread for notify-setting changes,
 * block-relation changes and logout. The first two are passed to overridable hooks that by default
 * only log their arguments. Logout closes the host activity.
 */
package com.duowan.kiwi.im.v4;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullListFragmentV4;
import com.duowan.kiwi.base.login.event.EventLogin;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.TimestampedFlag;
import app.core.NotifyEventChangedEvent;

public abstract class IMBasePullListFragmentV4<T> extends PullListFragmentV4<T> {
    public static final String TAG = "IM_UI";

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNotifyEventChanged(NotifyEventChangedEvent event) {
        // Splits the event into uid and type, so subclasses override onNotifyChanged instead of
        // subscribing themselves.
        onNotifyChanged(event.uid, event.type);
    }

    public void onNotifyChanged(long uid, int type) {
        KLog.info(TAG, "onNotifyChanged,uid:" + uid + ",type:" + type);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBlackRelationChanged(TimestampedFlag timestamp) {
        onBlackChanged(timestamp.timeMs, timestamp.enabled);
    }

    public void onBlackChanged(long uid, boolean isBlacked) {
        KLog.info(TAG, "onBlackChanged,uid:" + uid + ",isBlacked:" + isBlacked);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogOut(EventLogin.LoginOut out) {
        // Finishes only when the fragment is attached and the activity is not already finishing,
        // so finish is not called twice.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
