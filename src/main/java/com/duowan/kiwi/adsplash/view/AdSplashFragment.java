/*
 * Shows a splash advertisement and closes its host activity when the splash ends. onCreateView
 * reads the arguments and loads a SplashConfig and AdDisplayConfig from SplashConfigManager. It
 * picks an IAdHolder by display type, and it finishes the activity at once if the config is
 * missing or the holder fails to init. Full-screen ads wait for onLoadFinish(6) before they arm
 * skip, click and the countdown; other ads arm them straight away in onResourceReady.
 * SplashUIHandler runs the loading timer and countdown and calls back through ISplashView, and
 * every exit ends in startHomepage.
 */
package com.duowan.kiwi.adsplash.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.system.SystemUI;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.hybrid.webview.api.IWebViewModule;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.adsplash.controller.AdSplashLauncher;
import com.duowan.kiwi.adsplash.entity.AdDisplayConfig;
import com.duowan.kiwi.adsplash.impl.R;
import com.duowan.kiwi.adsplash.view.strategy.IAdHolder;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.base.report.generalinterface.IReportModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.adbusiness.IHyAdCallBack;

import java.net.URLDecoder;
import java.util.UUID;

import ryxq.EnvConfig;
import ryxq.ReportParamUtil;
import com.duowan.biz.util.ToastUtil;
import ryxq.AdTrackReporter;
import ryxq.OpenUrlProperty;
import ryxq.AdSplashMonitor;
import ryxq.SplashConfigManager;
import ryxq.SplashConfig;
import ryxq.SplashShowRecorder;
import ryxq.SplashUIHandler;
import ryxq.VideoAdHolder;
import ryxq.MagicAdHolder;
import ryxq.MixtureAdHolder;
import ryxq.ImageAdHolder;
import ryxq.GifAdHolder;
import ryxq.ClickUtil;
import ryxq.AdCallbackData;
import app.core.ServiceCenter2;

/**
 * Launch ,it`s not the true launch Activity.
 *
 * 1. app start
 *  2. in homepage  and there is a twice splash
 */
@SuppressWarnings("PMD.ExcessiveClassLength")
public class AdSplashFragment extends BaseFragment implements ISplashView {

    private static final String TAG = "AdSplashFragment";
    /**
     * Its visibility comes from setCanSkip; bindViews gives it a plain skip listener, which
     * onSlotAdReady replaces with one that also closes the slot ad.
     */
    private FrameLayout mSkipWidget;
    /**
     * Takes the whole-ad click listener, and its bottom margin grows by the navigation bar height
     * when a bar is present.
     */
    private SimpleDraweeView mFakeBg;
    private TextView mTimeTextView;
    private FrameLayout mAdContainer;
    private ViewGroup mWidgetContainer;
    private ImageView mMuteImageView;
    /**
     * Shown only in debug environments; appendDebugInfo keeps appending lines to it.
     */
    private TextView mDebugInfoTextView;


    /**
     * Stays null when onCreateView bails out before holder creation, so every lifecycle use is
     * null-checked.
     */
    @Nullable
    private IAdHolder mAdHolder;
    /**
     * Built only after the holder inits, so it is null on every early-exit path; lifecycle
     * callbacks therefore check it.
     */
    private SplashUIHandler mSplashUIHandler;
    /**
     * Assigned only in onCreateView; every reader runs after a successful view creation.
     */
    @NonNull
    private AdDisplayConfig mAdDisplayConfig;
    /**
     * Set right after holder.show; onLoadFinish subtracts it to get the load cost.
     */
    long mLoadStartTimestamp;

    long mLoadEndTimeStamp;
    /**
     * Stays null when there are no arguments; onDestroyView still passes it to
     * SplashConfigManager.
     */
    private SplashConfig mSplashConfig;
    /**
     * {@link #SPLASH_TYPE_APP_INIT}
     * {@link #SPLASH_TYPE_APP_FOREGROUND}
     */
    private int mSplashType = 0;
    /**
     * Stops the first onVisibleToUser from resuming a countdown that was never paused;
     * onInVisibleToUser clears it.
     */
    private boolean mIsFirstVisibleToUser = true ;
    /**
     * Once set, updateSplashUiState no longer restarts the loading timer.
     */
    private boolean mIsPageLoadFinish = false;
    /**
     * 1 marks a cold start and 2 marks a twice splash; the type is sent as a string in reports,
     * and only type 1 updates AdSplashMonitor.adType.
     */
    private static final int SPLASH_TYPE_APP_INIT = 1;
    private static final int SPLASH_TYPE_APP_FOREGROUND = 2;
    //来自二次闪屏的剩余时间
    private long mLaunchLeftTime;

    /**
     * Returning null leaves the fragment without a view; each such path has already called
     * startHomepage.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad_splash, container, false);
        bindViews(view);

        // With no arguments mSplashConfig stays null, so the check below ends the splash.
        if (getArguments() != null) {
            boolean isFromTwiceSplash = getArguments().getBoolean("key_ad_splash_is_twice_splash");
            mSplashType = isFromTwiceSplash ? SPLASH_TYPE_APP_FOREGROUND : SPLASH_TYPE_APP_INIT;
            boolean onlyForCpt = getArguments().getBoolean("key_ad_splash_is_cpt_only");
            mSplashConfig = SplashConfigManager.INSTANCE.getSplashConfig(onlyForCpt);
            // A missing key gives 0, which is then the leftover time passed to startSlotAdTimer.
            mLaunchLeftTime = getArguments().getLong("key_ad_splash_left_time");
            KLog.info(TAG, "getArguments ,isFromTwiceSplash:%s,mLaunchLeftTime:%s", isFromTwiceSplash, mLaunchLeftTime);
        }
        if (null == mSplashConfig || mSplashConfig.isEmpty()) {
            KLog.info(TAG, "getSPSplashConfig is null ,so go homepage");
            startHomepage();
            return null;
        }

        mAdDisplayConfig = SplashConfigManager.INSTANCE.getAdDisplayConfig(mSplashConfig);
        if (mAdDisplayConfig.isSplashImageEmpty()) {
            KLog.info(TAG, "getAdDisplayConfig is null ,so go homepage");
            startHomepage();
            return null;
        }
        //init ad holder
        mAdHolder = obtainAdHolder(mAdDisplayConfig);
        // The holder attaches its content to mAdContainer here; a false result ends the splash
        // before any timer exists.
        boolean init = mAdHolder.init(mAdContainer, mAdDisplayConfig);
        if (!init) {
            KLog.error(TAG, "init ad holder error,so finish the ad splash view");
            startHomepage();
            return null;
        }
        if (mSplashType == SPLASH_TYPE_APP_INIT) {
            if (mSplashConfig.isRtb()) {
                AdSplashMonitor.adType.update("RTB");
            } else {
                AdSplashMonitor.adType.update("CPT");
            }
        }

        adjustFakeBgMargin();
        adjustWidgetTopMargin();


        // The handler must exist before updateSplashUiState and the ready callbacks, because both
        // use it.
        mSplashUIHandler = new SplashUIHandler(this, mSplashConfig.getDuration());
        ServiceCenter2.getService(IReportToolModule.class).getDisplayTimeHelper().setSplashDuration(mSplashConfig.getDuration());

        // Starts the loading timer, since no load has finished yet.
        updateSplashUiState();
        updateMuteImage();

        // Full-screen ads take the deferred slot path; all others are armed immediately.
        if (mAdDisplayConfig.isFullScreenType()) {
            onSlotAdReady(mSplashConfig, mAdDisplayConfig);
        } else {
            onResourceReady(mSplashConfig, mAdDisplayConfig);
        }
        return view;
    }

    /**
     * Restarts the loading timer unless loading already finished, and resumes the countdown only
     * after an earlier pause.
     */
    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();

        KLog.info(TAG, "onVisibleToUser");
        updateSplashUiState();

        if (mSplashUIHandler != null && mIsFirstVisibleToUser == false) {
            mSplashUIHandler.resumeCountDown();
        }
        if (mAdHolder != null) {
            mAdHolder.onVisible();
        }
    }

    /**
     * Cancels the loading timer, so a hidden page is not dismissed for slow loading.
     */
    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();

        mIsFirstVisibleToUser = false ;
        KLog.info(TAG, "onInVisibleToUser");
        if (mSplashUIHandler != null) {
            mSplashUIHandler.cancelLoadingTimer();
            mSplashUIHandler.pauseCountDown();
        }
        if (mAdHolder != null) {
            mAdHolder.onInvisible();
        }
    }


    /**
     * Pending handler messages are dropped first, so no countdown tick or timeout reaches the
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.info(TAG, "onDestroyView");
        cancelPendingUiMessages();
        if (mAdHolder != null) {
            mAdHolder.onDestroy();
        }
        SplashConfigManager.INSTANCE.onSplashFinished(mSplashConfig);
    }


    /**
     * Cost is the end minus the start, for example 1800 - 1000 = 800 ms. In both branches the
     * loading timer is cancelled.
     */
    @Override
    public void onLoadFinish(int displayStrategy) {
        mIsPageLoadFinish = true ;
        mLoadEndTimeStamp = System.currentTimeMillis();
        long costTime = mLoadEndTimeStamp - mLoadStartTimestamp;

        KLog.info(TAG, "onLoadFinish ,display strategy:%s,load takes:%s", displayStrategy, costTime);
        // Strategy 6 is where a full-screen ad finally gets its skip visibility, click handler and
        // countdown message, all of which onSlotAdReady left out.
        if (displayStrategy == 6) {
            appendDebugInfo(String.format("请求程序化广告最大允许耗时:%s,加载最大允许耗时：%s", AdSplashLauncher.INSTANCE.getTimeOut(), mSplashUIHandler.getLoadTimeout()));
            appendDebugInfo(String.format("请求程序化广告类型耗时:%s,多出时间：%s,广告加载时间：%s", AdSplashLauncher.INSTANCE.getCostTime(), mLaunchLeftTime, costTime));
            mSplashUIHandler.onSlotAdLoaded();
            SplashShowRecorder.recordShowStart(mSplashConfig);
            setCanSkip(mSplashConfig);
            setSlotAdClick(mAdDisplayConfig);
            sendSplashMessage(mSplashConfig);
            SplashShowRecorder.recordShown(mSplashConfig);
        } else {
            appendDebugInfo("加载完成，display strategy:" + displayStrategy + "take time：" + costTime);
        }
        mSplashUIHandler.cancelLoadingTimer();
    }

    /**
     * Pending messages are cleared before finishing, so the countdown cannot fire a second
     * dismiss; the click target is then started with the same activity reference.
     */
    @Override
    public void onAdViewClicked(String url) {

        KLog.info(TAG, "onAdViewClicked");
        cancelPendingUiMessages();
        startHomepage();
        handleAdClick(url, "");
        ServiceCenter2.getService(IReportModule.class).pasExtraEvent("Click/SplashScreen", ReportParamUtil.wrapTraceId(mSplashConfig.getRequestId()),
                String.valueOf(mSplashType), 0);
        AdTrackReporter.report(mSplashConfig.getClickTrackUrls());
    }

    /**
     * Same flow as the one-argument form, except that the request id is handed on to the
     * springboard start.
     */
    @Override
    public void onAdViewClicked(String url, String requestId) {

        KLog.info(TAG, "onAdViewClicked");
        cancelPendingUiMessages();
        startHomepage();
        handleAdClick(url, requestId);
        ServiceCenter2.getService(IReportModule.class).pasExtraEvent("Click/SplashScreen", ReportParamUtil.wrapTraceId(mSplashConfig.getRequestId()),
                String.valueOf(mSplashType), 0);
        AdTrackReporter.report(mSplashConfig.getClickTrackUrls());
    }

    /**
     * Hides the skip widget entirely when the config disallows skipping.
     */
    @Override
    public void setCanSkip(SplashConfig config) {
        mSkipWidget.setVisibility(config.canSkip() ? View.VISIBLE : View.GONE);
    }

    /**
     * Called per countdown tick; for seconds = 3 the splash_skip format gets 3 as its argument.
     * Ticks after the activity starts finishing are ignored.
     */
    @Override
    public void updateTime(int seconds) {
        if (null == getActivity() || getActivity().isFinishing()) {
            KLog.error(TAG, "updateTime return cause get activity error");
            return;
        }
        String skipStr = getResourceSafely().getString(R.string.splash_skip, seconds);
        mTimeTextView.setText(skipStr);
    }

    @Override
    public void dismissWhenError() {
        mSplashUIHandler.cancelLoadingTimer();
        startHomepage();
    }

    /**
     * The requestId event is sent only when a config exists; isBusTime also shows a toast.
     */
    @Override
    public void dismissWhenOverTime(boolean isBusTime) {

        startHomepage();
        if (mSplashConfig != null)
            ServiceCenter2.getService(IReportModule.class).event("Timeover/SplashScreen", mSplashConfig.getRequestId());
        if (isBusTime)
            ToastUtil.showText("程序化广告加载超时");
    }

    @Override
    public void dismissAuto() {
        mSplashUIHandler.cancelLoadingTimer();
        startHomepage();
    }

    /**
     * Order matters here: recordShowStart comes before the countdown message and recordShown after
     * it, and exposure tracking and the page view are reported immediately.
     */
    private void onResourceReady(@NonNull final SplashConfig config, AdDisplayConfig displayConfig) {
        KLog.info(TAG, "onResourceReady,config:" + config);
        appendDebugInfo("闪屏资源准备完成,是否为RTB广告：" + displayConfig.isFullScreenType());
        if (mAdHolder != null) {
            mAdHolder.show(config, displayConfig);
            appendDebugInfo("开始加载");
        }

        SplashShowRecorder.recordShowStart(config);
        this.mLoadStartTimestamp = System.currentTimeMillis();
        setCanSkip(mSplashConfig);
        setNormalAdClick(displayConfig);
        sendSplashMessage(config);
        SplashShowRecorder.recordShown(config);
        AdTrackReporter.report(config.getExposeTrackUrls());
        ServiceCenter2.getService(IReportModule.class).pasExtraEvent("PageView/SplashScreen", ReportParamUtil.wrapTraceId(config.getRequestId()),
                String.valueOf(mSplashType), 0);
    }

    /**
     * Skip visibility, the fake-background click and the countdown are not set here; onLoadFinish
     * sets them once the holder reports strategy 6.
     */
    private void onSlotAdReady(final SplashConfig config, final AdDisplayConfig displayConfig) {

        KLog.debug(TAG, "onSlotAdReady,config:" + mSplashConfig);
        appendDebugInfo("闪屏资源准备完成,是否为RTB广告：" + displayConfig.isFullScreenType());
        //show
        if (mAdHolder != null) {
            mAdHolder.show(config, displayConfig);
            appendDebugInfo("开始加载RTB广告:#" + config.getAdId());
        }
        // The slot timer gets the time left over from the twice splash, which is 0 when the
        // argument was missing.
        mSplashUIHandler.startSlotAdTimer(mLaunchLeftTime);
        this.mLoadStartTimestamp = System.currentTimeMillis();
        ServiceCenter2.getService(IHyAdModule.class).exposureAd(displayConfig.getSplashUrl());
        ServiceCenter2.getService(IReportModule.class).pasExtraEvent("PageView/SplashScreen", ReportParamUtil.wrapTraceId(config.getRequestId()),
                String.valueOf(mSplashType), 0);
        // Replaces the bindViews listener so the ad module is told to close the ad before
        // skipping.
        mSkipWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAdAndSkip(displayConfig);
            }
        });
    }

    /**
     * Type 1 gives a video holder, 2 GIF, 3 mixture, and 6 or 7 magic. A null config, type 4 or
     * any other value gives an image holder; the default's position inside the switch does not
     * change matching.
     */
    @NonNull
    private IAdHolder obtainAdHolder(@Nullable AdDisplayConfig adConfig) {
        IAdHolder holder;
        if (adConfig == null) {
            holder = new ImageAdHolder(getActivity(), this);
        } else {
            switch (adConfig.getType()) {
                case 1:
                    holder = new VideoAdHolder(getActivity(), this);
                    break;
                case 2:
                    holder = new GifAdHolder(getActivity(), this);
                    break;
                default:
                    holder = new ImageAdHolder(getActivity(), this);
                    break;
                case 3:
                    holder = new MixtureAdHolder(getActivity(), this);
                    break;
                case 6:
                case 7:
                    holder = new MagicAdHolder(getActivity(), this);
                    break;
            }
        }
        KLog.info(TAG, "obtainAdHolder,holder:" + holder.getName());
        appendDebugInfo("当前广告使用：" + holder.getName() + "播放");
        return holder;
    }

    /**
     * A click makes the view unclickable, so a second tap cannot open the target twice. Type 4
     * opens the display config's splash URL; every other type opens the SplashConfig action URL.
     */
    private void setNormalAdClick(@NonNull final AdDisplayConfig config) {
        KLog.info(TAG, "setNormalAdClick,fake image config," +
                "native:" + config.getUseNative() + ",url:" + config.getSplashUrl());
        mFakeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "fake bg clicked");
                mFakeBg.setClickable(false);
                if (config.getType() == 4) {
                    onAdViewClicked(config.getSplashUrl(), mSplashConfig.getRequestId());
                } else {
                    onAdViewClicked(mSplashConfig.getActionUrl(), mSplashConfig.getRequestId());
                }
            }
        });
    }

    /**
     * The click goes through IHyAdModule. The callback opens a deeplink when the returned URL is a
     * supported action; otherwise it prepares a web-view open-url property keyed by a fresh UUID.
     * The homepage is started right after clickAd returns, without waiting for the callback.
     */
    private void setSlotAdClick(@NonNull final AdDisplayConfig config) {
        KLog.info(TAG, "setSlotAdClick");
        mFakeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancelPendingUiMessages();

                IHyAdModule module = ServiceCenter2.getService(IHyAdModule.class);
                module.clickAd(config.getSplashUrl(), null, new IHyAdCallBack() {
                    @Override
                    public void onCallback(String adConfig, AdCallbackData adCallbackData, Object extra) {
                        if (TextUtils.isEmpty(adCallbackData.getUrl())
                                || !ServiceCenter2.getService(ISpringBoard.class).isSupportHyAction(adCallbackData.getUrl())) {
                            String uuid = UUID.randomUUID().toString();
                            RouterHelper.e(BaseApp.gContext, uuid);
                            OpenUrlProperty property;
                            // With a URL, the raw ad config is stored under the UUID and the
                            // property is enabled; without one, an empty, disabled property is
                            // set.
                            if (!TextUtils.isEmpty(adCallbackData.getUrl())) {
                                ServiceCenter2.getService(IHyAdModule.class).putAdConfig(uuid, adConfig);
                                property = new OpenUrlProperty(uuid, adCallbackData.getUrl(), adCallbackData.getTitle(), getIconUrl(), adCallbackData.getContent(), true);
                            } else {
                                property = new OpenUrlProperty(uuid, "", "", "", "", false);
                            }
                            ServiceCenter2.getService(IWebViewModule.class).updateOpenrulProperty(property);
                        } else {
                            KLog.info(TAG, "onAdClick,try start Deeplink");
                            ServiceCenter2.getService(ISpringBoard.class)
                                    .iStart(getActivity(), adCallbackData.getUrl(), "", mSplashConfig.getRequestId());
                        }
                    }

                    // Returns the first slot ad's icon, or an empty string when there is no
                    // config, no ads, or any exception.
                    private String getIconUrl() {
                        try {
                            if (mSplashConfig == null) {
                                return "";
                            }
                            if (FP.empty(mSplashConfig.getSlotAdResponse().ads)) {
                                return "";
                            }
                            return mSplashConfig.getSlotAdResponse().ads.get(0).iconUrl;
                        } catch (Exception e) {
                            KLog.error(TAG, e);
                        }
                        return "";
                    }
                }, null);
                ServiceCenter2.getService(IReportModule.class).pasExtraEvent("Click/SplashScreen",
                        ReportParamUtil.wrapTraceId(mSplashConfig.getRequestId()), String.valueOf(mSplashType), 0);
                startHomepage();
            }
        });
    }

    /**
     * Only a mixture holder drives the mute icon; every other holder hides it.
     */
    private void updateMuteImage() {
        if (mAdHolder != null && mAdHolder instanceof MixtureAdHolder) {
            MixtureAdHolder holder = (MixtureAdHolder) mAdHolder;
            mMuteImageView.setVisibility(View.VISIBLE);
            holder.setMuteView(mMuteImageView);
        } else {
            mMuteImageView.setVisibility(View.GONE);
        }
    }

    private void handleSkipButtonClicked() {
        KLog.info(TAG, "handleSkipButtonClicked");
        // Rapid repeat taps are dropped before anything is cancelled or reported.
        if (ClickUtil.isFastClick()) {
            return;
        }
        cancelPendingUiMessages();
        startHomepage();
        ServiceCenter2.getService(IReportModule.class).pasExtraEvent("Click/SplashScreen/Skip", ReportParamUtil.wrapTraceId(mSplashConfig.getRequestId()));
    }

    private void closeAdAndSkip(AdDisplayConfig config) {
        ServiceCenter2.getService(IHyAdModule.class).closeAd(config.getSplashUrl());
        handleSkipButtonClicked();
    }

    /**
     * Stops the holder before finishing. The zero transition removes the exit animation, and
     * repeated calls just stop the holder again.
     */
    private void startHomepage() {
        if (mAdHolder != null) {
            mAdHolder.stop();
        }
        KLog.info(TAG, "startHomepage");
        Activity activity = getActivity();
        if (null != activity) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Returns early once loading finished or before the handler exists; otherwise it restarts the
     * loading timer.
     */
    private void updateSplashUiState() {
        if(mIsPageLoadFinish || mSplashUIHandler == null){
            // 如果CPT加载完后，则直接return
            return;
        }
        mSplashUIHandler.startLoadingTimer() ;
    }

    /**
     * Message 1 with arg1 = duration starts the SplashUIHandler countdown, for example arg1 = 5
     * for a 5-second splash.
     */
    private void sendSplashMessage(@NonNull SplashConfig config) {
        Message message = Message.obtain();
        message.arg1 = config.getDuration();
        message.what = 1;
        mSplashUIHandler.sendMessage(message);
    }

    /**
     * A null token removes every pending callback and message of this handler.
     */
    private void cancelPendingUiMessages() {
        if (null != mSplashUIHandler) {
            mSplashUIHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each call adds a newline and the text, so the view keeps a running log.
     */
    private void appendDebugInfo(String info) {
        if (EnvConfig.isDebug()) {
            CharSequence currentText = mDebugInfoTextView.getText();
            mDebugInfoTextView.setText(currentText + "\n" + info);
        }
    }

    /**
     * Installs the default skip listener; onSlotAdReady may later replace it.
     */
    private void bindViews(View contentView) {
        mWidgetContainer = (ViewGroup) contentView.findViewById(R.id.ad_widget_container);
        mAdContainer = (FrameLayout) contentView.findViewById(R.id.container_ad_splash);
        mSkipWidget = (FrameLayout) contentView.findViewById(R.id.skip_widget);
        mSkipWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSkipButtonClicked();
            }
        });
        mFakeBg = (SimpleDraweeView) contentView.findViewById(R.id.splash_fake_bg);
        mTimeTextView = (TextView) contentView.findViewById(R.id.skip_time);
        mDebugInfoTextView = (TextView) contentView.findViewById(R.id.tv_debug_info);
        mMuteImageView = (ImageView) contentView.findViewById(R.id.img_mute);

        if (EnvConfig.isDebug()) {
            mDebugInfoTextView.setVisibility(View.VISIBLE);
        } else {
            mDebugInfoTextView.setVisibility(View.GONE);
        }
        appendDebugInfo("闪屏广告");
    }

    /**
     * Adds the bar height to the existing margin, for example 0 + 126 = 126 px, so the fake
     * background ends above the navigation bar.
     */
    private void adjustFakeBgMargin() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFakeBg.getLayoutParams();
        if (hasNavigationBar()) {
            params.bottomMargin += getNavigationBarHeight(getActivity());
        }
        mFakeBg.setLayoutParams(params);
    }

    /**
     * Returns 0 when the activity is gone or finishing; otherwise it reads the platform
     * navigation_bar_height dimension.
     */
    private int getNavigationBarHeight(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return 0;
        }
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        KLog.info(TAG, "Navi height:" + height);
        appendDebugInfo("Navi height:" + height);
        return height;
    }

    /**
     * 判断是否有虚拟按键栏（虚拟Home ，虚拟菜单）
     *
     * @return true：有，false：没有
     */
    private boolean hasNavigationBar() {
        // On API 17 and above a bar exists when real and usable heights differ, for example 2340
        // vs 2214. Older devices are assumed to have one only when they lack both a permanent menu
        // key and a back key.
        if (Build.VERSION.SDK_INT >= 17) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;

        } else {
            boolean menu = ViewConfiguration.get(getActivity()).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (!menu && !back) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Pushes the widget container down by the status bar height so the skip and timer widgets are
     * not covered.
     */
    private void adjustWidgetTopMargin() {
        FrameLayout.LayoutParams widContainerParams = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        widContainerParams.topMargin += SystemUI.getStatusBarHeight(getActivity());
        mWidgetContainer.setLayoutParams(widContainerParams);
    }

    /**
     * An empty URL does nothing. A banneraction query parameter, for example ?banneraction=x,
     * takes priority; otherwise the URI goes to the springboard, with the request id when there is
     * one.
     */
    private void handleAdClick(String clickUrl, String requestId) {
        if (!FP.empty(clickUrl)) {
            Uri uri = Uri.parse(clickUrl);
            String bannerAction = uri.getQueryParameter("banneraction");
            if (!TextUtils.isEmpty(bannerAction)) {
                handleBannerAction(getActivity(), bannerAction);
            } else {
                if (StringUtils.isNullOrEmpty(requestId)) {
                    ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), uri);
                } else {
                    ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), uri.toString(), "", requestId);
                }
            }
        }
    }

    /**
     * @return true 需要登录（未登录的情况下）
     */
    private static boolean handleBannerAction(Activity activity, String action) {
        // If decoding fails the action stays empty and nothing is started.
        String actionDecoded = "";
        try {
            actionDecoded = URLDecoder.decode(action, "UTF-8");
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        if (!TextUtils.isEmpty(actionDecoded)) {
            // When the user is not logged in and the action needs login, it returns true without
            // starting anything.
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() &&
                    ServiceCenter2.getService(ISpringBoard.class).isNeedLoginFirst(actionDecoded)) {
                return true;
            }
            ServiceCenter2.getService(ISpringBoard.class).iStart(activity, actionDecoded);
            return false;
        }
        return false;
    }
}
