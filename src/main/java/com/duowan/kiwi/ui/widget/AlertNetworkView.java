/*
 * A warning panel for playing over mobile data. It has a continue button, a "don't prompt again"
 * checkbox, and a promotion link, button and tag whose text and target URLs come from the current
 * MobileDataTipsConf. updateView reads that configuration and rewrites the promotion views only
 * when it differs from the last one seen; it runs at construction and on every attach. Button
 * clicks call the registered listener, open the configured route and send a click report, and
 * becoming shown sends a show report on a background thread. Touches on the panel itself are
 * consumed unless the container listener returns true.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MobileDataTipsConf;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.MobileDataCardType;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.MobileDataTipsHelper;
import app.core.MobileNetContinueEvent;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class AlertNetworkView extends RelativeLayout {

    public static final String TAG = "AlertNetworkView";
    public KiwiText mAdView;
    public KiwiText mTipTextView;
    public KiwiText mPromoteLinkView;
    public KiwiButton mContinueBtn;
    public KiwiButton mPromoteBtn;
    public KiwiText mPromoteLabelView;
    public CheckBox mCheckBtn;
    public OnClickAlertNetworkListener mOnClickAlertNetworkListener;
    public OnAlertNetContainerClickListener mOnAlertNetContainerClickListener;

    public MobileDataTipsConf mTipConf;
    public String mPromoteLinkViewUrl;
    /**
     * This is the promote button's target while no configuration has been applied. It is needed
     * because updateView skips all setup when the first configuration it sees is also null.
     */
    public String mPromoteBtnUrl = ServiceCenter2.getService(IFreeFlowModule.class).buildActivateFreeCardUrl(0);

    public interface OnClickAlertNetworkListener {

        void onContinueClick(boolean isChecked);

        void onPromoteClick();
    }

    public interface OnAlertNetContainerClickListener {

        boolean onContainerClick();
    }

    public AlertNetworkView(Context context) {
        this(context, null);
    }

    public AlertNetworkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertNetworkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewInflater.inflate(context, R.layout.view_alert_network, this);
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so it stops here when no listener is set or
                // the listener returns false. Only a true from onContainerClick returns false and
                // hands the event on to the view's own touch handling.
                return mOnAlertNetContainerClickListener == null || !mOnAlertNetContainerClickListener.onContainerClick();
            }
        });
        initViews();
        updateView();
    }

    public final void initViews() {
        mAdView = findViewById(R.id.alert_network_view_advertisement);
        mTipTextView = findViewById(R.id.alert_network_view_tip_text);
        mPromoteLinkView = findViewById(R.id.alert_network_view_promote_link);
        mContinueBtn = findViewById(R.id.alert_network_view_continue_btn);
        mPromoteBtn = findViewById(R.id.alert_network_view_promote_btn);
        mPromoteLabelView = findViewById(R.id.alert_network_view_promote_label);
        mCheckBtn = findViewById(R.id.alert_network_view_not_prompt_again_check);

        mPromoteLinkView.setOnClickListener(v -> {
            // The URL comes straight from the configuration and may be null or empty; in that case
            // the click only logs.
            if (!FP.empty(mPromoteLinkViewUrl)) {
                KRouterCore.builderFromString(mPromoteLinkViewUrl).start(getContext());
            }
            KLog.info(TAG, "[initView] onClick mPromoteLinkView, url:" + mPromoteLinkViewUrl);
        });
        // The listener gets the checkbox state at click time. The MobileNetContinueEvent is posted
        // whether or not a listener is set.
        mContinueBtn.setOnClickListener(v -> {
            if (mOnClickAlertNetworkListener != null) {
                mOnClickAlertNetworkListener.onContinueClick(mCheckBtn.isChecked());
            }
            ArkUtils.send(new MobileNetContinueEvent());
            reportClick(true);
            KLog.info(TAG, "[initView] onClick mContinueBtn, isChecked:" + mCheckBtn.isChecked());
        });
        mPromoteBtn.setOnClickListener(v -> {
            if (mOnClickAlertNetworkListener != null) {
                mOnClickAlertNetworkListener.onPromoteClick();
            }
            if (!FP.empty(mPromoteBtnUrl)) {
                KRouterCore.builderFromString(mPromoteBtnUrl).start(getContext());
            }
            reportClick(false);
            KLog.info(TAG, "[initView] onClick mPromoteBtn, url:" + mPromoteBtnUrl);
        });
        // The whole row toggles the checkbox, so a tap beside the small box also counts.
        findViewById(R.id.alert_network_view_not_prompt_again_container).setOnClickListener(v -> {
            mCheckBtn.setChecked(!mCheckBtn.isChecked());
        });
    }

    /**
     * The report records which button was used, the checkbox state and the current card type; the
     * state is an empty string when the card type is null.
     */
    public final void reportClick(boolean isClickContinuePlay) {
        final MobileDataCardType cardType = ServiceCenter2.getService(IFreeFlowModule.class).getMobileDataCardType();
        final Map<String, String> report = new HashMap<>();
        MapUtils.put(report,"type", isClickContinuePlay ? "1" : "3");// 1表示点击继续播放，3表示点击领取卡
        MapUtils.put(report,"notice_status", mCheckBtn.isChecked() == false ? "0" : "1");//值为0或1，1表示没有提示已勾选，0表示没有勾选
        MapUtils.put(report,"state", cardType == null ? "" : cardType.getReportValue());
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/non_wifi_tips", report);
        KLog.info(TAG, "[reportClick] cardType:" + cardType);
    }

    /**
     * This carries only the card type and is run from onVisibilityChanged on a background thread.
     */
    public final void reportShow() {
        final MobileDataCardType cardType = ServiceCenter2.getService(IFreeFlowModule.class).getMobileDataCardType();
        final Map<String, String> report = new HashMap<>();
        MapUtils.put(report,"state", cardType == null ? "" : cardType.getReportValue());
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("show/non_wifi_tips", report);
        KLog.info(TAG, "[reportShow] cardType:" + cardType);
    }

    public final void updateView() {
        MobileDataTipsConf tipConf = MobileDataTipsHelper.getTipsConf();
        // Objects.equals also treats two nulls as equal. So a first call with no configuration
        // leaves the views as inflated and mPromoteBtnUrl at its field default.
        if (!Objects.equals(mTipConf, tipConf)) {
            //初始化promote view状态
            {
                // The link shows only when a configuration has link text. Its URL is stored even
                // when empty, and the click handler skips empty URLs.
                mPromoteLinkView.setVisibility(tipConf == null || FP.empty(tipConf.sPromptHrefContent) ? GONE : VISIBLE);
                mPromoteLinkView.setText(tipConf == null || FP.empty(tipConf.sPromptHrefContent) ? "" : tipConf.sPromptHrefContent);
                mPromoteLinkViewUrl = tipConf == null ? null : tipConf.sPromptHrefAction;
            }
            //初始化领卡按钮状态
            {
                // Unlike the link and the tag, this button stays visible with no configuration,
                // using the default string and the default free-card URL. It is hidden only when a
                // configuration exists with empty button text.
                mPromoteBtn.setVisibility(tipConf != null && FP.empty(tipConf.sPromptBtnContent) ? GONE : VISIBLE);
                mPromoteBtn.setText(tipConf == null || FP.empty(tipConf.sPromptBtnContent) ? BaseApp.gContext.getString(R.string.activate_free_card) : tipConf.sPromptBtnContent);
                mPromoteBtnUrl = tipConf == null ? ServiceCenter2.getService(IFreeFlowModule.class).buildActivateFreeCardUrl(0) : tipConf.sPromptBtnAction;
            }
            //初始化领卡按钮下标状态
            {
                // The tag label shows only when there is a configuration with a non-empty tag.
                mPromoteLabelView.setVisibility(tipConf == null || FP.empty(tipConf.sPromptBtnTag) ? GONE : VISIBLE);
                mPromoteLabelView.setText(tipConf == null || FP.empty(tipConf.sPromptBtnTag) ? "" : tipConf.sPromptBtnTag);
            }
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[updateView] mTipConf:" + mTipConf + ", tipConf:" + tipConf);
        }
        // The configuration is stored after the comparison so that the next call compares against
        // it.
        mTipConf = tipConf;
    }

    @Override
    public void onAttachedToWindow() {
        // Refreshing before super means a configuration that changed while the view was detached
        // shows up when it is attached again.
        updateView();
        super.onAttachedToWindow();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown checks this view and all its ancestors. The show report therefore fires on every
        // visibility change that leaves the whole chain visible, which can happen more than once.
        if (isShown()) {
            ThreadUtils.runAsync(this::reportShow);
        }
    }

    public void setAd(String ad) {
        // Null or empty text hides the ad line instead of leaving a blank view.
        if (TextUtils.isEmpty(ad)) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setText(ad);
            mAdView.setVisibility(VISIBLE);
        }
    }

    public void setContinueText(String text) {
        mContinueBtn.setText(text);
    }

    public void setOnAlertNetContainerClickListener(OnAlertNetContainerClickListener listener) {
        mOnAlertNetContainerClickListener = listener;
    }

    public void setOnClickAlertNetworkListener(OnClickAlertNetworkListener listener) {
        mOnClickAlertNetworkListener = listener;
    }

    public void setTipText(int textId) {
        mTipTextView.setText(textId);
    }

    /**
     * Shows or hides the free-card button.
     */
    public void setFreeViewVisible(int visibility) {
        // This value holds until updateView sees a changed configuration and rewrites the button.
        mPromoteBtn.setVisibility(visibility);
    }
}
