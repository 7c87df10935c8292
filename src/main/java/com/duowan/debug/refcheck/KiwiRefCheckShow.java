/*
 * Draggable debug overlay showing a RefInfo's current and previous page/location pairs, each in
 * white or red depending on RefValidator. show() registers it for activity lifecycle callbacks and
 * EventBus. On each resume it pulls the decor view's first child and the log panel inside itself,
 * and on pause it returns that child to the decor view. RefInfoEvent posts reach bindInfo. A press
 * on the top bar sets needDrag, which routes touches to a ViewDragHelper; the helper moves the
 * panel by rewriting its margins. dismiss() hides the panel and unregisters both.
 */
package com.duowan.debug.refcheck;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;

import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.RefInfoEvent;
import app.core.RefValidator;
import app.core.ArrayUtils2;

/**
 * 可拖动的埋点信息悬浮窗
 */
public class KiwiRefCheckShow extends FrameLayout implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "KiwiRefCheckShow";
    /**
     * Decor view child taken over by attachTo; onActivityPaused puts it back into the decor view.
     */
    public View mBaseView;
    public View mLogView;
    public Context mContext;
    public RelativeLayout mTopBar;
    public TextView tvCurPage, tvCurLocation, tvPrePage, tvPreLocation;
    public ImageView tvClose;

    public int widthPixels, heightPixels;

    public KiwiRefCheckShow(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    /**
     * Set on each ACTION_DOWN and kept for the whole gesture, so a drag only starts from a press
     * on the top bar.
     */
    public boolean needDrag = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] location = new int[2];
            mTopBar.getLocationOnScreen(location);
            // 仅在顶栏区域内按下时才允许拖动
            int x = ArrayUtils2.get(location, 0, 0);
            int y = ArrayUtils2.get(location, 1, 0);
            // Left and top edges are inclusive, right and bottom exclusive; a 300x48 bar at
            // (100,200) accepts raw x 100 to 399 and y 200 to 247.
            needDrag = ev.getRawX() >= x && ev.getRawX() < x + mTopBar.getWidth()
                    && ev.getRawY() >= y && ev.getRawY() < y + mTopBar.getHeight();

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (needDrag) {
            // Only a press that began on the top bar lets the helper take the gesture away from
            // child views.
            return dragHelper.shouldInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (needDrag) {
            // 将触摸事件传递给 ViewDragHelper 进行处理
            dragHelper.processTouchEvent(event);
            // Consuming every event keeps the rest of the gesture coming here, so the helper can
            // track it.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public final ViewDragHelper dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the log panel can be captured; the wrapped base view never moves.
            return child == mLogView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // 允许水平方向自由移动
            return left;
        }


        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // 允许垂直方向自由移动
            return top;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Container width minus panel width; a 1080 container with a 540 panel gives 540.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The helper's position is stored as layout margins, so it is not lost when the
            // overlay lays out again.
            moveLogView(left, top);
        }
    });


    public final void attachTo(ViewGroup container) {
        // Expects the container to have a child at index 0; it is reparented at index 0, so the
        // panel at index 1 draws above it.
        mBaseView = container.getChildAt(0);
        container.removeView(mBaseView);
        container.removeView(mLogView);
        addView(mBaseView, 0);
        addView(mLogView, 1);
        container.addView(this);
    }

    public final void dismiss() {
        mLogView.setVisibility(View.GONE);
        if (mContext != null) {
            ((Application) mContext.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
            EventBus.getDefault().unregister(this);
        }
    }


    public final void initView(Context context) {
        // Inflated without a parent; centerLogView gives it layout params right after.
        View logView = LayoutInflater.from(context).inflate(R.layout.layout_ref_check, null);
        mTopBar = logView.findViewById(R.id.rl_ref_check_top);
        // Screen size is read once here, and centerLogView sizes the panel from it.
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        tvCurPage = logView.findViewById(R.id.tv_current_page);
        tvCurLocation = logView.findViewById(R.id.tv_current_location);
        tvPrePage = logView.findViewById(R.id.tv_pre_page);
        tvPreLocation = logView.findViewById(R.id.tv_pre_location);
        tvClose = logView.findViewById(R.id.iv_close_ref);
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLogView = logView;
        centerLogView();
        mLogView.setVisibility(VISIBLE);
    }

    public final void moveLogView(int left, int top) {
        // Copying through MarginLayoutParams drops the centering gravity, so the panel is then
        // placed from the top-left by its left and top margins.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(mLogView.getLayoutParams());
        params.setMargins(left, top, left + params.width, top + params.height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params);
        mLogView.setLayoutParams(layoutParams);
    }

    public final void centerLogView() {
        // Half the screen width and a third of its height; a 1080x2340 screen gives a 540x780
        // panel in the middle of the overlay.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPixels / 2, heightPixels / 3, Gravity.CENTER);
        mLogView.setLayoutParams(layoutParams);

    }

    public final void bindInfo(RefInfo ref) {
        // Each pair is checked on its own, so the current and previous lines can differ in colour.
        boolean curVaild = RefValidator.isValid(ref.curpage, ref.curlocation);
        boolean preVaild = RefValidator.isValid(ref.prepage, ref.prelocation);
        tvCurPage.setText("curPage: " + ref.curpage);
        tvCurPage.setTextColor(curVaild ? getResources().getColor(R.color.ref_white) : getResources().getColor(R.color.ref_red));

        tvCurLocation.setText("curLocation: " + ref.curlocation);
        tvCurLocation.setTextColor(curVaild ? getResources().getColor(R.color.ref_white) : getResources().getColor(R.color.ref_red));

        tvPrePage.setText("prePage: " + ref.prepage);
        tvPrePage.setTextColor(preVaild ? getResources().getColor(R.color.ref_white) : getResources().getColor(R.color.ref_red));

        tvPreLocation.setText("preLocation: " + ref.prelocation);
        tvPreLocation.setTextColor(preVaild ? getResources().getColor(R.color.ref_white) : getResources().getColor(R.color.ref_red));
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs on every resume, so the overlay follows whichever activity is in front.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        attachTo(decorView);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The base view must leave this overlay first, because the decor view rejects a child that
        // still has a parent.
        removeView(mBaseView);
        removeView(mLogView);
        decorView.removeView(this);
        // Skipped when attachTo never took a base view.
        if (mBaseView != null) {
            decorView.addView(mBaseView, 0);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(final RefInfoEvent event) {
        // Events without refInfo are ignored, and the panel keeps its last values.
        if (event.refInfo != null) {
            print(event.refInfo);
        }
    }

    public void print(final RefInfo ref) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                bindInfo(ref);
            }
        });
    }

    public void show() {
        ((Application) mContext.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        EventBus.getDefault().register(this);
    }
}
