/*
 * Alert whose look follows the live screen scale. In the expanded scale it shows the supplied
 * content view; otherwise it shows a generated, centred text label. setupViews builds both views,
 * and onAttachedToWindow registers on the event bus and applies the current scale. The scale event
 * handler toggles between the views while attached, and onDetachedFromWindow unregisters. The
 * label is added to the frame only when it has no parent, so it is never added twice. Its type is
 * reported as GET_LINE_FAILED, the same as the line-failure alert.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.status.api.LiveScreenScaleType;
import com.duowan.kiwi.status.api.TypeDef;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class AlertNetUnAvailableView extends AlertFrameView implements AlertBase {

    public static final String TAG = "AlertNetUnAvailableView";

    /**
     * Holds the content shown in the expanded scale. It may be null, in which case setupViews adds
     * no child at all.
     */
    public View mViewExpand;
    public TextView mViewShrink;

    public AlertNetUnAvailableView(@NonNull Context context, @NonNull View content, boolean needBlackColorBackground) {
        super(context, needBlackColorBackground);
        setupViews(context, content);
    }

    /**
     * The content view starts hidden. The label is attached immediately only when the current
     * scale is Shrink; otherwise it waits for onAttachedToWindow or a SHRINK event to add it.
     */
    public final void setupViews(Context context, View content) {
        removeAllViews();
        mViewExpand = content;

        mViewShrink = new TextView(context);
        Resources resources = context.getResources();
        mViewShrink.setTextColor(resources.getColor(2131101609));
        mViewShrink.setBackgroundResource(2131231585);
        mViewShrink.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(2131165482));
        mViewShrink.setGravity(Gravity.CENTER);
        mViewShrink.setText(2131824182);

        if (null != mViewExpand) {
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            addView(mViewExpand, layoutParams);
            mViewExpand.setVisibility(View.GONE);

            LiveScreenScaleType liveScreenScaleType = ServiceCenter2.getService(ILiveStatusModule.class).getLiveScreenScaleType();
            if (LiveScreenScaleType.Shrink == liveScreenScaleType) {
                // Index -1 appends the label after the content, so in the frame it draws on top.
                addView(mViewShrink, -1, new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.GET_LINE_FAILED;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach limits scale events to the time this view
        // is attached to a window.
        ArkUtils.register(this);
        if (null != mViewExpand && null != mViewShrink) {
            LiveScreenScaleType liveScreenScaleType = ServiceCenter2.getService(ILiveStatusModule.class).getLiveScreenScaleType();
            if (LiveScreenScaleType.Expand == liveScreenScaleType) {
                mViewExpand.setVisibility(View.VISIBLE);
                mViewShrink.setVisibility(View.GONE);
            } else {
                mViewExpand.setVisibility(View.GONE);
                // The parent check prevents a second add after setupViews or an earlier attach
                // already added the label. addView rejects a child that already has a parent.
                if (null == mViewShrink.getParent()) {
                    addView(mViewShrink, -1, new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));
                }

                mViewShrink.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveLiveRoomLiveScreenScaleNotification(ILiveCommonEvent.LiveRoomLiveScreenScaleEvent event) {
        KLog.info(TAG, "onReceiveLiveRoomLiveScreenScaleNotification " + event);
        // Events other than EXPAND and SHRINK are only logged.
        if (ILiveCommonEvent.LiveRoomLiveScreenScaleEvent.EXPAND == event) {
            mViewExpand.setVisibility(View.VISIBLE);
            mViewShrink.setVisibility(View.GONE);
        } else if (ILiveCommonEvent.LiveRoomLiveScreenScaleEvent.SHRINK == event) {
            mViewExpand.setVisibility(View.GONE);

            if (null == mViewShrink.getParent()) {
                addView(mViewShrink, -1, new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
            }

            mViewShrink.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
    }

    @Override
    public View getAlert() {
        return AlertNetUnAvailableView.this;
    }
}
