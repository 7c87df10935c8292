/*
 * Base fragment for IM screens that receives bus events on the main thread and passes their fields
 * to the overridable hooks onNotifyChanged and onBlackChanged, which by default only log under the
 * shared IM_UI tag. A logout event finishes the host activity unless the fragment is detached or
 * the activity is already finishing.
 */
package com.duowan.kiwi.im.ui.base;

import androidx.annotation.MainThread;

import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.event.EventLogin;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.NotifyEventChangedEvent;
import app.core.TimestampedFlag;

public class IMBaseFragment extends BaseFragment {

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
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @MainThread
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBlackRelationChanged(TimestampedFlag event) {
        // Hands the event's timeMs and enabled to onBlackChanged as notifyId and isBlack.
        onBlackChanged(event.timeMs, event.enabled);
    }

    public void onBlackChanged(long notifyId, boolean isBlack) {
        KLog.info(TAG, "onBlackChanged,uid:" + notifyId + ",isBlacked:" + isBlack);
    }

}
