/*
 * Lets the user pick a reason from a server-supplied list and report the current video with it.
 * setUpVideoViewType, called after inflation, stores the UI type and video id, builds a string
 * adapter whose row layout depends on the UI type, wires item clicks and starts loading reasons.
 * Loading shows the spinner, then either the list or the empty view, depending on the response. A
 * click sends the report without waiting for its result, logs an event and notifies the dismiss
 * listener.
 */
package com.duowan.kiwi.videoview.report;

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
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.momentui.MomentUiWupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.DensityUtil;
import app.core.ServiceCenter2;

public class ReportVideoListView extends FrameLayout {
    public static final String TAG = "ReportVideoListView";

    public ListView mListView;
    public View mEmptyView;
    public View mLoadingView;

    /**
     * Lets the host close the panel after a reason has been chosen.
     */
    public interface ReportDismissClickListener {
        void onReportDismiss();
    }

    public ArrayAdapter<String> mAdapter;

    /**
     * Zero and any other value select different row layouts and event names.
     */
    public int mUiType;

    public ReportDismissClickListener mDismissClickListener;

    public long mVid;

    public ReportVideoListView(Context context) {
        super(context);
    }

    public ReportVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportVideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fires the report request with no response handling and shows the toast right away, so the
     * toast appears whether or not the request later succeeds.
     */
    public final void sendReport(final String sReason, final long lVid) {
        ReportMomentReq reportMomentReq = new ReportMomentReq();
        reportMomentReq.lVid = lVid;
        reportMomentReq.sReason = sReason;
        new MomentUiWupFunction.reportMoment(reportMomentReq).execute();

        ToastUtil.showToastResId(2131826620);
    }

    public final void loadReportReasons() {
        showLoading();
        fetchReportReasons();
    }

    /**
     * Requests reasons with report type 1. A missing or empty list and any error both end in the
     * empty view, while a non-empty list replaces the adapter contents.
     */
    public final void fetchReportReasons() {
        GetReportReasonReq reportReasonReq = new GetReportReasonReq();
        reportReasonReq.iReportType = 1;
        new MomentUiWupFunction.getReportReason(reportReasonReq) {
            @Override
            public void onResponse(GetReportReasonRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                if (rsp == null || FP.empty(rsp.vReason)) {
                    KLog.info(TAG, "getReportReason response is empty");
                    showEmptyView();
                    return;
                }
                // Clearing first keeps repeated loads from stacking duplicate reasons.
                mAdapter.clear();
                mAdapter.addAll(rsp.vReason);
                showListView();
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                KLog.info(TAG, "getReportReason response is error");
                showEmptyView();
            }
        }.execute();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mListView = (ListView) findViewById(2131299157);
        mEmptyView = findViewById(R.id.video_empty_layout);
        mLoadingView = findViewById(R.id.loading_layout);
    }

    public void setReportDismissClick(ReportDismissClickListener listener) {
        mDismissClickListener = listener;
    }

    /**
     * The parameter mVid shadows the field: this.mVid stores it, and the click handler reads the
     * parameter captured by the anonymous class.
     */
    public void setUpVideoViewType(int uiType, long mVid) {
        mUiType = uiType;
        this.mVid = mVid;
        mAdapter = new ArrayAdapter<>(getContext(), uiType == 0 ? 2131494650 : 2131494675,
                2131303747, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sReason = mAdapter.getItem(position);
                sendReport(sReason, mVid);
                // The first label is empty in portrait, so the reference path differs between
                // orientations.
                RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(DensityUtil.isPortrait() ? "" : "全屏视频播放器",
                        "播放设置按钮", "播放设置弹窗", "举报按钮");
                ServiceCenter2.getService(INewReportModule.class).eventWithRef(mUiType == 0 ?
                        "Click/Video-HP/Setting/ReportVideo/Report" :
                        "Click/Video-SP/Setting/ReportVideo/Report", refInfo);
                // The listener is optional; without one, the panel stays open after reporting.
                if (mDismissClickListener != null) {
                    mDismissClickListener.onReportDismiss();
                }
            }
        });
        loadReportReasons();
    }

    public void showEmptyView() {
        mListView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    public final void showListView() {
        mListView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    public final void showLoading() {
        mListView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }
}
