/*
 * Pages the barrage messages of one video from the server into the view, and sends delete and
 * complain requests for single messages. beginTime works as a paging cursor, advanced to each
 * response's next begin time, while loading blocks a second list fetch until the current one
 * finishes. loadMoreData keeps paging only while the view says more data remains. Results go back
 * through IReportBarrageListView and its adapter, using the items and positions handed over by the
 * adapter's listeners.
 */
package com.duowan.kiwi.videocontroller.report;

import android.view.View;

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
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.AppUtils3;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.ListUtils;

public class ReportBarragePresenter {

    /**
     * Cursor for the next page: it starts at the constructor value and becomes lNextBeginTime
     * after each non-empty page.
     */
    public long beginTime;
    public IReportBarrageListView listView;
    /**
     * Set before a list request and cleared on both its success and error paths.
     */
    public boolean loading;
    public long videoId;

    public ReportBarragePresenter(IReportBarrageListView listView , long videoId , long beginTime) {
        this.listView = listView;
        this.beginTime = beginTime;
        this.videoId = videoId;
    }

    /**
     * Wraps the list request and passes BackFind into iIsBackFind as given. Errors reach the
     * callback with code 0 and an empty message, so the cause appears only in the debug log.
     */
    private void requestData(long vid, long beginTime, final int BackFind, @NonNull final DataCallback<GetVideoMessageListRsp> dataCallback) {
        GetVideoMessageReq req = new GetVideoMessageReq();
        req.lVideoId = vid;
        req.lBeginTime = beginTime;
        req.iIsBackFind = BackFind;
        new GameLiveWupFunction.getVideoMessage(req) {
            @Override
            public void onResponse(GetVideoMessageListRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportBarragePresenter", "requestData onResponse %s:", response.toString());
                }
                dataCallback.onResponseInner(response, isFromCache);
            }

            @Override
            public void onError(final DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                dataCallback.onErrorInner(0, "", isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportBarragePresenter", "error %s:", error.toString());
                }
            }
        }.execute();
    }

    /**
     * Sends the item's whole message object as the complaint; errors are forwarded the same way as
     * in requestData.
     */
    private void complainVideoMessage(@NonNull ReportBarrageAdapter.ReportBarrageItem entity , @NonNull final DataCallback<ComplainVideoMessageRsp> dataCallback) {
        ComplainVideoMessageReq req = new ComplainVideoMessageReq();
        req.tMessage = entity.message;
        new GameLiveWupFunction.complainVideoMessage(req) {
            @Override
            public void onResponse(ComplainVideoMessageRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportBarragePresenter", "complainVideoMessage onResponse %s:", response.toString());
                }
                dataCallback.onResponseInner(response, isFromCache);
            }

            @Override
            public void onError(final DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                dataCallback.onErrorInner(0, "", isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportBarragePresenter", "error %s:", error.toString());
                }
            }
        }.execute();
    }

    /**
     * 删除接口调用，删除成功后，页面上也需要隐藏这条数据
     *
     * @param vo
     * @param position
     */
    public void deleteMessage(final ReportBarrageAdapter.ReportBarrageItem vo, final int position) {
        // Offline attempts stop here with a toast and send no request.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.hyvc_no_network);
            return;
        }
        DeleteVideoMessageReq req = new DeleteVideoMessageReq();
        req.lVideoId = videoId;
        // The request takes a list, and only this one message goes in it.
        ArrayList<VideoMessage> l = new ArrayList<>();
        ListUtils.add(l, vo.message);
        req.vVideoMessages = l;
        new GameLiveWupFunction.DeleteVideoMessage(req) {
            @Override
            public void onResponse(DeleteVideoMessageRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info("ReportBarragePresenter", "deleteVideoMessage success,vid:%s,message id:%s", videoId, vo.message.lMessageId);
                // Removes the row by the position captured when it was bound, not by message id.
                listView.getAdapter().deleteItem(position);//根据本地缓存的
                // Removing the last row switches to the empty view.
                if (listView.getAdapter().getItemCount() == 0) {
                    listView.showEmptyView();
                }
                if (!FP.empty(response.sMsg)) {
                    ToastUtil.showToast(response.sMsg);
                }
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.error("ReportBarragePresenter", "deleteVideoMessage error,vid:%s,message id:%s", videoId, vo.message.lMessageId);
                //强转时需要判空
                WupError wupError = AppUtils3.getWupError(error);
                if (wupError == null) {
                    return;
                }
                DeleteVideoMessageRsp rsp = new DeleteVideoMessageRsp();
                WupHelper.parseJce(wupError.mResponse.toByteArray(), rsp);
                ToastUtil.showToast(rsp.sMsg);
            }
        }.execute();
    }


    /**
     * 加载接口
     *
     * @param totalBackFind
     */
    public void loadBarrageData(int totalBackFind) {
        // Only one list request runs at a time; a call made while loading is dropped, not queued.
        if (loading) {
            if (ArkValue.debuggable()) {
                KLog.debug("ReportBarragePresenter", "getBarrageData is loading");
            }
            return;
        }
        final int BackFind = totalBackFind;
        if (ArkValue.debuggable()) {
            KLog.debug("ReportBarragePresenter", "getBarrageData is vid %s", videoId);
        }
        loading = true;
        requestData(videoId, beginTime, BackFind, new DataCallback<GetVideoMessageListRsp>() {

            @Override
            public void onError(@NonNull CallbackError callbackError) {
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportBarragePresenter", "getBarrageData is errorCode :%s  :%s", callbackError.getErrorCode(), callbackError.getException());
                }
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error shows the empty view whether or not earlier pages filled the
                        // list.
                        listView.showEmptyView();
                        loading = false;
                    }
                });
            }

            @Override
            public void onResponse(final GetVideoMessageListRsp response, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any non-empty page keeps paging open, and only a null or empty reply
                        // closes it. Example: page one returns 20 messages with next begin time T,
                        // so beginTime becomes T and the next loadMoreData asks from T; if that
                        // reply is empty, hasMore turns false and the empty view is shown.
                        if (response != null && !FP.empty(response.vVideoMessages)) {
                            beginTime = response.lNextBeginTime;
                            listView.insertMessage(response.vVideoMessages);
                            listView.setHasMore(true);
                        } else {
                            listView.showEmptyView();  // 数据为空，视图展示占位图
                            listView.setHasMore(false);
                            if (ArkValue.debuggable()) {
                                KLog.debug("ReportBarragePresenter", "getBarrageData is empty %s");
                            }
                        }
                        loading = false;
                    }
                });

            }

            @Override
            public boolean shouldDeliverOnMainThread() {
                return true;
            }
        });
    }

    public void loadMoreData() {
        if (!listView.hasMore()) {
            if (ArkValue.debuggable()) {
                KLog.debug("ReportBarragePresenter", "getLoadMoreData is not Increasable");
            }
            return;
        }
        // Later pages always send a back-find value of 0, whatever the first load used.
        loadBarrageData(0);
    }


    public void complainMessage(final ReportBarrageAdapter.ReportBarrageItem reportUserBarrageVO, final int pos) {
        complainVideoMessage(reportUserBarrageVO, new DataCallback<ComplainVideoMessageRsp>() {
            @Override
            public void onError(@NonNull CallbackError callbackError) {
                // A failure only shows a toast, and the item keeps its selected state.
                ToastUtil.showToastResId(R.string.hyvc_report_failed);
            }

            @Override
            public void onResponse(ComplainVideoMessageRsp data, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The item is marked reported before its row is updated, so the rebind
                        // shows the reported state.
                        reportUserBarrageVO.markReported();
                        listView.updateAdapterItem(pos);
                        ToastUtil.showToastResId(R.string.hyvc_report_success);
                    }
                });
            }
        });
    }


    /**
     * Logs the report click with the panel's ref info, the video id, the trace id and post from
     * reportInfoData, and a label built from the message text. It sends no complaint itself.
     */
    public void reportBarrageClick(ReportBarrageAdapter.ReportBarrageItem vo, View view, ReportInfoData reportInfoData) {
        HashMap<String, String> params = new HashMap<>();

        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(view, "设置和分享面板");
        MapUtils.put(params, "set_item", "举报");
        MapUtils.put(params, "vid", String.valueOf(videoId));
        MapUtils.put(params, "trace_id", reportInfoData.getTraceid());
        MapUtils.put(params, "label", "举报弹幕_" + vo.message.sContent);
        MapUtils.put(params, "post", String.valueOf(reportInfoData.getPost()));
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/setting_share_panel", refInfo, params);
    }
}
