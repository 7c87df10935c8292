/*
 * Builds the video player's settings dialog: a screen-brightness slider, a display-style radio
 * group, a trick-play speed picker, a scheduled-timing view, and feedback and report buttons.
 * initView finds the views, fetches the video ticket, syncs the slider to the current window
 * brightness and attaches all listeners. register and unRegister subscribe the node to the event
 * bus and bind the ticket's publisher info and speed, so the node relies on initView having run
 * first for those bindings. setMediaPlayer refreshes the display-style radios and decides whether
 * that section is shown, based on the player's video size. Brightness lives in mLightCurrent on a
 * 0–255 scale and is mapped to the window's 0–1 brightness.
 */
package com.duowan.kiwi.videocontroller.panel;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUI;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.ui.widget.BrightnessVolume;
import com.duowan.kiwi.videocontroller.R;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.dialog.DialogLeafNode;
import com.duowan.kiwi.videocontroller.report.VideoUserTypeHelper;
import com.duowan.kiwi.videocontroller.ui.BackgroundPlayAudioSwitch;
import com.duowan.kiwi.videocontroller.ui.TrickPlaySpeedSettingView;
import com.duowan.kiwi.videocontroller.ui.VideoSubtitleSwitch;
import com.duowan.kiwi.videoplayer.event.IVideoEvent;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.AppUtils3;
import app.core.MathUtils2;
import app.core.PlayerRefHelper;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;
import app.core.VideoPanelManager;

public class SettingPanelNode extends DialogLeafNode {

    /**
     * Upper end of the 0–255 brightness scale; dividing mLightCurrent by it gives the window's 0–1
     * brightness value.
     */
    public static final float KMaxBrightness = 255.0F;
    /**
     * Lower brightness bound; onProgressChanged clamps to the literal 2, which matches this value,
     * so the screen never goes fully dark.
     */
    public static final float KMinBrightness = 2.0F;

    public static final String TAG=SettingPanelNode.class.getSimpleName();
    /**
     * Display-style values stored through MediaPlayerConfig, set as RadioButton tags, and sent in
     * VideoModeChangeEvent.
     */
    public static final int KDisplayScreenShowStyleAuto = 0;
    public static final int KDisplayScreenShowStyleStretch = 1;
    public static final int KDisplayScreenShowStyleFull = 2;
    /**
     * Width-to-height ratio threshold: videos narrower than this (for example 4:3 ≈ 1.33) get the
     * display-style section.
     */
    public static final float DEFAULT_NORMAL_VIDEO = 1.77F;

    public TextView mFeedBackBtn;
    public SeekBar mBrightnessSeek;
    /**
     * Current brightness on the 0–255 scale, kept between 2 and 255 once the slider moves.
     */
    public float mLightCurrent = 0f;
    public int mLastLightProgress = 0; //lastLightProgress是拖动上一次时的Progress进度
    public TextView mReport;

    public RadioGroup mDisplayShowStyle;

    /**
     * @param brightness 0.f~1.f
     */
    public static void setAppBrightness(Activity activity, float brightness) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true)) {
            KLog.info("brightness", "set app brightness in setting:" + brightness);
            BaseActivity.sMarkChannelBrightness = brightness;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = BaseActivity.sMarkChannelBrightness;
            window.setAttributes(layoutParams);
        }
    }

    public LinearLayout mFullScreenPlayContainer;
    public VideoSubtitleSwitch mVideoSubtitleSwitcher;
    public BackgroundPlayAudioSwitch mBackgroundPlaySwitcher;
    public FrameLayout mTimedOutContainer;

    /**
     * Set in initView; register and unRegister only bind when it is non-null.
     */
    public IHYVideoTicket mHYVideoTicket;
    public TrickPlaySpeedSettingView mTrickPlaySettingView;

    /**
     * Order matters: the ticket is fetched before the trick-play callback can use it, and
     * initBrightSeekInfo sets the slider before addEventListener attaches its listener, so the
     * initial setProgress does not change brightness.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        mHYVideoTicket = getVideoTicket();
        mFeedBackBtn = (TextView) view.findViewById(R.id.feedback_txt);
        mBrightnessSeek = (SeekBar) view.findViewById(R.id.seekbar_brightness);
        mReport = (TextView) view.findViewById(R.id.report_txt);
        mDisplayShowStyle = (RadioGroup) view.findViewById(R.id.video_quality_radio_group);
        mFullScreenPlayContainer = (LinearLayout) view.findViewById(R.id.full_screen_play_container);
        mBackgroundPlaySwitcher = (BackgroundPlayAudioSwitch) view.findViewById(R.id.background_player_switch);
        mVideoSubtitleSwitcher = (VideoSubtitleSwitch) view.findViewById(R.id.video_subtitle_switch);
        mTimedOutContainer = (FrameLayout)  view.findViewById(R.id.video_timing_out_container);
        // Full width, wrap height, with equal side margins taken from a dimension resource, for
        // the scheduled-timing view placed in mTimedOutContainer.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int margin= BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.video_timed_out_margin);
        lp.setMargins(margin,0,margin,0);

        IScheduleTimingComponent ui = ServiceCenter2.getService(IScheduleTimingComponent.class);
        ui.getScheduleTimingUI().addScheduleTimingView(
                (shouldShow)->{
                    // A null signal is ignored; true shows this panel and false hides it.
                    if(shouldShow==null) return null;
                    if(shouldShow){
                        show();
                    }else {
                        hide();
                    }
                    return null;
                }
                ,mTimedOutContainer,lp, IScheduleTimingUI.TimedOutType.VIDEO);

        mTrickPlaySettingView = (TrickPlaySpeedSettingView) view.findViewById(R.id.player_trick_play_speed_view);
        if (mTrickPlaySettingView != null) {
            mTrickPlaySettingView.setCallback(new TrickPlaySpeedSettingView.ITrickPlaySpeedChange() {
                @Override
                public void onSpeedChanged(double speed) {
                    // The ticket's stored speed is updated only when a player exists, so the saved
                    // speed and the playing speed stay the same.
                    if (mIVideoPlayer != null) {
                        mIVideoPlayer.setTrickPlaySpeed(speed);
                        IHYVideoTicket ticket = mHYVideoTicket;
                        if (ticket != null) {
                            ticket.setTrickPlaySpeed(speed);
                        }
                    }
                }
            });
        }

        initBrightSeekInfo();
        addEventListener();
    }

    public IHYVideoTicket getVideoTicket() {
        return ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    /**
     * Writes mLightCurrent as window brightness directly without touching the shared static value;
     * for example 127.5 / 255 = 0.5. Callers must pass a non-null activity.
     */
    private void setWindowLight(Activity act) {
        Window window = act.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = mLightCurrent / KMaxBrightness;  //屏幕的亮度值在0~1调节
        window.setAttributes(params);
    }

    /**
     * Reads the window brightness and scales it to 0–255. Android's value of -1 (follow the system
     * setting) gives -255, and in that case the system SCREEN_BRIGHTNESS (0–255) is read instead,
     * falling back to 0 if that read fails. The slider progress assumes a 0–100 scale; for example
     * 0.5 → 127.5 → progress 50.
     */
    public void initBrightSeekInfo() {
        Activity act = AppUtils3.getActivity(getContext());
        if (act != null) {
            float brightness = act.getWindow().getAttributes().screenBrightness;
            mLightCurrent = brightness * KMaxBrightness;
            if (-KMaxBrightness == mLightCurrent) {
                try {
                    mLightCurrent = (float) Settings.System.getInt(BaseApp.gContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                } catch (Exception e) {
                    mLightCurrent = 0;
                }
            }
        }
        mLastLightProgress = (int) (mLightCurrent * 100 / KMaxBrightness);
        mBrightnessSeek.setProgress(mLastLightProgress);
    }

    /**
     * Checks the radio button whose tag equals the stored style. Each button is null-checked, so a
     * layout without one of them still works.
     */
    public void initDisplayShowStyle() {
        int style = MediaPlayerConfig.getScreenDisplayStyle();

        RadioButton fullBtn = (RadioButton) mDisplayShowStyle.findViewById(R.id.display_show_style_full_rb);
        if (null != fullBtn) {
            fullBtn.setTag(KDisplayScreenShowStyleAuto);
            fullBtn.setChecked(KDisplayScreenShowStyleAuto == style);
        }
        RadioButton stretchBtn = (RadioButton) mDisplayShowStyle.findViewById(R.id.display_show_style_stretch_rb);
        if (null != stretchBtn) {
            stretchBtn.setTag(KDisplayScreenShowStyleStretch);
            stretchBtn.setChecked(KDisplayScreenShowStyleStretch == style);
        }
        RadioButton autoBtn = (RadioButton) mDisplayShowStyle.findViewById(R.id.display_show_style_auto_rb);
        if (null != autoBtn) {
            autoBtn.setTag(KDisplayScreenShowStyleFull);
            autoBtn.setChecked(KDisplayScreenShowStyleFull == style);
        }
    }

    public void addBrightSeekListener() {
        mBrightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ServiceCenter2.getService(IReportModule.class).event("Click/videopage/ diaphaneity");
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //按进度变化量折算成0~255的亮度步进，并朝进度变化的方向调整
                float addNum = Math.abs(mLastLightProgress - progress);
                float addMax = MathUtils2.safeDivisor(seekBar.getMax() / 255f, 1f);
                addNum = (int) (addNum / addMax);
                if (addNum > 0) {
                    if (mLastLightProgress >= progress) {
                        mLightCurrent += addNum * (-1);
                    } else {
                        mLightCurrent += addNum;
                    }
                    mLastLightProgress = progress;
                }
                if (mLightCurrent >= 255) {
                    mLightCurrent = 255;
                } else if (mLightCurrent <= 2) {
                    mLightCurrent = 2;
                }

                Activity act = AppUtils3.getActivity(getContext());
                if(act!=null) {
                    // Under the dynamic-config flag, setAppBrightness also records the value in
                    // the shared static; without the flag setAppBrightness would do nothing, so
                    // setWindowLight applies it instead.
                    if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true)) {
                        setAppBrightness(act, mLightCurrent / KMaxBrightness);
                    } else {
                        setWindowLight(act);
                    }
                }
            }
        });
    }

    public void addDisplayShowListener() {
        mDisplayShowStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                View choosedView = mDisplayShowStyle.findViewById(checkedId);
                if (null != choosedView) {
                    Object tag = choosedView.getTag();
                    // The first path segment is left empty when PlayerRefHelper says to skip the
                    // full-screen segment.
                    RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(
                            PlayerRefHelper.skipFullScreenSegment() ? "" : "\u5168\u5c4f\u89c6\u9891\u64ad\u653e\u5668",
                            "\u64ad\u653e\u8bbe\u7f6e\u6309\u94ae",
                            "\u64ad\u653e\u8bbe\u7f6e\u5f39\u7a97",
                            "\u753b\u9762\u663e\u793a\u8bbe\u7f6e\u533a");
                    if (tag instanceof Integer) {
                        Integer displayStyle = (Integer) tag;
                        // Any tag that is not a known style is reported with the same label as
                        // Auto.
                        switch (displayStyle) {
                            case KDisplayScreenShowStyleAuto:
                                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/VideoMode", "\u9ed8\u8ba4", refInfo);
                                break;
                            case KDisplayScreenShowStyleFull:
                                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/VideoMode", "\u653e\u5927", refInfo);
                                break;
                            case KDisplayScreenShowStyleStretch:
                                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/VideoMode", "\u62c9\u4f38", refInfo);
                                break;
                            default:
                                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/VideoMode", "\u9ed8\u8ba4", refInfo);
                                break;
                        }

                        // A programmatic setChecked from initDisplayShowStyle also reaches this
                        // listener with the stored style, and this check stops it from re-saving
                        // the value or sending VideoModeChangeEvent.
                        if (displayStyle != MediaPlayerConfig.getScreenDisplayStyle()) {
                            MediaPlayerConfig.setScreenDisplayStyle(displayStyle);
                            ArkUtils.send(new IVideoEvent.VideoModeChangeEvent(displayStyle));
                        }
                    }
                }
            }
        });
    }


    /**
     * Wires the brightness and display-style listeners, plus the feedback button, which opens the
     * FAQ page, marks a page change, and reports a click.
     */
    public void addEventListener() {
        addBrightSeekListener();
        addDisplayShowListener();

        mFeedBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RouterHelper.faqNew(getContext());
                RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(
                        PlayerRefHelper.skipFullScreenSegment() ? "" : "\u5168\u5c4f\u89c6\u9891\u64ad\u653e\u5668",
                        "\u64ad\u653e\u8bbe\u7f6e\u6309\u94ae",
                        "\u64ad\u653e\u8bbe\u7f6e\u5f39\u7a97",
                        "\u5e2e\u52a9\u4e0e\u53cd\u9988");
                RefManager.getInstance().markChangePage(refInfo);
                ServiceCenter2.getService(IReportModule.class).event("Click/FAQ", BaseApp.gContext.getString(R.string.video_player_setting), refInfo);
            }
        });

        this.mReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReport();
            }
        });
    }

    /**
     * Stops with a toast when there is no network, and stops when the login prompt returns false.
     * Otherwise the parent shows the report panel and this panel hides. getContext() is cast to
     * Activity for the login prompt.
     */
    public void onClickReport() {
        if(!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(com.duowan.base.R.string.load_no_network);
            return;
        }
        if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert((Activity) getContext(), com.duowan.kiwi.videocontroller.R.string.login_to_report_info_need))
            return;
        showReportPanel();
        hide();
    }

    /**
     * Re-reads brightness on resume, since it may have changed while the activity was in the
     * background.
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
        initBrightSeekInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ycv_setting;
    }

    /**
     * Only works when the parent node is a VideoPanelManager; otherwise nothing happens.
     */
    public void showReportPanel() {
        if (getParentNode() instanceof VideoPanelManager) {
            VideoPanelManager vpm = (VideoPanelManager) getParentNode();
            vpm.showReportPanel(true);
        }
    }

    /**
     * Delivered on the posting thread. setProgress triggers onProgressChanged, which applies the
     * new brightness as well as moving the slider.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onSlidBrightness(BrightnessVolume.BrightnessChangeEvent event) {
        mBrightnessSeek.setProgress(event.value);
    }

    /**
     * ArkUtils.register lets onSlidBrightness receive brightness events. The speed binding keeps
     * the trick-play view in sync with the ticket's speed.
     */
    @Override
    public void register() {
        super.register();
        ArkUtils.register(this);
        VideoUserTypeHelper.INSTANCE.register();
        if (mHYVideoTicket != null){
            mHYVideoTicket.bindingPublisherInfo(this, new ViewBinder<SettingPanelNode, VideoAuthorInfo>() {
                @Override
                public boolean bindView(SettingPanelNode settingPanelNode, VideoAuthorInfo videoAuthorInfo) {
                    VideoUserTypeHelper.INSTANCE.onInitUserType(videoAuthorInfo.authorUid);
                    return false;
                }
            });
            mHYVideoTicket.bindingTrickPlaySpeed(this, new ViewBinder<SettingPanelNode, Double>() {
                @Override
                public boolean bindView(SettingPanelNode settingPanelNode, Double aDouble) {
                    if (mTrickPlaySettingView != null) {
                        mTrickPlaySettingView.setSpeed(aDouble);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Undoes every subscription and binding made in register.
     */
    @Override
    public void unRegister() {
        super.unRegister();
        ArkUtils.unregister(this);
        VideoUserTypeHelper.INSTANCE.unRegister();
        if (mHYVideoTicket != null){
            mHYVideoTicket.unbindingPublisherInfo(this);
            mHYVideoTicket.unbindingTrickPlaySpeed(this);
        }
    }

    /**
     * The section is hidden only when ScreenUtil3 gives no reason to show it and the video is not
     * narrower than the threshold.
     */
    public void showFullScreenContainerIfNeed() {
        if (!ScreenUtil3.shouldShowDisplayStyle() && !isNeedShowFullScreenContainer()) {
            mFullScreenPlayContainer.setVisibility(View.GONE);
        } else {
            mFullScreenPlayContainer.setVisibility(View.VISIBLE);
            initDisplayShowStyle();
        }
    }

    /**
     * 如果当前视频的宽高比小于某一个值，就需要显示全屏切换按钮
     */
    public boolean isNeedShowFullScreenContainer() {
        if (mIVideoPlayer == null) {
            KLog.error(TAG, "isNeedShowFullScreenContainer IVideoPlayer is null");
            return false;
        }
        final int videoHeight = mIVideoPlayer.getVideoHeight();
        final int videoWidth = mIVideoPlayer.getVideoWidth();
        KLog.info(TAG, "isNeedShowFullScreenContainer height =%d,width = %d", videoHeight, videoWidth);
        // Unknown (zero) dimensions never show the section. For example, 1280x720 gives 1.78,
        // which is not below 1.77, so false; 1440x1080 gives 1.33, so true.
        if (videoHeight != 0 && videoWidth != 0 && (float) videoWidth / MathUtils2.safeIntDivisor(videoHeight, 1) < DEFAULT_NORMAL_VIDEO) {
            return true;
        }
        return false;
    }


    /**
     * showFullScreenContainerIfNeed may call initDisplayShowStyle a second time when the section
     * is visible; that second call only re-applies the same checks.
     */
    @Override
    public void setMediaPlayer(IVideoPlayer iVideoPlayer) {
        super.setMediaPlayer(iVideoPlayer);
        initDisplayShowStyle();
        showFullScreenContainerIfNeed();
    }
}
