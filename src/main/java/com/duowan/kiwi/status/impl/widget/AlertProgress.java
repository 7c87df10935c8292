/*
 * Shows the loading progress alert as a Lottie animation, choosing between a normal and a big
 * animation view from the live screen scale type. initLayout inflates the layout, picks the
 * visible animation from ILiveStatusModule, and starts the alert invisible and non-clickable.
 * While attached, the view is registered on the ArkUtils event bus, so screen scale events switch
 * the two animations live. onAttachedToWindow re-reads the scale type because events that arrive
 * while detached are not handled. ProgressParam carries a text resource id, which
 * AlertProgressSlow returns from its getAlertParam.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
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

public class AlertProgress extends AlertFrameView implements AlertBase {

    public static final String TAG = "AlertProgress";
    /**
     * Normal-size animation, shown unless the scale type is Shrink; each switch in this class sets
     * one of the two animation views VISIBLE and the other GONE.
     */
    public LottieAnimationView mLottieAnimationView;
    public LottieAnimationView mLottieAnimationViewBig;

    public AlertProgress(Context context, boolean listenNetBarChange) {
        super(context, listenNetBarChange);
        initLayout(context);
    }

    public AlertProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public AlertProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Called by each constructor after the superclass is built. The Shrink check matches
     * onAttachedToWindow, so the first layout already uses the right animation size.
     */
    public final void initLayout(Context context) {
        LayoutInflater.from(context).inflate(2131493129, this, true);
        mLottieAnimationView = (LottieAnimationView) findViewById(R.id.lottie_animation_view);
        mLottieAnimationViewBig = (LottieAnimationView) findViewById(R.id.lottie_animation_view_big);
        if (LiveScreenScaleType.Shrink == ServiceCenter2.getService(ILiveStatusModule.class).getLiveScreenScaleType()) {
            mLottieAnimationView.setVisibility(View.GONE);
            mLottieAnimationViewBig.setVisibility(View.VISIBLE);
        } else {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mLottieAnimationViewBig.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the alert's layout space while hidden, and
        // non-clickable keeps the view itself from consuming taps.
        setVisibility(INVISIBLE);
        setClickable(false);
    }

    @Override
    public View getAlert() {
        return this;
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.Progress;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow ties the subscription to the
        // window lifetime, so scale events reach only attached alerts.
        ArkUtils.register(this);
        // Skips the visibility sync if either animation view was not found in the inflated layout.
        if (mLottieAnimationView == null || mLottieAnimationViewBig == null) {
            return;
        }
        if (LiveScreenScaleType.Shrink == ServiceCenter2.getService(ILiveStatusModule.class).getLiveScreenScaleType()) {
            mLottieAnimationView.setVisibility(View.GONE);
            mLottieAnimationViewBig.setVisibility(View.VISIBLE);
        } else {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mLottieAnimationViewBig.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
    }

    /**
     * 收到直播间改变屏幕大小的通知
     *
     * @param event LiveRoomLiveScreenScaleEvent
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveLiveRoomLiveScreenScaleNotification(ILiveCommonEvent.LiveRoomLiveScreenScaleEvent event) {
        KLog.info(TAG, "onReceiveLiveRoomLiveScreenScaleNotification " + event);
        // Events that arrive while detached are ignored; onAttachedToWindow restores the right
        // state later. EXPAND shows the normal animation and SHRINK the big one; any other value
        // leaves both unchanged.
        if (isAttachedToWindow()) {
            if (ILiveCommonEvent.LiveRoomLiveScreenScaleEvent.EXPAND == event) {
                mLottieAnimationView.setVisibility(View.VISIBLE);
                mLottieAnimationViewBig.setVisibility(View.GONE);
            } else if (ILiveCommonEvent.LiveRoomLiveScreenScaleEvent.SHRINK == event) {
                mLottieAnimationView.setVisibility(View.GONE);
                mLottieAnimationViewBig.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
        // If the inflated layout contains the call entrance control, it is hidden for every
        // progress alert; when it is absent, the lookup returns null and nothing is done.
        TextView callEntranceControl = (TextView) findViewById(R.id.call_entrance_control);
        if (null != callEntranceControl) {
            callEntranceControl.setVisibility(View.GONE);
        }
    }

    /**
     * Parameter holder for progress alerts. textRes is a string resource id, and AlertProgressSlow
     * treats a value of zero or less as no text.
     */
    public static class ProgressParam implements AlertParamBase {
        public int textRes;

        public ProgressParam(int textRes) {
            this.textRes = textRes;
        }
    }

}
