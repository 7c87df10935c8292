/*
 * Contract for one marquee entry: it supplies its view, its text for telling entries with equal
 * content apart, its height and top offset, and hooks for the start of its upward move and for its
 * recycling.
 */
package com.duowan.kiwi.channel.effect.api.marquee;

import android.content.Context;
import android.view.View;

public interface IMarqueeItemView {
    /**
     * 返回一个view对象
     */
    View getView();

    /**
     * 返回view的文本内容，主要用来判断两个是否内容相同
     */
    CharSequence getText();

    /**
     * 返回每个View的高度
     */
    int getViewHeight(Context context);

    /**
     * 返回View距离顶部的位置
     */
    int getViewTop(Context context);

    /**
     * view开始顶部向上运动时调用
     *
     * @param duration 上移时间
     */
    void onStart(long duration);

    /**
     * view从顶部完全消失后被回收的时候调用
     */
    void onStop();
}
