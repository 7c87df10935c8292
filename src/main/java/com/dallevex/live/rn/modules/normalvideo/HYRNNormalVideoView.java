/*
 * Turns the alpha video container into a plain mp4 player for React Native. Every constructor
 * registers the view as its own event listener and selects mp4 mode. Playback callbacks become
 * onStart, onEnd and onError events, sent through the UIManager event dispatcher to the JS view
 * with the same id. requestLayout is overridden to force a manual measure and layout, because
 * React Native drives the layout of its native views.
 */
package com.dallevex.live.rn.modules.normalvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.dallevex.live.rn.modules.alphavideo.AlphaVideoContainerView;
import com.dallevex.live.rn.modules.alphavideo.OnAlphaVideoEventListener;

/**
 * mp4通用播发器，Android侧
 */
public class HYRNNormalVideoView extends AlphaVideoContainerView implements OnAlphaVideoEventListener {
    public static final String TAG = "HYRNNormalVideoView";
    public final String VIDEO_TYPE = "mp4";

    /**
     * Re-measures at the current width and height with EXACTLY specs, then lays out at the current
     * bounds, so child views get sized without waiting for a normal layout pass.
     */
    public final Runnable mLayoutTask = new Runnable() {
        @Override
        public void run() {
            measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    public HYRNNormalVideoView(@NonNull Context context) {
        super(context);
        initPlayer();
    }

    public HYRNNormalVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    public HYRNNormalVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer();
    }

    /**
     * Called from every constructor, so each instance reports playback to itself and plays in mp4
     * mode.
     */
    public final void initPlayer() {
        addEventListener(this);
        setVideoMode(VIDEO_TYPE);
    }

    /**
     * Overrides the container's cache directory name with a fixed value.
     */
    @Override
    public String getCacheDirName() {
        return "rn_alpha_video_cache";
    }

    /**
     * mp4视频开始播放
     */
    @Override
    public void onStart() {
        // The cast needs the view to have been built with a ReactContext, as the view manager does
        // with its ThemedReactContext; any other context type would throw ClassCastException here.
        UIManagerModule uiManagerModule = ((ReactContext) getContext()).getNativeModule(UIManagerModule.class);
        uiManagerModule.getEventDispatcher().dispatchEvent(new NormalVideoEvent(getId()) {
            @Override
            public String getEventName() {
                return "onStart";
            }
        });
    }

    /**
     * mp4视频播放结束
     */
    @Override
    public void onEnd() {
        UIManagerModule uiManagerModule = ((ReactContext) getContext()).getNativeModule(UIManagerModule.class);
        uiManagerModule.getEventDispatcher().dispatchEvent(new NormalVideoEvent(getId()) {
            @Override
            public String getEventName() {
                return "onEnd";
            }
        });
    }

    /**
     * mp4视频播放错误
     */
    @Override
    public void onError(Throwable throwable) {
        UIManagerModule uiManagerModule = ((ReactContext) getContext()).getNativeModule(UIManagerModule.class);
        uiManagerModule.getEventDispatcher().dispatchEvent(new NormalVideoEvent(getId()) {
            @Override
            public WritableMap getEventParams() {
                WritableMap params = Arguments.createMap();
                // A null throwable still yields a message string, "unknown error"; otherwise the
                // throwable's own message is sent.
                params.putString("message", throwable == null ? "unknown error" : throwable.getMessage());
                return params;
            }

            @Override
            public String getEventName() {
                return "onError";
            }
        });
    }


    // 强制测量布局
    @Override
    public void requestLayout() {
        // Posting, rather than running inline, defers the forced measure and layout to a later
        // main-thread message instead of doing it inside the request.
        super.requestLayout();
        post(mLayoutTask);
    }

    /**
     * Event emitted by normalvideo container
     */
    public static abstract class NormalVideoEvent extends Event<NormalVideoEvent> {

        public NormalVideoEvent(int viewId) {
            super(viewId);
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            // Sends the event to JS under the view tag given at construction, using the
            // getEventName and getEventParams that each anonymous subclass supplies.
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), getEventParams());
        }

        /**
         * The default payload is an empty map; only onError overrides it to add a message.
         */
        public WritableMap getEventParams() {
            return Arguments.createMap();
        }
    }

}
