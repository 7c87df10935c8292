/*
 * Lays out the multi-stream choice as an embedded settings section using plain list adapters
 * rather than recycler views. The group list is always hidden, and the line list is always shown
 * once lines are supplied. show() only makes the view visible and dismiss() does nothing, so the
 * panel stays on screen. Line and rate picks are reported as click events carrying only the line
 * or rate id.
 */
package com.duowan.kiwi.live.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.panel.adapter.MultiBaseAdapter;
import com.duowan.kiwi.live.panel.adapter.MultiGroupAdapter;
import com.duowan.kiwi.live.panel.adapter.MultiLineAdapter;
import com.duowan.kiwi.live.panel.adapter.MultiRateAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.MultiLineInfo;
import app.core.MultiStreamInfo3;
import app.core.ServiceCenter2;

/**
 * Multi-stream setting panel
 */
public class MultiStreamSettingPanel extends BaseMultiStreamPanel {
    public static final String TAG = "MultiStreamSettingPanel";

    public MultiStreamSettingPanel(Context context) {
        super(context);
    }

    public MultiStreamSettingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStreamSettingPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public MultiBaseAdapter<MultiStreamInfo3> createGroupAdapter() {
        return new MultiGroupAdapter(getContext());
    }

    @Override
    public MultiBaseAdapter<MultiLineInfo> createLineAdapter() {
        return new MultiLineAdapter(getContext(), R.layout.video_multi_line_view);
    }

    @Override
    public MultiBaseAdapter<MultiBitrateInfo> createRateAdapter() {
        return new MultiRateAdapter(getContext(), R.layout.video_rate_view);
    }

    /**
     * Left empty so the settings section is never hidden by a dismiss call.
     */
    @Override
    public void dismiss() {
        // intentionally empty
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_multi_stream_panel_setting;
    }


    @Override
    public void reportLine(long cdnId, long lineId) {
        ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/Setting/LineN", String.valueOf(lineId));
    }

    @Override
    public void reportRate(long cdnId, long rateId) {
        ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/Setting/Definition", String.valueOf(rateId));
    }

    @Override
    public void show() {
            this.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyLine() {
        KLog.info(TAG, "empty line list");
        mLineLayout.setVisibility(View.GONE);
        mRateLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateGroupList(List<MultiStreamInfo3> multiStreamInfos, long defaultGroupId) {
        /**
         * Setting panel doesn't have stream group list
         */
        this.mGroupLayout.setVisibility(View.GONE);
    }


    @Override
    public MultiLineInfo updateLineList(@NotNull List<MultiLineInfo> liveLines, int defaultIndex) {
        this.mLineLayout.setVisibility(View.VISIBLE);
        return super.updateLineList(liveLines, defaultIndex);
    }
}
