/*
 * Interaction-panel button for an RTB ad. It declares itself an ad component of type RTB_AD that
 * is not native. On click it runs the base click report and then sends a business click for the ad
 * that the ad-in-interaction module currently holds.
 */
package com.duowan.kiwi.interaction.impl.view.ad;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.interaction.api.IAdInInteractionModule;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.dallevex.adbusiness.constant.AdType;

import app.core.IntSextet;
import app.core.ServiceCenter2;

public class RtbAdButton extends ComponentView {
    public static final String TAG = "RtbAdButton";

    public RtbAdButton(Context context) {
        super(context);
    }

    public RtbAdButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RtbAdButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isAdType() {
        return true;
    }

    @Override
    public boolean isNativeComponent() {
        return false;
    }

    @Override
    public void doReportClick() {
        super.doReportClick();
        // Runs after the base report, so the business click is sent in addition to the panel's own
        // click reporting, not instead of it.
        reportClickToBusiness();
    }

    @Override
    public InteractionComponentType getComponentType() {
        return InteractionComponentType.RTB_AD;
    }

    public void reportClickToBusiness() {
        KLog.info(TAG, "reportClickToBusiness");
        AdInfo adInfo = ServiceCenter2.getService(IAdInInteractionModule.class).getCurrentAdInfo();
        // With no current ad info, no business click is sent and only the log line records the
        // attempt.
        if (adInfo != null) {
            ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().
                    clickAd(adInfo.sdkConf, null, AdType.AD, new IntSextet(), null, null, false, null);
        }
    }
}
