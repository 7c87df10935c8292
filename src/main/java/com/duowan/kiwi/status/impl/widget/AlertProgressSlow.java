/*
 * Shows the slow-loading progress alert with an optional tappable line of text, whose string
 * resource getAlertParam picks by alert id. setParams reads that parameter and wires the text to
 * onButtonClicked, except for AnchorDiving. For VideoLoadingSlow it also shows a loading ad text
 * from the ad component's dynamic config and reports a page-show event. Tapping the text for
 * VideoLoadingSlow asks the alert switcher listener to switch lines.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.livead.api.ILiveAdComponent;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.TypeDef;

import java.util.HashMap;
import java.util.Map;

import app.core.ServiceCenter2;
import app.core.MapUtils;

public class AlertProgressSlow extends AlertFrameView implements AlertBase {

    public AlertProgressSlow(Context context, boolean listenNetBarChange) {
        super(context, listenNetBarChange);
        initLayout(context);
    }

    public AlertProgressSlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public AlertProgressSlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public final void initLayout(Context context) {
        LayoutInflater.from(context).inflate(2131493060, this, true);
    }

    @Override
    public AlertParamBase getAlertParam() {
        // VideoLoadingSlow and AnchorDiving each get their own text resource; any other id falls
        // back to the inherited parameter.
        if (mAlertId == AlertId.VideoLoadingSlow) {
            return new AlertProgress.ProgressParam(2131820838);
        } else if (mAlertId == AlertId.AnchorDiving) {
            return new AlertProgress.ProgressParam(2131820865);
        }
        return super.getAlertParam();
    }

    @Override
    public View getAlert() {
        return this;
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.Progress_Slow;
    }

    @Override
    public void onButtonClicked(int resId) {
        super.onButtonClicked(resId);
        // Reads the inherited listener field once, so the null check and the call use the same
        // reference.
        AlertSwitcherListener mAlertSwitcherListener = this.mAlertSwitcherListener;
        if (null != mAlertSwitcherListener) {
            if (mAlertId == AlertId.VideoLoadingSlow) {
                mAlertSwitcherListener.switchLine();
            }
        }
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
        TextView callEntranceControl = (TextView) findViewById(R.id.tv_hy1);
        if (callEntranceControl == null) {
            return;
        }
        // Expects getAlertParam to return a ProgressParam, as it does for VideoLoadingSlow and
        // AnchorDiving. A resource id of zero or less clears the text and hides it.
        int textRes = ((AlertProgress.ProgressParam) getAlertParam()).textRes;
        if (textRes > 0) {
            callEntranceControl.setText(textRes);
            callEntranceControl.setVisibility(VISIBLE);
        } else {
            callEntranceControl.setText("");
            callEntranceControl.setVisibility(GONE);
        }
        // AnchorDiving text is display-only. For other ids the click listener is replaced on each
        // setParams call, so repeated calls do not stack handlers.
        if (alertId == AlertId.AnchorDiving) {
            callEntranceControl.setClickable(false);
            callEntranceControl.setOnClickListener(null);
        } else {
            callEntranceControl.setClickable(true);
            callEntranceControl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes 0 as the resource id; onButtonClicked here acts only on the alert id,
                    // not on resId.
                    onButtonClicked(0);
                }
            });
        }
        if (mAlertId == AlertId.VideoLoadingSlow) {
            TextView loadingContent = (TextView) findViewById(R.id.loading_content);
            String liveLoadingToastAd = ServiceCenter2.getService(ILiveAdComponent.class).getDynamicConfigAd().getLiveLoadingToastAd();
            // An empty or null ad string hides the content line and skips the report.
            if (TextUtils.isEmpty(liveLoadingToastAd)) {
                loadingContent.setVisibility(GONE);
            } else {
                loadingContent.setVisibility(VISIBLE);
                loadingContent.setText(liveLoadingToastAd);
                Map<String, String> orientMap = new HashMap<>();
                // Tags the report with the current orientation: "v" in portrait, "h" for any other
                // orientation value.
                MapUtils.put(orientMap, "orient", BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "v" : "h");
                ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/loadingtoast/live", orientMap);
            }
        }
    }

}
