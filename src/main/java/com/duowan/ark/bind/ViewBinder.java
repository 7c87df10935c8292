package com.duowan.ark.bind;

import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * 将数据绑定到view上
 */
public abstract class ViewBinder<V, VO> {

    public Looper mDeliverLooper;

    public ViewBinder() {
        this(false);
    }

    public ViewBinder(boolean isCommData) {
        // Comm data gets a null looper; every other binder delivers on the main looper.
        this(isCommData ? null : Looper.getMainLooper());
    }

    public ViewBinder(Looper deliverLooper) {
        mDeliverLooper = deliverLooper;
    }

    /**
     * Called with the converted view object; the boolean result is passed straight through by the
     * wrapper made in convert().
     */
    public abstract boolean bindView(V view, VO map);

    public Looper getDeliverLooper() {
        return mDeliverLooper;
    }

    public void setDeliverLooper(Looper deliverLooper) {
        mDeliverLooper = deliverLooper;
    }

    /**
     * Returns a binder that converts its input with the given converter before passing it to {@link #bindView}.
     * @param converter converts the new business object to this binder's view object
     * @param <BO> new business object
     * @return the wrapping binder
     */
    public <BO> ViewBinder<V,BO> convert(final @NonNull DataConverter<VO, BO> converter){
        // The wrapper is built with the no-arg constructor, so its own looper field is the main
        // looper, but it overrides getDeliverLooper to report the outer binder's looper.
        return new ViewBinder<V, BO>() {
            @Override
            public boolean bindView(V view, BO map) {
                return ViewBinder.this.bindView(view, converter.convert(map));
            }

            @Override
            public Looper getDeliverLooper() {
                // Read on each call, so a later setDeliverLooper on the outer binder also changes
                // where the wrapper delivers.
                return ViewBinder.this.getDeliverLooper();
            }
        };
    }
}
