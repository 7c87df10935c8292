/*
 * Shows a webp animation centered over a full-size colored backdrop inside a caller-supplied
 * container and reports its end once. The animation view comes from setWebpAnimView and must be
 * set before play. play adds the backdrop and the animation view to the container, sizes and
 * centers the view to suit the container type, starts the animation and listens for its end. The
 * finished flag and callback field are shared across plays, so a new play replaces the callback
 * still pending from an earlier one. The callback receives the container, backdrop and animation
 * view so the caller can remove them.
 */
package com.dallevex.live.webp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.webp.IWebpAnimView;
import com.duowan.live.webp.Listener;

import java.util.concurrent.atomic.AtomicBoolean;

public class WebpPlayer {
    public interface OnCallback {
        void onPlayFinish(ViewGroup root, View background, View IWebpAnimView);
    }

    public AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Set by play and cleared after it fires, so each callback set here receives onPlayFinish at
     * most once.
     */
    public OnCallback callback;

    public IWebpAnimView webpAnimView = null;

    /**
     * Returns this for chaining; play casts the given object to View, so it must be a View
     * subclass.
     */
    public WebpPlayer setWebpAnimView(IWebpAnimView webpAnimView) {
        this.webpAnimView = webpAnimView;
        return this;
    }

    /**
     * Same as the full overload with looping off.
     */
    public void play(Context context, final ViewGroup root, int width, int height, @ColorInt int backgroudColor, String soureceUrl, OnCallback callback) {
        play(context, root, width, height, backgroudColor, soureceUrl, false, callback);
    }

    public void play(Context context, final ViewGroup root, int width, int height, @ColorInt int backgroudColor, String soureceUrl, boolean loop, OnCallback callback) {
        // The backdrop is added before the animation view so it draws beneath it and fills the
        // container.
        View background = new View(context);
        background.setBackgroundColor(backgroudColor);
        background.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(background);

        this.callback = callback;
        finished.set(false);

        IWebpAnimView webpAnimView = this.webpAnimView;
        // Without an animation view, the backdrop added above stays in the container and no end is
        // ever reported.
        if (webpAnimView == null) {
            ArkUtils.crashIfDebug("not call setWebpAnimView ");
            return;
        }
        View view = (View) webpAnimView;

        // For a container of any other type, the view keeps the layout params it already had or
        // got from addView, so width and height are not applied.
        root.addView(view);
        if (root instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
        } else if (root instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            view.setLayoutParams(layoutParams);
        } else if (root instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
        }
        webpAnimView.setPlayLoop(loop);
        webpAnimView.setGravity(Gravity.CENTER);
        webpAnimView.startAnimation(soureceUrl);
        webpAnimView.setListener(new Listener() {
            @Override
            public void onLoadSuccess(int width, int height) {

            }

            @Override
            public void onData(Bitmap bitmap) {
            }

            @Override
            public void onLoadFail() {
            }

            @Override
            public void onStart(int loopCount) {
            }

            @Override
            public void onWebpAnimationEnd() {
                // finished is reset by each play call, so the end is reported only once per play,
                // even across loops.
                if (finished.compareAndSet(false, true)) {
                    // The callback is cleared after use so it cannot be called again; when it is
                    // null, the end is only recorded in finished.
                    if (WebpPlayer.this.callback != null) {
                        L.info("WebpPlayer", "onWebpAnimationEnd: playFinish");
                        WebpPlayer.this.callback.onPlayFinish(root, background, (View) webpAnimView);
                        WebpPlayer.this.callback = null;
                    }
                }
            }
        });
    }
}
