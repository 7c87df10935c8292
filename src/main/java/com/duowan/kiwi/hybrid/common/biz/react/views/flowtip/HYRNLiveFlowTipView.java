/*
 * A network-alert view exposed to React Native. The constructor registers a click listener on the
 * AlertNetworkView base class. A promote click sends a report event, and a continue click sends an
 * "onClickContinuePlay" event to JavaScript with the checkbox state. FlowTipEvent is the shared
 * event base: it sends whatever name and params a subclass supplies.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.flowtip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.ui.widget.AlertNetworkView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import app.core.ServiceCenter2;

public class HYRNLiveFlowTipView extends AlertNetworkView implements OnFlowTipEventListener {

    public HYRNLiveFlowTipView(Context context) {
        // Both shorter constructors chain to the three-argument one, so the click listener is
        // registered however the view is built.
        this(context, null);
    }

    public HYRNLiveFlowTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HYRNLiveFlowTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickAlertNetworkListener(new OnClickAlertNetworkListener() {
            @Override
            public void onPromoteClick() {
                // Only a report event is sent here; JavaScript gets no notification for a promote
                // click.
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/4GTips/Free4G");
            }

            @Override
            public void onContinueClick(boolean isChecked) {
                onClickContinuePlay(isChecked);
            }
        });
    }

    /**
     * The cast requires the view to be created with a ReactContext, which the manager provides.
     */
    public void onClickContinuePlay(final boolean isChecked) {
        ((ReactContext) getContext())
                .getNativeModule(UIManagerModule.class)
                .getEventDispatcher()
                .dispatchEvent(new FlowTipEvent(getId()) {
                    @Override
                    public String getEventName() {
                        return "onClickContinuePlay";
                    }

                    @Override
                    public WritableMap getEventParams() {
                        WritableMap writableMap = Arguments.createMap();
                        // The boolean is sent as a string: a checked box gives "1" and an
                        // unchecked one gives "0".
                        writableMap.putString("isChecked", isChecked ? "1" : "0");
                        return writableMap;
                    }
                });
    }

    /**
     * Subclasses must supply getEventName. Unless they override getEventParams, the payload is an
     * empty map.
     */
    public static abstract class FlowTipEvent extends Event<FlowTipEvent> {

        public FlowTipEvent(int viewTag) {
            super(viewTag);
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), getEventParams());
        }

        public WritableMap getEventParams() {
            WritableMap writableMap = Arguments.createMap();
            return writableMap;
        }
    }
}
