/*
 * Loads, reports and deletes the comment messages of one video for an IReportBarrageListView. The
 * paging state lives here. mNextBeginTime is the cursor sent with each list request, and it is
 * replaced by the server's lNextBeginTime after a non-empty page. mIsLoading drops overlapping
 * loads until the main-thread callback clears it. The view starts the first load with
 * loadBarrageData(1), and later pages come through loadMoreData, which checks the view's
 * increasable flag first. Network results pass through private helpers into DataCallback objects,
 * and the view's adapter is changed after a successful report or delete.
 */
package com.duowan.kiwi.videoview.report;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ComplainVideoMessageReq;
import com.duowan.HUYA.ComplainVideoMessageRsp;
import com.duowan.HUYA.DeleteVideoMessageReq;
import com.duowan.HUYA.DeleteVideoMessageRsp;
import com.duowan.HUYA.GetVideoMessageListRsp;
import com.duowan.HUYA.GetVideoMessageReq;
import com.duowan.HUYA.VideoMessage;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import core.AppUtils;
import app.core.ListUtils;

public class ReportBarragePresenter {

    /**
     * Receives list inserts, empty-state changes and increasable changes; on delete its adapter is
     * edited directly.
     */
    public IReportBarrageListView mView;

    /**
     * Begin-time cursor for the next list request; it starts from the constructor value and
     * advances only when a response carries messages.
     */
    public long mNextBeginTime;

    public long mVideoId;

    /**
     * Set before a list request and cleared in the posted runnable on both success and error, so a
     * second loadBarrageData call in between returns without sending a request.
     */
    public boolean mIsLoading;

    public ReportBarragePresenter(IReportBarrageListView view, long videoId, long nextBeginTime) {
        mView = view;
        mNextBeginTime = nextBeginTime;
        mVideoId = videoId;
    }

    /**
     * Wraps the item's message in a complaint request and forwards the outcome to callback; every
     * failure is reported as error code 0 with an empty message, so callers cannot tell failure
     * kinds apart.
     */
    private void complainVideoMessage(@NonNull final ReportBarrageAdapter.BarrageItem barrageItem,
                                      final DataCallback<ComplainVideoMessageRsp> callback) {
        ComplainVideoMessageReq complainVideoMessageReq = new ComplainVideoMessageReq();
        complainVideoMessageReq.tMessage = barrageItem.message;
        new GameLiveWupFunction.complainVideoMessage(complainVideoMessageReq) {
            @Override
            public void onResponse(ComplainVideoMessageRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportBarragePresenter", "complainVideoMessage onResponse %s:", rsp.toString());
                }
                callback.onResponseInner(rsp, isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                callback.onErrorInner(0, "", isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportBarragePresenter", "error %s:", e.toString());
                }
            }
        }.execute();
    }

    /**
     * Sends one page request for video vid starting at beginTime, passing isBackFind through as
     * iIsBackFind (the view uses 1 for the first load and loadMoreData uses 0); errors reach the
     * callback as code 0 with empty text.
     */
    private void requestData(long vid, long beginTime, final int isBackFind, final DataCallback<GetVideoMessageListRsp> callback) {
        GetVideoMessageReq getVideoMessageReq = new GetVideoMessageReq();
        getVideoMessageReq.lVideoId = vid;
        getVideoMessageReq.lBeginTime = beginTime;
        getVideoMessageReq.iIsBackFind = isBackFind;
        new GameLiveWupFunction.getVideoMessage(getVideoMessageReq) {
            @Override
            public void onResponse(GetVideoMessageListRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportBarragePresenter", "requestData onResponse %s:", rsp.toString());
                }
                callback.onResponseInner(rsp, isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                callback.onErrorInner(0, "", isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportBarragePresenter", "error %s:", e.toString());
                }
            }
        }.execute();
    }

    /**
     * Deletes one message on the server and, on success, removes the row at position from the
     * adapter; the position is the one captured when the dialog was confirmed, so it must still
     * match that row when the response arrives.
     */
    public void deleteMessage(final ReportBarrageAdapter.BarrageItem barrage, final int position) {
        // Without a network, a toast is shown and no request is sent.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(2131821497);
            return;
        }
        DeleteVideoMessageReq deleteVideoMessageReq = new DeleteVideoMessageReq();
        deleteVideoMessageReq.lVideoId = mVideoId;
        ArrayList<VideoMessage> arrayList = new ArrayList<>();
        // The request takes a list, which here holds only the one message.
        ListUtils.add(arrayList, barrage.message);
        deleteVideoMessageReq.vVideoMessages = arrayList;
        new GameLiveWupFunction.DeleteVideoMessage(deleteVideoMessageReq) {
            @Override
            public void onResponse(DeleteVideoMessageRsp deleteVideoMessageRsp, boolean fromCache) {
                super.onResponse(deleteVideoMessageRsp, fromCache);
                KLog.info("ReportBarragePresenter", "deleteVideoMessage success,vid:%s,message id:%s", mVideoId, barrage.message.lMessageId);
                mView.getAdapter().deleteItem(position);
                // Once the last row is gone, the empty view replaces the list; showEmptyView also
                // refuses to switch while rows remain.
                if (mView.getAdapter().getItemCount() == 0) {
                    mView.showEmptyView();
                }
                // The server's message, if any, is shown as a toast.
                if (!FP.empty(deleteVideoMessageRsp.sMsg)) {
                    ToastUtil.showToast(deleteVideoMessageRsp.sMsg);
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.error("ReportBarragePresenter", "deleteVideoMessage error,vid:%s,message id:%s", mVideoId, barrage.message.lMessageId);
                WupError wupError = AppUtils.getWupError(e);
                // A failure that yields no WUP error shows no toast; only the log line above
                // records it.
                if (wupError == null) {
                    return;
                }
                DeleteVideoMessageRsp deleteVideoMessageRsp = new DeleteVideoMessageRsp();
                // The error body is decoded as a DeleteVideoMessageRsp so that the server's reason
                // text can be shown.
                WupHelper.parseJce(wupError.mResponse.toByteArray(), deleteVideoMessageRsp);
                ToastUtil.showToast(deleteVideoMessageRsp.sMsg);
            }
        }.execute();
    }

    /**
     * Fetches one page from mNextBeginTime. A non-empty page is inserted, moves the cursor and
     * enables further paging. An empty page or a null response shows the empty view (only when the
     * adapter has no rows) and disables paging. An error shows the empty view but leaves the
     * increasable flag unchanged.
     */
    public void loadBarrageData(final int isBackFind) {
        if (mIsLoading) {
            if (ArkValue.debuggable()) {
                KLog.debug("ReportBarragePresenter", "getBarrageData is loading");
            }
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug("ReportBarragePresenter", "getBarrageData is vid %s", mVideoId);
        }
        mIsLoading = true;
        requestData(mVideoId, mNextBeginTime, isBackFind, new DataCallback<GetVideoMessageListRsp>() {
            @Override
            public void onError(@NonNull CallbackError errorInfo) {
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportBarragePresenter", "getBarrageData is errorCode :%s  :%s", errorInfo.getErrorCode(), errorInfo.getException());
                }
                // The reset of mIsLoading is posted together with the UI change, so the guard
                // stays set until the view has been updated.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.showEmptyView();
                        mIsLoading = false;
                    }
                });
            }

            @Override
            public void onResponse(final GetVideoMessageListRsp response, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a response with 20 messages and lNextBeginTime 5000 sets the
                        // cursor to 5000 for the next call, while an empty vVideoMessages keeps
                        // the old cursor.
                        if (response != null && !FP.empty(response.vVideoMessages)) {
                            mNextBeginTime = response.lNextBeginTime;
                            mView.insertMessage(response.vVideoMessages);
                            mView.setIncreasable(true);
                        } else {
                            mView.showEmptyView();
                            mView.setIncreasable(false);
                            if (ArkValue.debuggable()) {
                                KLog.debug("ReportBarragePresenter", "getBarrageData is empty %s");
                            }
                        }
                        mIsLoading = false;
                    }
                });
            }

            // Asks the callback framework to deliver on the main thread; the runnables above also
            // post to the main thread.
            @Override
            public boolean shouldDeliverOnMainThread() {
                return true;
            }
        }
        );
    }

    /**
     * Reads the flag from the view instead of keeping its own copy, so setIncreasable(false) after
     * an empty page stops further page loads from scrolling.
     */
    public void loadMoreData() {
        if (!mView.getIncreasable()) {
            if (ArkValue.debuggable()) {
                KLog.debug("ReportBarragePresenter", "getLoadMoreData is not Increasable");
            }
            return;
        }
        loadBarrageData(0);
    }

    /**
     * Sends a complaint for the item. On success, the item is marked reported and its row at pos
     * is refreshed on the main thread. On failure, only a toast appears and no state changes.
     */
    public void reportMessage(final ReportBarrageAdapter.BarrageItem reportUserBarrageVO, final int pos) {
        complainVideoMessage(reportUserBarrageVO, new DataCallback<ComplainVideoMessageRsp>() {
            @Override
            public void onError(@NonNull CallbackError errorInfo) {
                ToastUtil.showToastResId(2131825611);
            }

            @Override
            public void onResponse(ComplainVideoMessageRsp response, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        reportUserBarrageVO.markReported();
                        mView.updateAdapterItem(pos);
                        ToastUtil.showToastResId(2131826620);
                    }
                });
            }
        });
    }
}
