/*
 * Receives noble notices on executor 1 through the IASlot handler and turns those about the
 * logged-in user into NewNobleEffectItem entries on the container's play queue. A notice with no
 * notice body or no noble info is dropped, and so is one whose lPid differs from
 * LoginApi.getUid(). The container is held through a WeakReference, so once it has been collected,
 * incoming notices are discarded instead of queued.
 */
package com.duowan.live.live.living.noble;

import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.NobleNotice;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.component.login.api.LoginApi;

import java.lang.ref.WeakReference;

import app.core.NewNobleEffectItem;

public class NewNobleEffect3Presenter extends BasePresenter {

    public WeakReference<NewNobleEffect3Container> containerRef = null;


    public NewNobleEffect3Presenter(NewNobleEffect3Container container) {
        containerRef = new WeakReference<>(container);
    }

    @IASlot(executorID = 1)
    public void onNewNobleNotice(CommonNobleCallback.NobleNoticeWithTime nobleNoticeTimestamp) {
        if (nobleNoticeTimestamp == null || nobleNoticeTimestamp.notice == null || nobleNoticeTimestamp.notice.tNobleInfo == null){
            return;
        }
        final NobleBase nobleBase = nobleNoticeTimestamp.notice.tNobleInfo;

        boolean isSelfEvent = (nobleBase.lPid == LoginApi.getUid());
        L.debug("NewNobleEffect3Presenter","onNewNobleNotice.....lsid:%d,channelSid:%d,",nobleBase.lSid,nobleNoticeTimestamp.timestamp);
        if (isSelfEvent == false) {
            return;
        }

        if (containerRef!=null && containerRef.get()!=null) {
            containerRef.get().addItem(new NewNobleEffectItem(nobleBase));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
