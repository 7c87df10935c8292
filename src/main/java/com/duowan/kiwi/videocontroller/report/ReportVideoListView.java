/*
 * Shows a list of video report reasons fetched from the server and files a report for the one
 * picked. setUpVideoViewType picks the row layout from uiType, installs an empty ArrayAdapter and
 * a click handler, then starts the fetch behind the loading view. The response or error is handled
 * on the main thread, where it either fills the adapter or falls back to the empty view. A click
 * sends an analytics event and a ReportMoment request for the stored vid, logs a click event that
 * depends on orientation, and calls the dismiss listener if one is set. setReportInfo must run
 * before any click, because submitReport reads the report data without a null check.
 */
package com.duowan.kiwi.videocontroller.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.duowan.HUYA.GetReportReasonReq;
import com.duowan.HUYA.GetReportReasonRsp;
import com.duowan.HUYA.ReportMomentReq;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.momentui.MomentUiWupFunction;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.DensityUtil2;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class ReportVideoListView extends FrameLayout {
    public static final String TAG = "ReportVideoListView";

    public ListView mListView;
    public ArrayAdapter<String> mAdapter;
    public View mEmptyView;
    public View mLoadingView;
    public long mVid;
    /**
     * 0 selects the portrait row layout and the HP click event id; any other value selects the
     * landscape layout and the SP event id.
     */
    public int mUiType;

    public ReportDismissClickListener mDismissClickListener;

    public ReportInfoData mReportInfoData;

    public interface ReportDismissClickListener {
        void onReportDismiss();
    }

    public ReportVideoListView(Context context) {
        super(context);
    }

    public ReportVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportVideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist in the inflated layout; each show method makes one of the three
        // views visible and hides the other two.
        mListView = (ListView) findViewById(R.id.lv_report_content_layout);
        mEmptyView = findViewById(R.id.barrage_empty_view);
        mLoadingView = findViewById(R.id.barrage_loading_view);
    }

    public final void showListView() {
        mListView.setVisibility(VISIBLE);
        mEmptyView.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
    }

    public void showEmptyView() {
        mListView.setVisibility(GONE);
        mEmptyView.setVisibility(VISIBLE);
        mLoadingView.setVisibility(GONE);
    }

    public final void showLoadingView() {
        mListView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mLoadingView.setVisibility(VISIBLE);
    }

    public void setReportDismissClick(ReportDismissClickListener dismissClickListener) {
        mDismissClickListener = dismissClickListener;
    }

    /**
     * Must run after inflation because it uses mListView. It starts the reason request at once, so
     * the list first shows the loading view.
     */
    public void setUpVideoViewType(int uiType, long vid) {
        mUiType = uiType;
        mVid = vid;
        int layoutId = R.layout.ryc_report_reason_item;
        if (uiType != 0) {
            layoutId = R.layout.ryc_report_reason_item_landscape;
        }
        // Starts empty; rows arrive only from the reason response.
        mAdapter = new ArrayAdapter<>(getContext(), layoutId, R.id.tv_content_text, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's text is both the reason sent to the server and part of the
                // analytics label.
                String sReason = mAdapter.getItem(position);

                submitReport(view, sReason, mVid);

                // The ref page name is empty in portrait and the full-screen player name
                // otherwise, while the event id below follows mUiType, so the two choices are made
                // independently.
                RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(DensityUtil2.isPortrait() ? "" : "全屏视频播放器", "播放设置按钮", "播放设置弹窗", "举报按钮");
                if (mUiType == 0) { // 区分横竖屏事件id
                    ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/Video-HP/Setting/ReportVideo/Report", refInfo);
                } else {
                    ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/Video-SP/Setting/ReportVideo/Report", refInfo);
                }

                // The panel is dismissed right after sending, without waiting for the server
                // reply.
                if (mDismissClickListener != null) {
                    mDismissClickListener.onReportDismiss();
                }
            }
        });
        refreshReasons();
    }

    public final void submitReport(View view, String sReason, long lVid) {
        Map<String, String> extra = new HashMap<>();

        // The analytics vid comes from mVid while the request uses lVid; the only caller passes
        // mVid for both.
        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(view, "设置和分享面板");
        MapUtils.put(extra, "set_item", "举报");
        MapUtils.put(extra, "vid", String.valueOf(mVid));
        MapUtils.put(extra, "trace_id", mReportInfoData.getTraceid());
        MapUtils.put(extra, "label", "举报视频_" + sReason);
        MapUtils.put(extra, "post", String.valueOf(mReportInfoData.getPost()));
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/setting_share_panel", refInfo, extra);

        ReportMomentReq req = new ReportMomentReq();
        req.lVid = lVid;
        req.sReason = sReason;
        Map<String, String> extraData = new HashMap<>();
        // The metrics map carries the string from mReportInfoData.toJson() under a single key.
        MapUtils.put(extraData, "reportInfo", mReportInfoData.toJson());
        req.mpReportMetrics = extraData;
        // Executed without a response handler, so the toast below shows whether or not the report
        // succeeds.
        new MomentUiWupFunction.reportMoment(req).execute();

        ToastUtil.showToastResId(R.string.kiwi_video_report_toast_text);
    }

    public final void refreshReasons() {
        showLoadingView();
        requestReportReasons();
    }

    public final void requestReportReasons() {
        GetReportReasonReq req = new GetReportReasonReq();
        req.iReportType = 1;
        MomentUiWupFunction.getReportReason getReportReason = new MomentUiWupFunction.getReportReason(req) {
            @Override
            public void onResponse(final GetReportReasonRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);

                // Adapter and visibility changes are moved to the main thread, where Android
                // requires view updates to happen.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null response or an empty reason list shows the empty view and leaves
                        // any earlier rows in the adapter.
                        if (response == null || FP.empty(response.vReason)) {
                            KLog.info(TAG, "getReportReason response is empty");
                            showEmptyView();
                            return;
                        }

                        // Clearing first means a repeated refresh replaces the reasons instead of
                        // appending to them.
                        mAdapter.clear();
                        mAdapter.addAll(response.vReason);
                        showListView();
                    }
                });
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);

                // An error also ends in the empty view, so on screen it looks the same as an empty
                // reason list.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info(TAG, "getReportReason response is error");
                        showEmptyView();
                    }
                });
            }
        };

        getReportReason.execute();
    }

    public void setReportInfo(ReportInfoData data) {
        mReportInfoData = data;
    }
}
