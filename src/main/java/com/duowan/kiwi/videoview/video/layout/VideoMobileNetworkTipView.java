/*
 * Shows the tip that covers a video before it plays over mobile data. It can show three things:
 * the estimated data cost on the continue button, an optional ad line read from dynamic config,
 * and a button to activate a free data card when the free SIM card switch is on. Tapping continue
 * hides the view and asks the presenter to resume playback. Each visibility change shows or clears
 * the activation button, and reports a page-show event with the screen orientation. init must run
 * before updateWillCostFlow, because it looks up the text views that method writes to.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.livead.api.ILiveAdComponent;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IInteractNetworkTipView;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import app.core.AppUtils3;
import app.core.MapUtils;
import app.core.MobileNetworkTipPresenter;
import app.core.ServiceCenter2;

public class VideoMobileNetworkTipView extends BaseVideoViewContainer<MobileNetworkTipPresenter> implements IInteractNetworkTipView {

    public static final String BLANK = " ";
    public static final String TAG = VideoMobileNetworkTipView.class.getSimpleName();
    public TextView mContinueWillCostFlow;
    public View mContinueWatchingLayout;
    public TextView mFreeNetwork;
    public TextView mAdText;
    /**
     * Ad text read once in init; later config changes only show after init runs again, and an
     * empty value also turns off the page-show report.
     */
    public String mAdtxt;

    public VideoMobileNetworkTipView(Context context) {
        super(context);
    }

    public VideoMobileNetworkTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoMobileNetworkTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public MobileNetworkTipPresenter createPresenter() {
        // The presenter gets this view as its callback target; the continue click reaches it
        // through mBasePresenter.
        return new MobileNetworkTipPresenter(this);
    }

    @Override
    public void init() {
        mAdText = findViewById(R.id.text_flow_ad);
        mContinueWillCostFlow = (TextView) findViewById(R.id.continue_watching_flow);
        mContinueWatchingLayout = findViewById(R.id.continue_watching_layout);
        mFreeNetwork = findViewById(R.id.free_network_activate_btn);
        mContinueWatchingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                KLog.info(TAG, "onContinueButtonClicked");
                // Hides the tip before resuming so it no longer covers the video; the visibility
                // change also hides the activation button and drops its listener.
                setVisibility(GONE);
                mBasePresenter.continuePlaying();
                // The extra continue event is reported only when the view was entered from the
                // immersive feed.
                if (isFromImmerse()) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/FocusedVideo/4GTips/KeepPlay");
                }
            }
        });
        mAdtxt = ServiceCenter2.getService(ILiveAdComponent.class).getDynamicConfigAd().getFlowTipAd();
        if (TextUtils.isEmpty(mAdtxt)) {
            mAdText.setVisibility(GONE);
        } else {
            mAdText.setVisibility(VISIBLE);
            mAdText.setText(mAdtxt);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The callback can arrive before init has looked up the views, so all work is skipped
        // while the button is still null.
        if (mFreeNetwork == null) {
            return;
        }

        // The listener is attached only while visible with the switch on, and removed otherwise,
        // so a hidden button keeps no click handler.
        if (visibility == VISIBLE && ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCardSwitchOn()) {
            mFreeNetwork.setVisibility(VISIBLE);
            mFreeNetwork.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = ServiceCenter2.getService(IFreeFlowModule.class).buildActivateFreeCardUrl(0);
                    // Opens the activation page from the activity found for this view's context,
                    // then reports the click.
                    ServiceCenter2.getService(ISpringBoard.class).iStart(AppUtils3.getActivity(getContext()), url, "");
                    ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/4GTips/Free4G");
                }
            });
        } else {
            mFreeNetwork.setVisibility(GONE);
            mFreeNetwork.setOnClickListener(null);
        }

        // Page-show is reported only when an ad line exists; orientation is "v" for portrait and
        // "h" for any other configuration value.
        if (visibility == VISIBLE && !TextUtils.isEmpty(mAdtxt)) {
            Map<String, String> props = new HashMap<>();
            String orient = BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "v" : "h";
            MapUtils.put(props, "orient", orient);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("pageshow/videopage/4gtips", props);
        }
    }

    /**
     * 显示可能产生的流量（bytes）
     *
     * @param bytes 这段内容可能会产生特定的流量，在“继续播放”字段上显示
     */
    @Override
    public void updateWillCostFlow(double bytes) {
        // Converts bytes to mebibytes, e.g. 5,242,880 bytes gives 5.0, shown as "5.00" plus the
        // suffix and the continue label.
        double flowByMegabyte = bytes / (1024 * 1024);

        mContinueWillCostFlow.setText(getFlowStringByNumber(flowByMegabyte) + BaseApp.gContext.getString(R.string.net_free_equip_continue));
    }

    private String getFlowStringByNumber(double flow) {
        // Always two decimals, rounded, e.g. 12.345678 becomes "12.35".
        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(flow) + BaseApp.gContext.getString(R.string.net_free_suffix);
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ViewConfig config) {
    }

    /**
     * Colors the whole text with one span; null or empty input becomes "", so the span covers the
     * range 0 to 0.
     */
    private SpannableString getSpannableText(int color, String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);

        // The inclusive flags make text inserted at either end take the same color.
        spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
