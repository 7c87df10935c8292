/*
 * Immersive-mode panel for switching stream line and clarity. It gives the base panel list
 * adapters, hides the group row, and swaps two empty views against the rate row. Line and clarity
 * switches are sent as click events whose properties carry the screen orientation, anchor uid,
 * game id, and the old and new values. A gesture detector on the content view claims touches so
 * the panel handles them.
 */
package com.duowan.kiwi.live.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.panel.adapter.MultiBaseAdapter;
import com.duowan.kiwi.live.panel.adapter.MultiGroupAdapter;
import com.duowan.kiwi.live.panel.adapter.MultiLineAdapter;
import com.duowan.kiwi.live.panel.adapter.MultiRateAdapter;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.MapUtils;
import app.core.MultiLineInfo;
import app.core.MultiStreamInfo3;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

/**
 * @description: 沉浸式多清晰度切换面板
 */
public class ImmerseMultiStreamPanel extends BaseMultiStreamPanel implements GestureDetector.OnGestureListener {
    public static final String TAG = "ImmerseMultiStreamPanel";
    public View mContainer;
    public View mEmptyView;
    /**
     * Second empty-state view, shown and hidden together with mEmptyView.
     */
    public View mEmptyLineView;
    public GestureDetector mGesture;


    public ImmerseMultiStreamPanel(Context context) {
        super(context);
    }

    public ImmerseMultiStreamPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImmerseMultiStreamPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public MultiBaseAdapter<MultiStreamInfo3> createGroupAdapter() {
        return new MultiGroupAdapter(getContext());
    }

    @Override
    public MultiBaseAdapter<MultiLineInfo> createLineAdapter() {
        // The line and rate adapters reuse the same row layout, so both lists share one item
        // style.
        return new MultiLineAdapter(getContext(), R.layout.item_live_immerse_multi_line);
    }

    @Override
    public MultiBaseAdapter<MultiBitrateInfo> createRateAdapter() {
        return new MultiRateAdapter(getContext(), R.layout.item_live_immerse_multi_line);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_live_play_immerse_multi_stream_panel;
    }

    @Override
    public void initViews(Context context, AttributeSet attrs) {
        super.initViews(context, attrs);

        mContainer = findViewById(R.id.content);
        mEmptyView = findViewById(R.id.empty_view);
        mEmptyLineView = findViewById(R.id.empty_line_view);
        // The listener reads mGesture at touch time, so creating the detector after registering
        // the listener works. Because onDown returns true, the content view claims the whole touch
        // sequence.
        mContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGesture.onTouchEvent(event);
            }
        });

        mGesture = new GestureDetector(getContext(), this);
    }

    @Override
    public void reportLine(long oldLineID, long newLineID) {
        HashMap<String, String> properties = new HashMap<>();

        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // Orientation is read when the report is built, so it reflects the screen at the moment of
        // the switch.
        MapUtils.put(properties, "screen_type", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
        MapUtils.put(properties, "anchor_uid", String.valueOf(liveInfo.getPresenterUid()));
        MapUtils.put(properties, "game_id", String.valueOf(liveInfo.getGameId()));
        MapUtils.put(properties, "front_line", String.valueOf(oldLineID));
        MapUtils.put(properties, "switch_line", String.valueOf(newLineID));
        KLog.info(TAG, "reportLine(%s, %s)", oldLineID, newLineID);

        ServiceCenter2.getService(IReportModule.class).
                eventWithProps("usr/click/liveroom/live_line", properties);
    }

    @Override
    public void reportRate(long oldRate, long newRate) {
        HashMap<String, String> properties = new HashMap<>();

        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        MapUtils.put(properties, "screen_type", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
        MapUtils.put(properties, "anchor_uid", String.valueOf(liveInfo.getPresenterUid()));
        MapUtils.put(properties, "game_id", String.valueOf(liveInfo.getGameId()));
        MapUtils.put(properties, "front_quality", String.valueOf(oldRate));
        MapUtils.put(properties, "switch_quality", String.valueOf(newRate));
        KLog.info(TAG, "reportRate(%s, %s)", oldRate, newRate);

        ServiceCenter2.getService(IReportModule.class).
                eventWithProps("usr/click/liveroom/live_quality", properties);
    }

    /**
     * When there are no lines, both empty views appear and the rate row is hidden.
     */
    @Override
    public void showEmptyLine() {
        mEmptyView.setVisibility(VISIBLE);
        mEmptyLineView.setVisibility(VISIBLE);
        mRateLayout.setVisibility(GONE);
    }

    @Override
    public void showLineAndRate(MultiStreamInfo3 item) {
        super.showLineAndRate(item);
        mEmptyView.setVisibility(GONE);
        mEmptyLineView.setVisibility(GONE);
    }

    @Override
    public void updateGroupList(List<MultiStreamInfo3> groupInfos, long selectGroupId) {
        mGroupLayout.setVisibility(GONE);
    }

    @Override
    public void updateLineInfo(List<MultiStreamInfo3> lines, MultiStreamInfo3 current) {
        super.updateLineInfo(lines, current);
    }

    @Override
    public void onClickRateItem(@NotNull MultiBitrateInfo currentItem) {
        super.onClickRateItem(currentItem);
    }

    /**
     * Down, tap and scroll return true to consume the event, fling returns false, and long press
     * and show press do nothing.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    /**
     * No animation runs on show or dismiss.
     */
    @Override
    public void show() {
    }

    @Override
    public void dismiss() {
    }
}
