/*
 * Binds emoticon message items to Fresco SimpleDraweeViews. getView creates an empty sized view
 * showing a local placeholder. bindItem either loads the model's static image at once or plays its
 * animated url a single time through LoopCountBackend. When that one play completes, bindItem
 * marks the model finished and switches the same view to the static image. Because the flag lives
 * on the model, a later bindItem for that model goes straight to the static image.
 */
package com.dallevex.live.sdk.image;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dallevex.messageboard.IFresoOperate;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.EmoticonMessageInfo;

public class FresoOperate implements IFresoOperate {

    @Override
    public void bindItem(final EmoticonMessageInfo model, View view) {
        final SimpleDraweeView draweeView = (SimpleDraweeView) view;
        // A model whose animation already completed is shown statically on every later bind, so
        // the animation never replays.
        if( model.animationFinished ) {
            setStaticImage(model, draweeView);
        } else {
            Uri uri = Uri.parse(model.animatedUrl);
            // Builds a controller that autoplays the animated url; its listener attaches the loop
            // limit and the stop handling once the final image is available.
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(uri)
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                            // Only Fresco's AnimatedDrawable2 supports swapping backend and
                            // listener; with any other result the model's flag stays false.
                            if (anim instanceof AnimatedDrawable2) {
                                final AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
                                // play the animation only once
                                LoopCountBackend backend = new LoopCountBackend(animatedDrawable2.getAnimationBackend(), 1);
                                animatedDrawable2.setAnimationBackend(backend);
                                AnimationListener listener = new AnimationListener() {
                                    @Override
                                    public void onAnimationStart(AnimatedDrawable2 drawable) {

                                    }

                                    @Override
                                    public void onAnimationStop(AnimatedDrawable2 drawable) {
                                        // An explicit stop (row recycled or detached) clears the
                                        // running state before this callback; only a completed run
                                        // still reports running here.
                                        if (!drawable.isRunning()) {
                                            return;
                                        }
                                        // The flag is set on the shared model before the swap, so
                                        // a later bindItem takes the static branch.
                                        model.animationFinished = true;
                                        setStaticImage(model, draweeView);
                                    }

                                    @Override
                                    public void onAnimationReset(AnimatedDrawable2 drawable) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(AnimatedDrawable2 drawable) {

                                    }

                                    @Override
                                    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {

                                    }
                                };
                                animatedDrawable2.setAnimationListener(listener);
                            }
                        }
                    }).build();
            draweeView.setController(draweeController);
        }
    }

    @Override
    public View getView() {
        SimpleDraweeView draweeView = new SimpleDraweeView(ArkValue.gContext);
        // The view is 42 by 42 dp with a 5 dp margin on each side, converted to pixels through
        // DensityUtil with the app-wide context.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( DensityUtil.dip2px(ArkValue.gContext, 42), DensityUtil.dip2px(ArkValue.gContext, 42));
        params.setMargins(DensityUtil.dip2px(ArkValue.gContext, 5), DensityUtil.dip2px(ArkValue.gContext, 5), DensityUtil.dip2px(ArkValue.gContext, 5), DensityUtil.dip2px(ArkValue.gContext, 5));
        draweeView.setLayoutParams(params);
        // Shows a local drawable until bindItem sets a controller or image uri.
        draweeView.setActualImageResource(R.drawable.jiazai);
        return draweeView;
    }

    /**
     * Loads staticUrl into the view; used both for already-finished models and after a completed
     * single play.
     */
    public final void setStaticImage(EmoticonMessageInfo model, SimpleDraweeView view) {
        view.setImageURI(Uri.parse(model.staticUrl));
    }

    /**
     * Delegates every animation call to the wrapped backend except getLoopCount, which reports the
     * count given at construction. With 1, the drawable stops after one pass and fires
     * onAnimationStop.
     */
    public class LoopCountBackend extends AnimationBackendDelegate {
        public int mLoopCount;

        public LoopCountBackend(@Nullable AnimationBackend animationBackend, int loopCount) {
            super(animationBackend);
            this.mLoopCount = loopCount;
        }

        @Override
        public int getLoopCount() {
            return this.mLoopCount;
        }
    }
}
