/*
 * Adapts the alpha video container to React Native. The view registers itself as its own event
 * listener and turns each start, end and error notification into a direct event, sent to the UI
 * manager's event dispatcher and addressed by the view id. It defaults to vap mode and uses its
 * own cache directory. Each layout request also posts a measure and layout pass at the current
 * bounds.
 */
package com.dallevex.live.rn.modules.alphavideo;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class HYRNAlphaVideoView extends AlphaVideoContainerView implements OnAlphaVideoEventListener {
    public static final String TAG = "HYRNAlphaVideoView";
    public final String VIDEO_TYPE = "vap";

    public HYRNAlphaVideoView(Context context) {
        super(context);
        initVideoDefaults();
    }

    public HYRNAlphaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoDefaults();
    }

    @Override
    public String getCacheDirName() {
        return "rn_alpha_video_cache";
    }

    /**
     * Registering this view as a listener is how the container's private notify methods reach the
     * public callbacks below, and through them JavaScript.
     */
    public final void initVideoDefaults() {
        addEventListener(this);
        setVideoMode(VIDEO_TYPE);
    }


    /**
     * These public methods implement the listener interface. They are separate from the
     * container's private onStart, onEnd and onError, which call them through the listener list.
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
    public void onError(Throwable e) {
        // A null throwable is reported as "unknown error". A throwable whose message is null puts
        // null under the message key.
        final Throwable error = e;
        ((ReactContext) getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher()
                .dispatchEvent(new AlphaVideoEvent(getId()) {
                    @Override
                    public WritableMap getEventParams() {
                        final WritableMap eventData = Arguments.createMap();
                        eventData.putString("message", error == null ? "unknown error" : error.getMessage());
                        return eventData;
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

    /**
     * Base for the three events. dispatch sends getEventName and getEventParams to the view tag.
     * Subclasses override the name, and the error event also overrides the params, while the
     * others send an empty map.
     */
    public abstract static class AlphaVideoEvent extends Event<AlphaVideoEvent> {
        public AlphaVideoEvent(int viewId) {
            super(viewId);
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), getEventParams());
        }

        public WritableMap getEventParams() {
            return Arguments.createMap();
        }
    }

    /**
     * Measures with EXACTLY specs equal to the current size, so the children are laid out within
     * the bounds this view already has instead of choosing a new size.
     */
    public final Runnable mLayoutTask = new Runnable() {
        @Override
        public void run() {
            measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Run a measure and layout pass with the current bounds after each layout request.
        post(mLayoutTask);
    }

}
