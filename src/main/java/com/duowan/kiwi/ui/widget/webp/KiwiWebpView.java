package com.duowan.kiwi.ui.widget.webp;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.File;

/**
 * 用 Fresco 播放 WebP 动画: start 时由子类把数据换成文件路径或 uri, 加载后自动播放, 播放过程回调 WebpAnimListener。
 */
public abstract class KiwiWebpView<T> extends SimpleDraweeView implements IWebpView<T> {

    @Nullable
    private WebpAnimListener<T> listener;
    @Nullable
    private T current;
    /** 最多播放的轮数; 0 按文件自身的轮数。 */
    private int maxLoopTimes = 0;
    /** cancel 调用 stop 期间为 true, 此时不回调结束。 */
    private boolean cancelling = false;

    public KiwiWebpView(Context context) {
        super(context);
    }

    public KiwiWebpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiWebpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 数据对应的文件路径或 uri 字符串; 空表示不能播放。
     */
    public abstract String getFilePath(T t);

    /** 当前(最近一次 start 的)数据 */
    @Nullable
    public T getItem() {
        return current;
    }

    public void setWebpAnimListener(@Nullable WebpAnimListener<T> listener) {
        this.listener = listener;
    }

    public int getMaxLoopTimes() {
        return maxLoopTimes;
    }

    /** 对之后 start 的动画生效。 */
    public void setMaxLoopTimes(int maxLoopTimes) {
        this.maxLoopTimes = maxLoopTimes;
    }

    public boolean isAnimating() {
        Animatable animatable = getController() == null ? null : getController().getAnimatable();
        return animatable != null && animatable.isRunning();
    }

    @Override
    public void start(final T data) {
        current = data;
        String path = getFilePath(data);
        if (TextUtils.isEmpty(path)) {
            if (listener != null) {
                listener.onAnimationError(data, "empty webp path");
            }
            return;
        }
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        final int loops = maxLoopTimes;
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        if (data != current) {
                            return;
                        }
                        if (animatable instanceof AnimatedDrawable2) {
                            AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
                            if (loops > 0) {
                                drawable.setAnimationBackend(new AnimationBackendDelegate<AnimationBackend>(drawable.getAnimationBackend()) {
                                    @Override
                                    public int getLoopCount() {
                                        return loops;
                                    }
                                });
                            }
                            drawable.setAnimationListener(new Forwarder(data));
                        }
                        if (listener != null) {
                            listener.onAnimationReady(data);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        if (data == current && listener != null) {
                            listener.onAnimationError(data, String.valueOf(throwable));
                        }
                    }
                })
                .build();
        setController(controller);
    }

    @Override
    public void cancel() {
        Animatable animatable = getController() == null ? null : getController().getAnimatable();
        if (animatable != null && animatable.isRunning()) {
            cancelling = true;
            try {
                animatable.stop();
            } finally {
                cancelling = false;
            }
            if (listener != null && current != null) {
                listener.onAnimationCancel(current);
            }
        }
    }

    /** 把 Fresco 的动画回调转给 WebpAnimListener。 */
    private final class Forwarder implements AnimationListener {
        private final T data;

        Forwarder(T data) {
            this.data = data;
        }

        @Override
        public void onAnimationStart(AnimatedDrawable2 drawable) {
            if (listener != null) {
                listener.onAnimationStart(data);
            }
        }

        @Override
        public void onAnimationStop(AnimatedDrawable2 drawable) {
            if (listener != null && !cancelling) {
                listener.onAnimationEnd(data);
            }
        }

        @Override
        public void onAnimationReset(AnimatedDrawable2 drawable) {
        }

        @Override
        public void onAnimationRepeat(AnimatedDrawable2 drawable) {
            if (listener != null) {
                listener.onAnimationRepeat();
            }
        }

        @Override
        public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
            if (listener != null) {
                listener.onAnimationFrame(frameNumber, (int) drawable.getLoopDurationMs());
            }
        }
    }
}
