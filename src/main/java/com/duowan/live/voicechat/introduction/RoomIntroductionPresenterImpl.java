/*
 * Relays a view's introduction requests onto the app event bus and passes the replies back.
 * Requests go out with ArkUtils.send, and replies and errors reach the @IASlot methods only while
 * the presenter is registered, from onResume to onPause. The view is held weakly, so a reply is
 * dropped once the view is gone.
 */
package com.duowan.live.voicechat.introduction;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.framework.AbsPresenter;

import java.lang.ref.WeakReference;

import app.core.GetRoomIntroductionError;
import app.core.GetRoomIntroductionRequest;
import app.core.MakeFriendsAnnouncementHolder;
import app.core.SetRoomIntroductionError;
import app.core.SetRoomIntroductionRequest;
import app.core.MakeFriendsAnnouncementHolder2;

public class RoomIntroductionPresenterImpl extends AbsPresenter implements IRoomIntroductionPresenter {

    /**
     * Being weak, it does not keep a closed dialog from being collected; every handler checks it
     * before calling.
     */
    public WeakReference<IRoomIntroductionView> viewRef;

    public RoomIntroductionPresenterImpl(IRoomIntroductionView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A reply arriving after this point is not delivered here and is lost.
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

    @IASlot(executorID = 1)
    public void onGetRoomIntroduction(MakeFriendsAnnouncementHolder event) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onGetRoomIntroduction(event.response);
        }
    }

    @IASlot(executorID = 1)
    public void onGetRoomIntroduction(GetRoomIntroductionError event) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onGetRoomIntroductionFail();
        }
    }

    @Override
    public void releaseIntroduction(String data) {
        // Fire and forget; the outcome returns as a MakeFriendsAnnouncementHolder2 or
        // SetRoomIntroductionError event.
        ArkUtils.send(new SetRoomIntroductionRequest(data));
    }

    @IASlot(executorID = 1)
    public void onSetRoomIntroduction(MakeFriendsAnnouncementHolder2 event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onRoomIntroductionReleaseSuccess(event.rsp);
        }
    }

    @IASlot(executorID = 1)
    public void onSetRoomIntroduction(SetRoomIntroductionError event) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onRoomIntroductionReleaseFail(event.message);
        }
    }
}
