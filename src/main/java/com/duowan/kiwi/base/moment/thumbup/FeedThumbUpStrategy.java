/*
 * Drives the like and unlike of a moment for a bound ThumbUpButton. favorMoment changes the button
 * at once, then sends the request through the IMomentModule service with the button's current
 * favor count. On error it reverts the button on the main thread and shows a toast. The locked
 * flag blocks a second request while one is pending, and both callback paths clear it. setMomId
 * and bindThumbUpBtn must be called first; while momId is still -1, a call is only logged.
 */
package com.duowan.kiwi.base.moment.thumbup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.FavorMomentRsp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.common.constants.IMomentReportInfo;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.dallevex.mtp.utils.FP;

import app.core.FeedBaseStrategy;
import app.core.ServiceCenter2;

public class FeedThumbUpStrategy extends FeedBaseStrategy implements IMomentReportInfo {
    public long momId = -1;
    public ReportInfoData reportInfoData;
    public ThumbUpButton thumbUpButton;
    /**
     * True from when a request is sent until its callback runs on the main thread.
     */
    public boolean locked = false;

    /**
     * Returns the value it sets, so callers can use it inline.
     */
    public static boolean setLocked(FeedThumbUpStrategy strategy, boolean locked) {
        strategy.locked = locked;
        return locked;
    }

    public static ThumbUpButton getThumbUpButton(FeedThumbUpStrategy strategy) {
        return strategy.thumbUpButton;
    }

    @Override
    public void bindThumbUpBtn(ThumbUpButton thumbUpButton) {
        this.thumbUpButton = thumbUpButton;
    }

    @Override
    public void cancelLike() {
        favorMoment(0);
    }

    /**
     * The checks run in order: the default momId -1 and a pending request both return without
     * changing anything. The button is updated before the request so the user sees the result at
     * once, and getFavorCount is read after that update.
     */
    public final void favorMoment(final int op) {
        if (momId == -1) {
            KLog.info("FeedThumbUpStrategy", "mMomId is default");
            return;
        }
        if (locked) {
            KLog.info("FeedThumbUpStrategy", "call favorMoment(%d) but isLock", op);
            return;
        }
        locked = true;
        if (op == 1) {
            thumbUpButton.updateToLike();
        } else {
            thumbUpButton.updateToDefault();
        }
        int curFavorCount = thumbUpButton.getFavorCount();
        ServiceCenter2.getService(IMomentModule.class).favorMoment(momId, op, curFavorCount, reportInfoData,
                new DataCallback<FavorMomentRsp>() {
                    @Override
                    public void onError(@NonNull CallbackError callbackError) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reverts the early update: a failed like goes back to default and
                                // a failed unlike back to liked.
                                if (op == 1) {
                                    getThumbUpButton(FeedThumbUpStrategy.this).updateToDefault();
                                } else {
                                    getThumbUpButton(FeedThumbUpStrategy.this).updateToLike();
                                }
                                setLocked(FeedThumbUpStrategy.this,false);
                                if (FP.empty(callbackError.getException())){
                                    ToastUtil.showToastResId(2131826180);
                                } else {
                                    ToastUtil.showToast(callbackError.getException());
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(final FavorMomentRsp rsp, Object o) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the button keeps its new state; the server message is
                                // shown only when it is non-empty.
                                if (rsp != null && !FP.empty(rsp.sMsg)) {
                                    ToastUtil.showToast(rsp.sMsg);
                                }
                                setLocked(FeedThumbUpStrategy.this,false);
                            }
                        });
                    }
                });
    }

    @Nullable
    public ReportInfoData getReportInfoData() {
        return reportInfoData;
    }

    @Override
    public void like(){
        favorMoment(1);
    }

    @Override
    public void setClickAction(String pLikeMethod) {
        if (reportInfoData != null){
            reportInfoData.setLike_method(pLikeMethod);
        }
    }

    /**
     * Also copies the video id into mVid, a field of FeedBaseStrategy; a null argument clears
     * reportInfoData but leaves mVid as it was.
     */
    public void setReportInfoData(ReportInfoData reportInfoData) {
        this.reportInfoData = reportInfoData;
        if (reportInfoData != null){
            this.mVid = reportInfoData.getVid();
        }
    }

    @Override
    public void setMomId(long momId) {
        this.momId = momId;
    }
}
