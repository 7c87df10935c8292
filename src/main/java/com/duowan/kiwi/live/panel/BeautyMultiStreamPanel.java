/*
 * Portrait beauty-live panel for switching stream line and clarity. It gives the base portrait
 * panel its RecyclerView adapters and its own layout, hides the group row, and swaps an empty view
 * against the rate row. A gesture detector on the content view claims touches on the panel. A
 * clarity click schedules a click report 10 seconds later, and a later clarity click or a line
 * update cancels that pending report.
 */
package com.duowan.kiwi.live.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.panel.recyclerview.BasePortraitMultiStreamPanel;
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiBaseRecyclerViewAdapter;
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiGroupRecyclerViewAdapter;
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiLineRecyclerViewAdapter;
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiRateRecyclerViewAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.MultiLineInfo;
import app.core.MultiStreamInfo3;
import app.core.ServiceCenter2;

/**
 * @description: 颜值直播切线面板
 */
public class BeautyMultiStreamPanel extends BasePortraitMultiStreamPanel implements GestureDetector.OnGestureListener {

    public static final String TAG = BeautyMultiStreamPanel.class.getSimpleName();
    public View mContainer;
    public View mEmptyView;
    /**
     * Created after the touch listener is registered in initViews, which works because the
     * listener reads this field only when a touch arrives.
     */
    public GestureDetector mGesture;

    // 上报清晰度切换点击事件
    public Runnable mReportTask = () ->
            ServiceCenter2.getService(IReportModule.class).
                    event("usr/click/definitionswitchers/yanzhilive");

    public BeautyMultiStreamPanel(Context context) {
        super(context);
    }

    public BeautyMultiStreamPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyMultiStreamPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public MultiBaseRecyclerViewAdapter<MultiStreamInfo3, MultiGroupRecyclerViewAdapter.ViewHolder> createGroupAdapter() {
        return new MultiGroupRecyclerViewAdapter(getContext());
    }

    @Override
    public MultiBaseRecyclerViewAdapter<MultiLineInfo, MultiLineRecyclerViewAdapter.ViewHolder> createLineAdapter() {
        return new MultiLineRecyclerViewAdapter(getContext());
    }

    @Override
    public MultiBaseRecyclerViewAdapter<MultiBitrateInfo, MultiRateRecyclerViewAdapter.ViewHolder> createRateAdapter() {
        return new MultiRateRecyclerViewAdapter(getContext());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_live_play_beauty_multi_stream_panel;
    }

    @Override
    public void initViews(Context context, AttributeSet attrs) {
        super.initViews(context, attrs);

        mContainer = findViewById(R.id.content);
        mEmptyView = findViewById(R.id.empty_view);
        // Returns the detector's result. Because onDown returns true, the down event is consumed
        // and the content view keeps the rest of that touch sequence.
        mContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGesture.onTouchEvent(event);
            }
        });

        mGesture = new GestureDetector(getContext(), this);
    }

    /**
     * With no lines to show, the empty view takes the place of the rate row.
     */
    @Override
    public void showEmptyLine() {
        mEmptyView.setVisibility(VISIBLE);
        mRateLayout.setVisibility(GONE);
    }

    @Override
    public void showLineAndRate(MultiStreamInfo3 item) {
        // The base class fills the line and rate lists first, then the empty view is hidden.
        super.showLineAndRate(item);
        mEmptyView.setVisibility(GONE);
    }

    @Override
    public void updateGroupList(@NonNull List<? extends MultiStreamInfo3> items, long selectGroupId) {
        // Hides the group row instead of filling it, so the items and selectGroupId are ignored
        // here.
        mGroupLayout.setVisibility(GONE);
    }

    @Override
    public void updateLineInfo(List<MultiStreamInfo3> lines, MultiStreamInfo3 current) {
        super.updateLineInfo(lines, current);
        // Cancels any pending clarity-click report, so a rate click followed by a line update
        // within 10 seconds is dropped unless another rate click posts it again.
        BaseApp.removeRunOnMainThread(mReportTask);
    }

    @Override
    public void onClickRateItem(@NonNull MultiBitrateInfo currentItem) {
        super.onClickRateItem(currentItem);
        // Removing before posting debounces the report. Taps at 0 s and 4 s leave a single report
        // at 14 s, 10 seconds after the last tap.
        BaseApp.removeRunOnMainThread(mReportTask);
        BaseApp.runOnMainThreadDelayed(mReportTask, TimeUnit.SECONDS.toMillis(10));
    }

    /**
     * Returning true from onDown lets the detector keep tracking the gesture. Taps and scrolls are
     * consumed too, while flings return false.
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
     * Show and dismiss run no animation for this panel.
     */
    @Override
    public void show() {
    }

    @Override
    public void dismiss() {
    }
}
