/*
 * A full-size empty-state panel for React Native: one text view showing a message with an icon
 * drawn above it. The constructor inflates the layout, sets a default text and the no-content
 * icon, and wires taps on the text to a "handleOnClick" event. That event is sent to JavaScript
 * through the UIManagerModule dispatcher, tagged with this view's id. The panel swallows every
 * touch so views beneath it never receive one.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.empty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class HYRNEmptyView extends FrameLayout {

    /**
     * setEmptyIconType reads these codes, and any value outside them falls back to the no-content
     * icon.
     */
    public static final int NO_CONTENT = 0;
    public static final int NO_NETWORK = 1;
    public static final int LOAD_FAILED = 2;

    public TextView mEmptyView;

    public HYRNEmptyView(@NonNull Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.hyrn_view_empty_state, HYRNEmptyView.this, true);
        mEmptyView = rootView.findViewById(R.id.tv_empty_content);
        // The click handler casts the context to ReactContext, so the view must be built with a
        // React context, as the manager does with ThemedReactContext.
        mEmptyView.setOnClickListener(view -> getReactContext().getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(new OnClickEvent(getId())));

        // The defaults show something before any "emptyState" prop arrives.
        setEmptyText("什么内容也没有");
        setEmptyIconType(NO_CONTENT);
    }

    private ReactContext getReactContext() {
        return (ReactContext) getContext();
    }

    @SuppressLint("AvoidGetResourceId")
    public void setEmptyIcon(String iconName) {
        if (TextUtils.isEmpty(iconName)) {
            return;
        }

        // getIdentifier returns 0 when no drawable has this name, and passing 0 below removes the
        // top icon instead of keeping the old one.
        int id = getContext().getResources().getIdentifier(iconName, "drawable", BaseApp.gContext.getPackageName());
        if (mEmptyView != null) {
            mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
        }
    }

    public void setEmptyIconType(int emptyType) {
        if (mEmptyView != null) {
            // NO_CONTENT shares its branch with default, so for example type 7 shows the
            // no-content icon. LOAD_FAILED uses the same drawable as NO_NETWORK.
            switch (emptyType) {
                case NO_CONTENT:
                default:
                    mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hyrn_common_biz_icon_no_content, 0, 0);
                    break;
                case NO_NETWORK:
                    mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hyrn_common_biz_icon_no_network, 0, 0);
                    break;
                case LOAD_FAILED:
                    mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hyrn_common_biz_icon_no_network, 0, 0);
                    break;
            }
        }
    }

    public void setEmptyText(String text) {
        // Null or empty text keeps whatever message was shown before.
        if (!TextUtils.isEmpty(text) && mEmptyView != null) {
            mEmptyView.setText(text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes every touch, including taps outside the text.
        return true;
    }

    public static class OnClickEvent extends Event<OnClickEvent> {

        public static final String EVENT_NAME = "handleOnClick";

        public OnClickEvent(int viewId) {
            super(viewId);
        }

        @Override
        public String getEventName() {
            return EVENT_NAME;
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            WritableMap event = Arguments.createMap();
            // The event carries an empty map. Its name must match the key the manager exports, or
            // JavaScript never sees it.
            rctEventEmitter.receiveEvent(getViewTag(), EVENT_NAME, event);
        }
    }
}
