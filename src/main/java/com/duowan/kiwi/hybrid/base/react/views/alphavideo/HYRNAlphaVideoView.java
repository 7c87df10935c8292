/*
 * Exposes the container as a React Native view. It registers itself as its own listener and turns
 * each onStart, onEnd and onError into a React event addressed by the view id and sent through
 * UIManagerModule's event dispatcher. Downloads go to a cache subdirectory of their own. Each
 * requestLayout also posts a task that measures and lays out the view at its current bounds.
 */
package com.duowan.kiwi.hybrid.base.react.views.alphavideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class HYRNAlphaVideoView extends AlphaVideoContainerView implements OnAlphaVideoEventListener {
    /**
     * Measures with EXACTLY specs at the current width and height, then lays out at the current
     * edges. This sizes the texture view child to bounds that are already set.
     */
    public final Runnable mLayoutTask = new Runnable() {
        @Override
        public void run() {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };
    public static final String TAG = "HYRNAlphaVideoView";

    public HYRNAlphaVideoView(Context context) {
        super(context);
        // Self-registration is how the base class's onStart, onEnd and onError loops reach the
        // React events below.
        addEventListener(this);
    }

    public HYRNAlphaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEventListener(this);
    }

    @NonNull
    @Override
    public String getCacheDirName() {
        return "rn_alpha_video_cache";
    }

    /**
     * Casts the context to ReactContext, so the cast throws if the view was created with any other
     * context.
     */
    @Override
    public void onEnd() {
        ((ReactContext) getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher()
                .dispatchEvent(new AlphaVideoEvent(getId()) {
                    @Override
                    public String getEventName() {
                        return "onEnd";
                    }
                });
    }

    @Override
    public void onError(final Throwable error) {
        ((ReactContext) getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher()
                .dispatchEvent(new AlphaVideoEvent(getId()) {
                    @Override
                    public WritableMap getEventParams() {
                        WritableMap map = Arguments.createMap();
                        // A null error sends "unknown error". A non-null error with no message
                        // sends a null message.
                        map.putString("message", error == null ? "unknown error" : error.getMessage());
                        return map;
                    }

                    @Override
                    public String getEventName() {
                        return "onError";
                    }
                });
    }

    @Override
    public void onStart() {
        ((ReactContext) getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher()
                .dispatchEvent(new AlphaVideoEvent(getId()) {
                    @Override
                    public String getEventName() {
                        return "onStart";
                    }
                });
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Posted rather than run inline, so the measure and layout run later from the view's
        // message queue, after this call returns.
        post(mLayoutTask);
    }

    /**
     * Base event that carries the view tag. Subclasses supply the event name and may override
     * getEventParams, which defaults to an empty map.
     */
    public static abstract class AlphaVideoEvent extends Event<AlphaVideoEvent> {
        public AlphaVideoEvent(int viewTag) {
            super(viewTag);
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), getEventParams());
        }

        public WritableMap getEventParams() {
            return Arguments.createMap();
        }
    }
}
