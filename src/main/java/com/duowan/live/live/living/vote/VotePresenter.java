/*
 * Forwards vote refreshes and text reports to a view held through a WeakReference, so the
 * presenter does not keep the view alive. Delivery runs from onCreate, which registers with
 * SignalCenter, until onDestroy unregisters.
 */
package com.duowan.live.live.living.vote;

import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.framework.AbsPresenter;

import java.lang.ref.WeakReference;

import app.core.ItemCollection;
import app.core.VoteModelRefreshEvent;

public class VotePresenter extends AbsPresenter implements IVotePresenter {
    public WeakReference<IVoteInfoShowView> viewRef;

    public VotePresenter(IVoteInfoShowView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SignalCenter.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SignalCenter.unregister(this);
    }

    @IASlot(executorID = 1)
    public void onVoteModelRefresh(VoteModelRefreshEvent voteModelRefreshEvent) {
        // Once the view has been collected, events are simply dropped.
        if (viewRef.get() != null) {
            viewRef.get().voteResultChange(voteModelRefreshEvent.model);
        }
    }

    @IASlot(executorID = 1)
    public void onTextReport(ItemCollection info) {
        if (viewRef.get() != null) {
            viewRef.get().onReportText(info);
        }
    }
}
