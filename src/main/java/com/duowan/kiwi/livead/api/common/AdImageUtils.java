/*
 * Loads an ad image from a URL into a Fresco SimpleDraweeView and reports the outcome.
 * displayImage first sets the view's placeholder and fade depending on whether the image comes
 * from the memory cache. It then builds a controller whose listener, once the final image is set,
 * swaps an AnimatedDrawable2's backend for a CustomAnimationBackend. That wrapper forwards every
 * call to the original backend except the loop count, which it decides from its own flag. An
 * optional ImageListener hears true on success and false on failure.
 */
package com.duowan.kiwi.livead.api.common;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.duowan.ark.util.KLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AdImageUtils {

    public static final String TAG = "AdImageUtils";
    public static final int DEFAULT_FADE_DURATION = 300;

    /**
     * Called once per load by the controller listener: with false from onFailure, and with true
     * from onFinalImageSet after any backend swap.
     */
    public interface ImageListener{
        void completed(boolean isSuccess);
    }

    public static class CustomAnimationBackend implements AnimationBackend {

        public AnimationBackend mOldAnimationbackend;
        /**
         * displayImage never calls setLoop, so the wrappers it installs keep this true and loop.
         */
        public boolean mLoop = true;//加载的动图是否循环播放

        public CustomAnimationBackend(@Nonnull AnimationBackend oldAnimationbackend) {
            this.mOldAnimationbackend = oldAnimationbackend;
        }

        public void setLoop(boolean loop) {
            this.mLoop = loop;
        }

        @Override
        public void setAlpha(int alpha) {
            mOldAnimationbackend.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mOldAnimationbackend.setColorFilter(colorFilter);
        }

        @Override
        public int getFrameCount() {
            return mOldAnimationbackend.getFrameCount();
        }

        @Override
        public int getFrameDurationMs(int frameNumber) {
            return mOldAnimationbackend.getFrameDurationMs(frameNumber);
        }

        @Override
        public int getIntrinsicWidth() {
            return mOldAnimationbackend.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return mOldAnimationbackend.getIntrinsicHeight();
        }

        @Override
        public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
            return mOldAnimationbackend.drawFrame(parent, canvas, frameNumber);
        }

        @Override
        public int getSizeInBytes() {
            return mOldAnimationbackend.getSizeInBytes();
        }

        @Override
        public void clear() {
            mOldAnimationbackend.clear();
        }

        @Override
        public void setBounds(Rect bounds) {
            mOldAnimationbackend.setBounds(bounds);
        }

        /**
         * Integer.MAX_VALUE serves as an effectively endless loop count; with mLoop false the
         * animation plays once.
         */
        @Override
        public int getLoopCount() {
            if (mLoop) {
                return Integer.MAX_VALUE;
            } else {
                return 1;
            }
        }
    }

    /**
     * Same load with no listener, so the result is only logged.
     */
    public static void displayImage(String url, @Nonnull SimpleDraweeView simpleDraweeView, boolean isComeFromMemoryCache) {
        displayImage(url, simpleDraweeView, isComeFromMemoryCache, null);
    }

    /**
     * 显示图片
     */
    public static void displayImage(String url, @Nonnull SimpleDraweeView simpleDraweeView, boolean isComeFromMemoryCache, final ImageListener imageListener) {
        KLog.info(TAG, "displayImage, url: %s", url);
        // Without a hierarchy the placeholder and fade settings are skipped, but the controller
        // below is still set.
        if (simpleDraweeView.hasHierarchy()) {
            // Cached images show no placeholder and fade in over 300 ms; other images show the
            // no-data placeholder and appear with no fade.
            if (isComeFromMemoryCache) {
                simpleDraweeView.getHierarchy().setPlaceholderImage(null); // 预览图不要背景
                simpleDraweeView.getHierarchy().setFadeDuration(AdImageUtils.DEFAULT_FADE_DURATION);
            } else {
                simpleDraweeView.getHierarchy().setPlaceholderImage(R.drawable.shape_no_data_placeholder); // 预览图有背景
                simpleDraweeView.getHierarchy().setFadeDuration(0);
            }
        }

        BaseControllerListener mControllerListener = new BaseControllerListener() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                KLog.info(TAG, "onFailure");

                if(imageListener!=null) {
                    imageListener.completed(false);
                }
            }

            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);

                KLog.info(TAG, "onFinalImageSet, animatable = %s", animatable);

                // Only AnimatedDrawable2 gets the wrapper; static images and other animatables
                // keep their own playback.
                if (animatable instanceof AnimatedDrawable2) {
                    AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
                    AnimationBackend oldAnimationBackend = animatedDrawable2.getAnimationBackend();
                    //代替掉动图的播放控制
                    if (oldAnimationBackend != null) {
                        KLog.info(TAG, "onFinalImageSet, oldAnimationBackend != null");
                        // The original backend stays inside the wrapper, so frames, sizes and
                        // drawing are unchanged and only the loop count differs.
                        animatedDrawable2.setAnimationBackend(new CustomAnimationBackend(oldAnimationBackend));
                    }
                }

                if (imageListener!=null){
                    imageListener.completed(true);
                }

            }
        };

        // Passing the view's current controller lets Fresco reuse it, and auto-play starts
        // animated images as soon as they are set.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(mControllerListener)
                .setAutoPlayAnimations(true)
                .build();

        simpleDraweeView.setController(draweeController);
    }
}
