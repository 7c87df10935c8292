/*
 * A native empty-state view for React Native: a frame holding one inflated TextView whose text and
 * top drawable show the empty message and icon, set by HYRNEmptyViewManager from JS props. A tap
 * on the text is sent back to JS as a handleOnClick event through the UIManagerModule event
 * dispatcher, keyed by this view's id. The frame consumes every touch that reaches it.
 */
package com.dallevex.live.rn.ui.empty;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.dallevex.live.rn.R;

public class HYRNEmptyView extends FrameLayout {

    public TextView mEmptyView;

    public final static int NO_CONTENT = 0;
    public final static int NO_NETWORK = 1;
    public final static int LOAD_FAILED = 2;

    public HYRNEmptyView(@NonNull Context context) {
        super(context);
        // Inflating with attachToRoot true adds the layout to this frame and returns the frame, so
        // findViewById searches the newly added children.
        mEmptyView = (TextView) LayoutInflater.from(context).inflate(R.layout.hyrn_widget_empty_view, this, true)
                .findViewById(R.id.tv_empty_text);
        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getReactContext casts the view's context, so this view must be built with a
                // React context, as the manager does with ThemedReactContext.
                UIManagerModule uiManager = getReactContext().getNativeModule(UIManagerModule.class);
                uiManager.getEventDispatcher().dispatchEvent(
                        new OnClickEvent(getId()));
            }
        });
        // These defaults stay until the emptyState prop supplies other text or an icon.
        setEmptyText("\u4ec0\u4e48\u5185\u5bb9\u4e5f\u6ca1\u6709");
        setEmptyIconType(NO_CONTENT);
    }

    public void setEmptyIcon(String iconName) {
        if (TextUtils.isEmpty(iconName)) return;
        // The name is looked up in a fixed package rather than this context's package.
        // getIdentifier returns 0 when no such drawable exists, and passing 0 clears the top
        // drawable.
        int iconRes = getContext().getResources().getIdentifier(iconName, "drawable", "com.duowan.kiwi");
        if (mEmptyView != null) {
            mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        }
    }

    public void setEmptyIconType(int type) {
        if (mEmptyView != null) {
            // NO_NETWORK and LOAD_FAILED share one drawable, and any other number falls back to
            // the common empty icon.
            switch (type) {
                case NO_CONTENT:
                    mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hyrn_empty_common, 0, 0);
                    break;
                case NO_NETWORK:
                    mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hyrn_no_network_common, 0, 0);
                    break;
                case LOAD_FAILED:
                    mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hyrn_no_network_common, 0, 0);
                    break;
                default:
                    mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hyrn_empty_common, 0, 0);
            }
        }
    }

    public void setEmptyText(String emptyTxt) {
        // Null or empty text is ignored, so the previous text stays.
        if (!TextUtils.isEmpty(emptyTxt) && mEmptyView != null) {
            mEmptyView.setText(emptyTxt);
        }
    }

    private ReactContext getReactContext() {
        return (ReactContext) getContext();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch on the frame, so touches do not pass through to
        // views beneath it.
        return true;
    }

    /**
     * The payload is an empty map, so JS learns only which view was tapped, from the view tag.
     */
    public static class OnClickEvent extends Event<OnClickEvent> {

        /**
         * Must match the key exported in
         * HYRNEmptyViewManager.getExportedCustomDirectEventTypeConstants, which binds it to the JS
         * onClick prop.
         */
        public static final String EVENT_NAME = "handleOnClick";

        public OnClickEvent(int viewTag) {
            super(viewTag);
        }

        @Override
        public String getEventName(){
            return EVENT_NAME;
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            WritableMap event = Arguments.createMap();
            rctEventEmitter.receiveEvent(getViewTag(), EVENT_NAME, event);
        }
    }
}
