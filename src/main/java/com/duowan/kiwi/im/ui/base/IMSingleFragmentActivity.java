/*
 * Routable activity that hosts a single IM fragment, requests a login check as soon as it is
 * constructed, and uses the action-bar text as its window title. Like the IM base fragments, it
 * turns notify and blacklist bus events into logging hooks that subclasses may override. Unlike
 * them, it has no logout handler of its own.
 */
package com.duowan.kiwi.im.ui.base;

import androidx.annotation.MainThread;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.ui.widget.SingleFragmentActivityV4;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.NotifyEventChangedEvent;
import app.core.ServiceCenter2;
import app.core.TimestampedFlag;

@RefTag(name = "我订阅的人", type = 0)
@RouterPath(path = "im/iMSingleFragment")
public class IMSingleFragmentActivity extends SingleFragmentActivityV4 {

    public static final String TAG = "IM_UI";

    public IMSingleFragmentActivity() {
        // Runs in the constructor, before onCreate, so the login check is requested before any
        // fragment is set up.
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(this);
    }

    @Override
    public void initActionBar(String s) {
        setTitle(s);
    }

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
    public void onBlackRelationChanged(TimestampedFlag event) {
        onBlackChanged(event.timeMs, event.enabled);
    }

    public void onBlackChanged(long notifyId, boolean isBlack) {
        KLog.info(TAG, "onBlackChanged,uid:" + notifyId + ",isBlacked:" + isBlack);
    }

}
