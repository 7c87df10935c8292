package app.core;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 手势视图的主机接口，定义了手势处理视图需要实现的方法。
 */
public interface GestureViewHost {

    /**
     * 获取宿主视图。
     *
     * @return 宿主视图。
     */
    @NonNull
    View getView();

    /**
     * 获取可滚动的视图。
     *
     * @return 可滚动的视图。
     */
    @NonNull
    View getScrollableView();

    /**
     * 创建动画更新监听器。
     *
     * @param duration 动画持续时间。
     * @return 动画更新监听器。
     */
    ValueAnimator.AnimatorUpdateListener createUpdateListener(int duration);

    /**
     * 触摸事件分发。
     *
     * @param event 触摸事件。
     */
    void dispatchTouchEvent(MotionEvent event);

    /**
     * 判断是否在边缘。
     *
     * @return 如果在边缘返回 true，否则返回 false。
     */
    boolean isAtEdge();

    /**
     * 绑定控制器。
     *
     * @param filter 视图过滤器。
     */
    void bindController(ViewFilter filter);

    /**
     * 绑定视图。
     *
     * @param kernel         刷新内核。
     * @param fixedHeaderView 固定头部视图。
     * @param fixedFooterView 固定尾部视图。
     */
    void bindViews(RefreshKernel kernel, View fixedHeaderView, View fixedFooterView);

    /**
     * 尺寸变化处理。
     *
     * @param w      新的宽度。
     * @param h      新的高度。
     * @param offset 偏移量。
     */
    void onSizeChanged(int w, int h, int offset);

    /**
     * 获取是否拦截触摸事件。
     *
     * @return 如果拦截触摸事件返回 true，否则返回 false。
     */
    boolean isInterceptingTouch();

    /**
     * 设置是否拦截触摸事件。
     *
     * @param intercept 是否拦截。
     */
    void setInterceptTouch(boolean intercept);
}
