/*
 * Presenter behind the mic-apply views: it sends accept and reject calls for a seat apply and
 * relays results and apply-list changes back to a view it holds weakly. Meeting-state updates
 * store the newest apply list in a shared field and post refreshTask on the main handler.
 * refreshTask throttles pushes so the view gets at most one list per 300 ms, and it reads the
 * field when it runs, so it pushes the newest list. Failures become toasts, and list updates are
 * dropped while the view reports itself hidden.
 */
package com.duowan.live.voicechat.micaction;

import android.text.TextUtils;

import com.android.volley.TimeoutError;
import com.duowan.HUYA.ApplyUser;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.core.MeetingStatHolder;
import app.core.MicSeatApi;
import app.core.VoiceChatActionError;
import app.core.VoiceChatActionHolder;

public class VoiceChatMicApplyPresenterImpl extends BasePresenter implements IVoiceChatMicApplyPresenter {

    /**
     * Held weakly so the presenter does not keep a closed view alive; each callback checks it
     * through checkViewAttached before use.
     */
    public final WeakReference<IVoiceChatMicApplyView> viewRef;
    public long lastUpdateTime;
    /**
     * Newest list from handleMicSeatState; it may be null, and the view then receives null as is.
     */
    public ArrayList<ApplyUser> applyUserList;


    // Pushes the latest apply list to the view, at most once every 300 ms
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (!checkViewAttached()) {
                return;
            }
            long now = System.currentTimeMillis();
            long delt = now - lastUpdateTime;
            // Example: last push at 1000, run at 1100 gives delt 100, so the task re-posts itself
            // 200 ms later; removing it first keeps a single pending copy.
            if (delt < 300) {
                ArkValue.gMainHandler.removeCallbacks(this);
                ArkValue.gMainHandler.postDelayed(this, 300 - delt);
                return;
            }
            lastUpdateTime = now;
            viewRef.get().updateMicApplyList(applyUserList);
        }
    };


    public VoiceChatMicApplyPresenterImpl(IVoiceChatMicApplyView view) {
        this.viewRef = new WeakReference<>(view);
        // Starting the clock at construction means meeting-state updates are deferred for the first
        // 300 ms.
        lastUpdateTime = System.currentTimeMillis();
    }


    @Override
    public void approveApply(ApplyUser applyuser, long sessionID) {
        MicSeatApi.acceptSeatApply(applyuser.lUid, sessionID, null);
    }

    @Override
    public void rejectApply(ApplyUser applyuser, long sessionID) {
        MicSeatApi.rejectSeatApply(applyuser.lUid, sessionID, null);
    }

    public final boolean checkViewAttached() {
        return (viewRef != null && viewRef.get() != null);
    }

    @IASlot(executorID = 2)
    public void onMeetingStatChange(MeetingStatHolder meetingStatHolder) {
        if (checkViewAttached()) {
            // Updates arriving while the dialog is hidden are dropped outright; updates within
            // 300 ms of the last push are deferred by refreshTask.
            if (!viewRef.get().isHide() && meetingStatHolder != null && meetingStatHolder.meetingStat != null) {
                // An empty or missing list is still pushed, as null, so the view clears its rows.
                if (FP.empty(meetingStatHolder.meetingStat.vApplyList)) {
                    L.info("voiceChatLive", "update apply mic list is null");
                    handleMicSeatState(null);
                    return;
                }
                handleMicSeatState(meetingStatHolder.meetingStat.vApplyList);
            }
        }

    }

    @IASlot(executorID = 1)
    public void onMicSeatActionFail(VoiceChatActionError rsp) {
        if (checkViewAttached() && rsp != null) {
            if (rsp.error != null) {
                // Timeouts get a fixed localized message; other errors show the server message,
                // and nothing is shown if that message is empty or error is null.
                if (rsp.error instanceof TimeoutError) {
                    ToastUtil3.show(ArkValue.gContext.getString(R.string.connect_timeout));
                } else {
                    if (!TextUtils.isEmpty(rsp.message)) {
                        ToastUtil3.show(rsp.message);
                    }
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onMicSeatActionSuccess(VoiceChatActionHolder rsp) {
        if (checkViewAttached() && rsp != null) {
            int action = rsp.request.action;
            // Only actions 5 and 6 are forwarded to the view; other successful actions are logged
            // and dropped.
            if(action == 5 || action == 6){
                viewRef.get().onActionSuccess(rsp);
            }else{
                L.info("voiceChatLive","not this action ignore");
            }
        }else{
            L.info("voiceChatLive","onMicSeatActionSuccess but view or rsp is null");
        }
    }

    private void handleMicSeatState(ArrayList<ApplyUser> seatStatus) {
        // The list swap and the re-post happen under one class lock; removing before posting
        // leaves at most one queued refreshTask, which then applies the 300 ms throttle.
        synchronized (VoiceChatMicApplyPresenterImpl.class) {
            applyUserList =  seatStatus;
            ArkValue.gMainHandler.removeCallbacks(refreshTask);
            ArkValue.gMainHandler.post(refreshTask);
        }
    }

}
