/*
 * Pull-list counterpart of the plain IM base fragment, with the same main-thread bus handlers.
 * Notify and blacklist events are unpacked into onNotifyChanged and onBlackChanged hooks that log
 * by default, and logout finishes the host activity if it is attached and not already finishing.
 * The class stays abstract, so subclasses still supply the list loading of PullListFragment.
 */
package com.duowan.kiwi.im.ui.base;

import androidx.annotation.MainThread;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.base.login.event.EventLogin;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.NotifyEventChangedEvent;
import app.core.TimestampedFlag;

public abstract class IMBasePullListFragment<T> extends PullListFragment<T> {

    public static final String TAG = "IM_UI";

    @MainThread
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNotifyEventChanged(NotifyEventChangedEvent event) {
        onNotifyChanged(event.uid, event.type);
    }

    public void onNotifyChanged(long notifyId, int type) {
        KLog.info(TAG, "onNotifyChanged,uid:" + notifyId + ",type:" + type);
    }

    @MainThread
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogOut(EventLogin.LoginOut loginOut) {
        // getActivity() returns null once the fragment is detached, so the check keeps a late
        // logout event from crashing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @MainThread
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBlackRelationChanged(TimestampedFlag event) {
        onBlackChanged(event.timeMs, event.enabled);
    }

    public void onBlackChanged(long notifyId, boolean isBlack) {
        KLog.info(TAG, "onBlackChanged,uid:" + notifyId + ",isBlacked:" + isBlack);
    }
}
