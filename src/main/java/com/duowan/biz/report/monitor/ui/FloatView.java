/*
 * A FrameLayout that is added straight to the WindowManager as a floating overlay window. A
 * constructor builds the window layout params and adds the content view, and then addToWindow and
 * removeFromWindow attach and detach it. While touches are allowed, a drag moves the window by
 * rewriting wmParams.x and wmParams.y. A release within 10 pixels of the press counts as a click
 * and reaches the IFloatViewClick listener. wmParams and wm are shared with DragTouchListener when
 * a gesture listener is set, and updateFloatViewPosition only works once the view is in the
 * window.
 */
package com.duowan.biz.report.monitor.ui;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.core.DragTouchListener;

public class FloatView extends FrameLayout {

    public interface IFloatViewClick {
        void onClick();
    }

    public WindowManager wm;
    public WindowManager.LayoutParams wmParams;
    /**
     * When true, onInterceptTouchEvent takes every touch away from the child views, so this view's
     * own drag and click handling runs; when false, the children get the events.
     */
    public boolean isAllowTouch = true;

    /**
     * Press point, worked out with the same centring formula as the move and release points so
     * that the two can be compared.
     */
    public float mTouchStartX = 0f;
    public float mTouchStartY = 0f;

    public float x;
    public float y;

    public FloatView(Context context, int lastPosX, int lastPosY, int layoutId) {
        super(context);
        // The layout is inflated with a null root, so addView gives it default layout params.
        initWindowParams(LayoutInflater.from(getContext()).inflate(layoutId, null), lastPosX, lastPosY);
    }

    public FloatView(Context context, int lastPosX, int lastPosY, View contentView) {
        super(context);
        initWindowParams(contentView, lastPosX, lastPosY);
    }

    public final void initWindowParams(View contentView, int lastPosX, int lastPosY) {
        wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wmParams = new WindowManager.LayoutParams();

        // The window type is chosen by API level: TYPE_PHONE below 19, TYPE_TOAST from 19 to 22,
        // TYPE_PHONE from 23 to 25, and TYPE_APPLICATION_OVERLAY from 26, where the platform
        // refuses the older types for app overlays.
        if (Build.VERSION.SDK_INT < 19) {    //4.4
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT <= 22) {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT < 26) {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        // With a top-left gravity, x and y are plain offsets from the screen's top-left corner, so
        // raw touch coordinates can be written into them directly.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.format = 1;
        // The overlay never takes key focus, so the app underneath keeps keyboard input.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.x = lastPosX;
        wmParams.y = lastPosY;

        if(contentView != null) {
            addView(contentView);
        }
    }

    public IFloatViewClick listener;

    /**
     * 添加到窗口
     *
     * @return true 添加成功 false 已经添加，可以不关注
     */
    public boolean addToWindow() {
        // From API 19, isAttachedToWindow decides, and true means the view was really added. Below
        // 19, getParent is the check, and true is returned even when the view was already added;
        // false then means addView threw. A null wm always gives false.
        if (wm != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                if (!isAttachedToWindow()) {
                    wm.addView(this, wmParams);
                    return true;
                }
            } else {
                try {
                    if (getParent() == null) {
                        wm.addView(this, wmParams);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 从窗口中移除
     * @return true 移除成功 false 已经移除，可以不关注
     */
    public boolean removeFromWindow() {
        // Mirrors addToWindow: from API 19, true only when the view was really removed; below 19,
        // true unless removeViewImmediate throws.
        if (null != wm) {
            if (Build.VERSION.SDK_INT >= 19) {
                if (isAttachedToWindow()) {
                    wm.removeViewImmediate(this);
                    return true;
                }
            } else {
                try {
                    if (getParent() != null) {
                        wm.removeViewImmediate(this);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isAllowTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Centres the point on the view, for example raw (300,500) with a 100x60 view
                // gives (250,445).
                mTouchStartX = (int) event.getRawX() - getMeasuredWidth() / 2;
                mTouchStartY = (int) event.getRawY() - getMeasuredHeight() / 2 - 25;
                return true;
            case MotionEvent.ACTION_UP:
                y = (int) event.getRawY() - getMeasuredHeight() / 2 - 25;
                x = (int) event.getRawX() - getMeasuredWidth() / 2;

                // Movement over 10 pixels on either axis counts as a drag. For example, a press at
                // (250,445) and a release at (255,450) fires the click.
                if ((Math.abs(y - mTouchStartY) > 10) || (Math.abs(x - mTouchStartX) > 10)) {
                    // Applies again the wmParams already set by the last ACTION_MOVE.
                    wm.updateViewLayout(this, wmParams);
                } else {
                    if (null != listener) {
                        listener.onClick();
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves the window so that its centre follows the finger.
                wmParams.x = (int) event.getRawX() - getMeasuredWidth() / 2;
                //25为状态栏的高度
                wmParams.y = (int) event.getRawY() - getMeasuredHeight() / 2 - 25;
                wm.updateViewLayout(this, wmParams);
                return true;
        }
        // Other actions, such as cancel, are not consumed.
        return false;
    }

    public void setIsAllowTouch(boolean isAllowTouch) {
        this.isAllowTouch = isAllowTouch;
    }

    /**
     * An OnTouchListener is offered each event before onTouchEvent, so DragTouchListener can take
     * over drag handling; it moves the same wm and wmParams.
     */
    public void setOnGestureListener(GestureDetector.OnGestureListener listener) {
        GestureDetector gestureDetector = new GestureDetector(getContext(), listener);
        this.setOnTouchListener(new DragTouchListener(wmParams, wm, gestureDetector));
    }

    /**
     * Call this only while the view is in the window, because updateViewLayout only accepts views
     * the WindowManager holds.
     */
    public void updateFloatViewPosition(int x, int y) {
        wmParams.x = x;
        wmParams.y = y;
        wm.updateViewLayout(FloatView.this, wmParams);
    }

    public void setFloatViewClickListener(IFloatViewClick listener) {
        this.listener = listener;
    }
}
