/*
 * Abstract base that plays an effect file on an EffectTextureView and adapts its callbacks to an
 * IWebpView listener. Subclasses supply only getFilePath. start() installs the callback adapter,
 * resolves the path, then sets the URL and starts playback.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.alphavideo.view.IAnimationListener;
import com.duowan.kiwi.ui.widget.webp.IWebpView;

public abstract class WebpTextureView<T> extends EffectTextureView implements IWebpView<T> {

    /**
     * Read when each posted callback runs, so replacing it during playback redirects later events.
     */
    public WebpAnimListener<T> mAnimListener;

    public WebpTextureView(Context context) {
        this(context, null);
    }

    public WebpTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.TYPE_CENTER_INSIDE);
    }

    public void setWebpAnimListener(WebpAnimListener<T> animListener) {
        mAnimListener = animListener;
    }

    @Override
    public void start(final T info) {
        // Every callback is re-posted with post(), so the listener runs on the UI thread whichever
        // thread the renderer reports from.
        setAnimationListener(new IAnimationListener() {
            @Override
            public void onPrepare() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check runs at delivery time, not when the event was raised.
                        if (mAnimListener != null) {
                            mAnimListener.onAnimationReady(info);
                        }
                    }
                });
            }

            @Override
            public void onAnimationStart() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAnimListener != null) {
                            mAnimListener.onAnimationStart(info);
                        }
                    }
                });
            }

            @Override
            public void onAnimationEnd() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAnimListener != null) {
                            mAnimListener.onAnimationEnd(info);
                        }
                    }
                });
            }

            @Override
            public void onAnimationCancel() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAnimListener != null) {
                            mAnimListener.onAnimationCancel(info);
                        }
                    }
                });
            }

            @Override
            public void onAnimationError(@Nullable final Exception e) {
                // The message is computed before posting; a null exception is reported as "null
                // error".
                final String errorMessage = e != null ? e.getMessage() : "null error";
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAnimListener != null) {
                            mAnimListener.onAnimationError(info, errorMessage);
                        }
                    }
                });
            }
        });

        // The adapter is installed before the path check. An empty path reports the error
        // synchronously, not posted, and returns without playing or sending onAnimationReady.
        String path = getFilePath(info);
        if (TextUtils.isEmpty(path)) {
            if (mAnimListener != null) {
                mAnimListener.onAnimationError(info, "empty file path");
            }
            return;
        }
        setUrl(path);
        // Calls the parameterless start() inherited from EffectTextureView, not this method.
        start();
    }

    public abstract String getFilePath(T element);

}
