package com.duowan.live.voicechat.introduction;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.framework.AbsPresenter;

import java.lang.ref.WeakReference;

import core.GetRoomIntroductionFail;
import core.GetRoomIntroductionRequest;
import core.GetRoomIntroductionSuccess;
import core.SetRoomIntroductionFail;
import core.SetRoomIntroductionRequest;
import core.SetRoomIntroductionSuccess;

/**
 * Bridges the dialog to the event bus; the view is held weakly so pending replies don't keep a
 * dismissed fragment alive.
 */
public class RoomIntroductionPresenterImpl extends AbsPresenter implements IRoomIntroductionPresenter {

    public WeakReference<IRoomIntroductionView> viewRef;

    public RoomIntroductionPresenterImpl(IRoomIntroductionView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means replies arriving while paused are never delivered to the
        // view.
        ArkUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ArkUtils.register(this);
    }

    @Override
    public void requestIntroduction() {
        ArkUtils.send(new GetRoomIntroductionRequest());
    }

    /**
     * Result slots run on executor 1, and each forwards only if the view is still reachable.
     */
    @IASlot(executorID = 1)
    public void onGetRoomIntroduction(GetRoomIntroductionSuccess event) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onGetRoomIntroduction(event.response);
        }
    }

    @IASlot(executorID = 1)
    public void onGetRoomIntroduction(GetRoomIntroductionFail event) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onGetRoomIntroductionFail();
        }
    }

    @Override
    public void releaseIntroduction(String data) {
        // Fire and forget; the outcome returns as a SetRoomIntroductionSuccess or
        // SetRoomIntroductionFail event.
        ArkUtils.send(new SetRoomIntroductionRequest(data));
    }

    @IASlot(executorID = 1)
    public void onSetRoomIntroduction(SetRoomIntroductionSuccess event) {
        if (event == null) {
            return;
        }
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onRoomIntroductionReleaseSuccess(event.rsp);
        }
    }

    @IASlot(executorID = 1)
    public void onSetRoomIntroduction(SetRoomIntroductionFail event) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onRoomIntroductionReleaseFail(event.message);
        }
    }
}
