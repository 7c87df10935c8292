/*
 * Receives the result of the reserve-list request for the appointment tab and moves both outcomes
 * onto the main thread. Each runnable gets this callback, so it can read the owning presenter and
 * the refresh mode chosen when the request was made.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.MyGameReserveListResp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.listframe.RefreshListener;

class AppointmentListCallback extends DataCallback<MyGameReserveListResp> {

    /**
     * Passed back to the list view so that the refresh finishes in the same mode it started in.
     */
    final RefreshListener.RefreshMode refreshMode;

    final DownloadManagerAppointmentTabPresenter owner;


    public AppointmentListCallback(DownloadManagerAppointmentTabPresenter owner, RefreshListener.RefreshMode refreshMode) {

        this.owner = owner;

        this.refreshMode = refreshMode;

    }

    @Override
    public void onResponse(MyGameReserveListResp response, Object extra) {

        ThreadUtils.runOnMainThread(new AppointmentListResponseRunnable(this, response));

    }

    @Override
    public void onError(@NonNull CallbackError error) {

        ThreadUtils.runOnMainThread(new AppointmentListErrorRunnable(this));

    }
}
