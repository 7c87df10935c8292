/*
 * Supplies Glide with a cross-fade transition for drawables, creating a single
 * DrawableCrossFadeTransition on first use and returning that same instance for every later build
 * call. Duration and the cross-fade flag are fixed when the factory is constructed, directly or
 * through its Builder.
 */
package com.duowan.kiwi.fm.view;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class DrawableTransitionWithCacheFactory implements TransitionFactory<Drawable> {

    public final int duration;
    public final boolean isCrossFadeEnabled;
    /**
     * Created on first request and reused after that; it is not rebuilt if this public field is
     * changed.
     */
    public DrawableCrossFadeTransition resourceTransition;

    public DrawableTransitionWithCacheFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    private Transition<Drawable> getResourceTransition() {
        if (resourceTransition == null) {
            resourceTransition = new DrawableCrossFadeTransition(duration, isCrossFadeEnabled);
        }

        return resourceTransition;
    }

    /**
     * Ignores the data source and the first-resource flag, so results from memory cache get the
     * same fade as network loads.
     */
    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return getResourceTransition();
    }
    

    public static class Builder {

        public final int duration;

        /**
         * Defaults to false unless a caller sets it before build.
         */
        public boolean isCrossFadeEnabled;

        /**
         * Uses 300 milliseconds as the default fade duration.
         */
        public Builder() {
            this(300);
        }


        public Builder(int duration) {
            this.duration = duration;
        }

        public DrawableTransitionWithCacheFactory build() {
            return new DrawableTransitionWithCacheFactory(duration, isCrossFadeEnabled);
        }

    }
}
