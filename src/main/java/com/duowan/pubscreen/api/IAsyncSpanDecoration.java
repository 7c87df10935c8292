package com.duowan.pubscreen.api;

import android.content.Context;

import app.core.AnimationContext;

/**
 * @see IDecoration
 */
public interface IAsyncSpanDecoration extends ISpanDecoration {

    /**
     * 异步加载 Span.
     * @param context 上下文
     * @param animationContext 包含 TextView 和需要动态刷新的 Span
     * @param spanStart span 的起始位置
     * @param spanEnd span 的结束位置
     */
    void loadAsyncSpan(Context context, AnimationContext animationContext, int spanStart, int spanEnd);

}
