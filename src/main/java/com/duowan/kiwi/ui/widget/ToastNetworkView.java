/*
 * Shows a banner with a tip text and a clickable link while the device is on mobile data. show()
 * reloads the text from MobileDataTipsHelper's config, makes the view visible and schedules
 * mHideRunnable, which calls hide() after TOAST_SHOW_TIME seconds. Both hide() and detaching from
 * the window cancel that pending call. The isShow flag guards show() and hide(), so repeated calls
 * do nothing. Whenever the view ends up on screen, a show event is reported on a background
 * thread; clicking the link opens its URL through the router and reports a click event.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MobileDataTipsConf;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.MobileDataCardType;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.core.KRouterCore;
import app.core.ViewInflater;
import app.core.ServiceCenter2;
import app.core.MobileDataTipsHelper;
import app.core.MapUtils;

/**
 * Banner shown over content on a non-Wi-Fi network; show() makes it visible and it hides itself
 * after TOAST_SHOW_TIME seconds, with text and link taken from MobileDataTipsHelper.
 */
public class ToastNetworkView extends RelativeLayout {

    public static final String TAG = "ToastNetworkView";
    public KiwiText mTipTextView;
    public KiwiText mPromoteLinkView;
    /**
     * Seconds; show() multiplies by 1000L, so 5 becomes a 5000 ms delay.
     */
    public static final int TOAST_SHOW_TIME = 5; //单位:S
    public String mPromoteLinkViewUrl;
    public MobileDataTipsConf mTipConf;
    /**
     * Stays false until the first updateView, so that call always writes the widgets. Otherwise a
     * null config would equal the initial null mTipConf, and the default string would never be
     * set.
     */
    private boolean mViewUpdated;
    /**
     * Held as one instance so removeCallbacksOnMainThread can cancel exactly the runnable that
     * show() posted.
     */
    public final Runnable mHideRunnable = this::hide;
    public boolean isShow;

    public ToastNetworkView(Context context) {
        this(context, null);
    }

    public ToastNetworkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToastNetworkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewInflater.inflate(context, R.layout.view_toast_network, this);
        initView();
        updateView();
        // Starts from the inflated visibility so the show()/hide() guards match what is really on
        // screen.
        isShow = getVisibility() == VISIBLE;
    }

    public final void initView() {
        mTipTextView = findViewById(R.id.toast_network_text);
        mPromoteLinkView = findViewById(R.id.toast_network_link_text);
        mPromoteLinkView.setOnClickListener(v -> {
            // A null or empty URL skips navigation, but the click is still reported and logged.
            if (!FP.empty(mPromoteLinkViewUrl)) {
                KRouterCore.builderFromString(mPromoteLinkViewUrl).start(getContext());
            }
            reportClick();
            KLog.info(TAG, "[initView] onClick mPromoteLinkView, url:" + mPromoteLinkViewUrl);
        });
    }

    public final void reportClick() {
        MobileDataCardType cardType = ServiceCenter2.getService(IFreeFlowModule.class).getMobileDataCardType();
        Map<String, String> presenterMap = new HashMap<>();
        // A null card type is reported as an empty "state".
        MapUtils.put(presenterMap, "state", cardType == null ? "" : cardType.getReportValue());
        MapUtils.put(presenterMap, "3g4g_status", ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay() ? "1" : "0");
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/non_wifi_toast", presenterMap);
        KLog.info(TAG, "[reportClick] cardType:" + cardType);
    }

    public final void reportShow() {
        MobileDataCardType cardType = ServiceCenter2.getService(IFreeFlowModule.class).getMobileDataCardType();
        Map<String, String> presenterMap = new HashMap<>();
        // "is_click" records whether the link was visible and so could be clicked, not whether a
        // click happened.
        MapUtils.put(presenterMap, "is_click", mPromoteLinkView.getVisibility() == View.VISIBLE ? "1" : "0");
        MapUtils.put(presenterMap, "state", cardType == null ? "" : cardType.getReportValue());
        MapUtils.put(presenterMap, "3g4g_status", !ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay() ? "0" : "1");
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("show/non_wifi_toast", presenterMap);
        KLog.info(TAG, "[reportShow] cardType:" + cardType);
    }

    /**
     * Widgets are written on the first call, then only when the config differs from the last one
     * applied; an unchanged config leaves any text set elsewhere untouched. A null config falls
     * back to the default string and hides the link.
     */
    public final void updateView() {
        MobileDataTipsConf tipConf = MobileDataTipsHelper.getTipsConf();
        if (!mViewUpdated || !Objects.equals(mTipConf, tipConf)) {
            mViewUpdated = true;
            mTipTextView.setText(tipConf != null && !FP.empty(tipConf.sToastContent) ? tipConf.sToastContent : BaseApp.gContext.getString(R.string.network_mobile_free_content));
            mPromoteLinkView.setVisibility(tipConf != null && !FP.empty(tipConf.sToastHrefContent) ? VISIBLE : GONE);
            mPromoteLinkView.setText(tipConf != null && !FP.empty(tipConf.sToastHrefContent) ? tipConf.sToastHrefContent : "");
            mPromoteLinkViewUrl = tipConf == null ? null : tipConf.sToastHrefAction;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[updateView] mTipConf:" + mTipConf + ", tipConf:" + tipConf);
        }
        mTipConf = tipConf;
    }

    public void hide() {
        KLog.info(TAG, "[hide] isShow:" + isShow);
        // Repeated hides return here, so GONE and the callback removal run once per show.
        if (!isShow) return;
        isShow = false;
        setVisibility(GONE);
        // Cancelling the pending hide means an early hide, or a detach, leaves no delayed call
        // queued.
        ThreadUtils.removeCallbacksOnMainThread(mHideRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching hides the view and drops the queued hide runnable, and isShow is reset so a
        // later show() works again.
        hide();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown is true only when this view and every ancestor are visible. A parent becoming
        // visible therefore also triggers a report, not only show().
        if (isShown()) {
            // reportShow runs off the main thread and reads the link's visibility from there.
            ThreadUtils.runAsync(this::reportShow);
        }
    }

    public void show() {
        KLog.info(TAG, "[show] isShow:" + isShow);
        if (isShow) return;
        isShow = true;
        // The text is refreshed before becoming visible, so the link visibility is final when
        // onVisibilityChanged reports the show.
        updateView();
        setVisibility(VISIBLE);
        // Clearing any earlier post keeps at most one delayed hide queued.
        ThreadUtils.removeCallbacksOnMainThread(mHideRunnable);
        ThreadUtils.runOnMainThread(mHideRunnable, TOAST_SHOW_TIME * 1000L);
    }
}
