/*
 * A settings overlay for the video player with controls for barrage mode, barrage size and
 * transparency, screen brightness, display style, playback speed, background audio and a sleep
 * timer, plus report and help buttons. init() looks up the child views and wires their callbacks,
 * and addEventListener() then attaches listeners to those same fields, so init must run first.
 * Each choice is written to BarrageConfig or MediaPlayerConfig, broadcast with ArkUtils.send and
 * reported to IReportModule. Brightness is kept in mLightCurrent on a 0–255 scale, and
 * syncBrightness turns it into seek bar progress. onCreate and onDestroy pair the event-bus and
 * user-type registrations, and onDestroy also removes the timer callback that init registers.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.homepage.api.IHomepage;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingTickCallback;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.ui.widget.BrightnessVolume;
import com.duowan.kiwi.videoplayer.event.IVideoEvent;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.duowan.kiwi.videoview.report.VideoUserTypeHelper;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.duowan.kiwi.videoview.video.view.BackgroundPlayAudioSwitch;
import com.duowan.kiwi.videoview.video.view.TimeOutSettingView;
import com.duowan.kiwi.videoview.video.view.TrickPlaySpeedSettingView;
import com.google.gson.JsonObject;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.AppUtils3;
import app.core.BarrageConfig;
import app.core.BarrageSettingHelper;
import app.core.BasePlayerComponent;
import app.core.DensityUtil2;
import app.core.IntBox3;
import app.core.MathUtils2;
import app.core.PlayerController;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;

/**
 * Container view for the settings panel; the player fields mPlayActionCreator and mPlayStateStore
 * come from the base class through setPlayCreateAndStore.
 */
public class VideoInteractSettingView extends BaseVideoViewContainer {

    /**
     * Display-style codes. initDisplayStyleButtons stores them as radio button tags, and the style
     * listener compares them with MediaPlayerConfig.getScreenDisplayStyle().
     */
    public static final int KDisplayScreenShowStyleAuto = 0;

    public static final int KDisplayScreenShowStyleStretch = 1;

    public static final int KDisplayScreenShowStyleFull = 2;

    public static final String TAG = "VideoInteractSettingView";
    /**
     * Brightness bounds on the 0–255 scale. onProgressChanged clamps mLightCurrent to [2, 255], so
     * the window brightness it applies never drops below 2/255, about 0.008.
     */
    public static final float KMaxBrightness = 255.0f;
    public static final float KMinBrightness = 2.0f;
    /**
     * Width-to-height ratio threshold, close to 16:9 (16/9 ≈ 1.778). Videos narrower than this get
     * the display-style section even in portrait.
     */
    public static final float DEFAULT_NORMAL_VIDEO = 1.77f;
    public LinearLayout mFullScreenPlayContainer;
    public View mBarrageContainer;
    public View mOtherContainer;
    /**
     * Current brightness on the 0–255 scale. Its window value is this divided by KMaxBrightness.
     */
    public float mLightCurrent = 0.0f;

    public TrickPlaySpeedSettingView mTrickPlaySettingView;
    public TextView mReport;
    public SeekBar mSbSize;
    public SeekBar mSbAlpha;
    public TextView mTvSize;
    public TextView mTvAlpha;
    public SeekBar mBrightnessSeek;
    public RadioGroup mBarrageModel;
    public TextView mFeedBackBtn;
    /**
     * Seek bar progress at the last brightness step that was applied. onProgressChanged measures
     * each new drag against it.
     */
    public int mLastLightProgress = 0;
    public RadioGroup mDisplayShowStyle;
    public BackgroundPlayAudioSwitch mBackgroundPlaySwitcher;
    public TimeOutSettingView mTimedOut;
    public SettingOnClickListener mSettingOnClickListener;


    /**
     * Takes brightness as a 0–1 fraction. When the dynamic config flag (default true) is off, it
     * returns without changing anything. Otherwise it records the value in the static
     * BaseActivity.sMarkChannelBrightness before applying it to the window.
     */
    public static void setAppBrightness(Activity context, float mBrightness) {
        if (context == null) {
            return;
        }

        Window window = context.getWindow();
        if (window == null) {
            return;
        }

        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true)) {
            return;
        }

        KLog.info("brightness", "set app brightness in setting:" + mBrightness);
        BaseActivity.sMarkChannelBrightness = mBrightness;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = BaseActivity.sMarkChannelBrightness;
        window.setAttributes(lp);
    }

    public VideoInteractSettingView(Context context) {
        super(context);
    }

    public VideoInteractSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoInteractSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null, so this view supplies no presenter component.
     */
    @Nullable
    @Override
    public BasePlayerComponent createPresenter() {
        return null;
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ViewConfig viewConfig) {


    }

    /**
     * Dereferences mFeedBackBtn, mReport, mBrightnessSeek and mDisplayShowStyle, all assigned in
     * init, so it must not run before init.
     */
    @Override
    public void addEventListener() {
        initBrightnessListener();
        initDisplayStyleListener();
        mFeedBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.faqNew(getContext());
                // The page reference has an empty first segment in portrait and a full-screen
                // player label in landscape. It is marked as the page change and then attached to
                // the FAQ report.
                RefInfo picRef = RefManagerEx.getInstance().getUnBindViewRef(DensityUtil2.isPortrait() ? "" : "全屏视频播放器",
                        "播放设置按钮", "播放设置弹窗", "帮助与反馈");
                RefManager.getInstance().markChangePage(picRef);
                ServiceCenter2.getService(IReportModule.class).event("Click/FAQ", BaseApp.gContext.getString(R.string.biz_main_homepage_faq), picRef);
            }
        });
        mReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onReportClick();
            }
        });

        // A click that reaches the container itself, rather than a child control, hides the panel.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Goes through the overridden setVisibility below, so hiding also refreshes the full-screen
     * section and the speed view.
     */
    public final void dismiss() {
        setVisibility(View.GONE);
    }

    @Override
    public void init() {
        // Called first because it assigns mBarrageModel, mSbSize and mSbAlpha, which
        // updateBarrageView reads later.
        initBarrageModel();
        mTimedOut = (TimeOutSettingView) findViewById(R.id.timedout_time);
        mFeedBackBtn = (TextView) findViewById(R.id.feed_back_btn);
        mBrightnessSeek = (SeekBar) findViewById(R.id.brightness_seekBar);
        mReport = (TextView) findViewById(R.id.report_btn);
        mDisplayShowStyle = (RadioGroup) findViewById(R.id.rg_display_style);
        mFullScreenPlayContainer = (LinearLayout) findViewById(R.id.full_screen_play_container);
        mBackgroundPlaySwitcher = (BackgroundPlayAudioSwitch) findViewById(R.id.layout_background_play);
        mBackgroundPlaySwitcher.setCallback(new BackgroundPlayAudioSwitch.ICallBackForReport() {
            @Override
            public void onBackgroundPlayChanged(boolean isBackgroundPlayEnable) {
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/Backgroundplay", String.valueOf(isBackgroundPlayEnable ? 1 : 0));
            }
        });
        mTimedOut.setCallback(new TimeOutSettingView.ICallBackForReport() {
            @Override
            public void onStatusChanged(boolean isOpenOrClose) {
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/Timer", String.valueOf(isOpenOrClose ? 1 : 0));
            }

        });

        // The speed view may be absent from the layout, so it is null-checked here and before
        // resetSpeed and setSpeed elsewhere.
        mTrickPlaySettingView = findViewById(R.id.trick_ply_speed_layout);
        if (mTrickPlaySettingView != null) {
            mTrickPlaySettingView.setCallback(new TrickPlaySpeedSettingView.ITrickPlaySpeedChange() {
                @Override
                public void onSpeedChanged(final double speed) {
                    // A speed picked while no player is attached is dropped, not queued.
                    if (null != mPlayActionCreator && null != mPlayActionCreator.getPlayer()) {
                        mPlayActionCreator.getPlayer().setTrickPlaySpeed(speed);
                    }
                }
            });
        }

        // Runs after mBrightnessSeek is assigned because syncBrightness calls setProgress on it.
        syncBrightness();
        // The matching unregister is in onDestroy.
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().registerScheduleTimingTickCallback(timerCallBack);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * The listener also runs when progress is set in code, by syncBrightness or onSlidBrightness,
     * since fromUser is never checked.
     */
    public void initBrightnessListener() {
        mBrightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float light = mLightCurrent;
                int seekProgress = progress;
                // Converts the seek bar step into brightness units. slideWeight is max(max/255,
                // 1), so a bar with max 100 gets weight 1 and each progress unit moves light by
                // one unit. For example, going from 50 to 60 adds 10 to mLightCurrent.
                int dragProgress = Math.abs(mLastLightProgress - seekProgress);

                float slideWeight = MathUtils2.max(seekBar.getMax() / KMaxBrightness, 1.0f);
                int movedProgress = (int) (dragProgress / slideWeight);
                // When the drag rounds down to zero, which happens with max 510 (weight 2) and a
                // one-step move, mLastLightProgress is left unchanged. Small moves therefore build
                // up until they count.
                if (movedProgress > 0) {
                    float adjustLight = movedProgress * ((mLastLightProgress >= seekProgress) ? -1 : 1);
                    light += adjustLight;
                    mLastLightProgress = seekProgress;
                }

                if (light >= KMaxBrightness) {
                    light = KMaxBrightness;
                } else if (light <= KMinBrightness) {
                    light = KMinBrightness;
                }
                mLightCurrent = light;
                Activity activity = AppUtils3.getActivity(getContext());
                if (activity != null) {
                    // Both branches apply mLightCurrent / 255 to the window. Only setAppBrightness
                    // also records it in the shared static field.
                    if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true)) {
                        setAppBrightness(activity, mLightCurrent / KMaxBrightness);
                    } else {
                        setWindowLight(activity);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ServiceCenter2.getService(IReportModule.class).event("Click/videopage/ diaphaneity");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Applies the brightness straight to the window. It skips the config check and the static
     * field that setAppBrightness uses.
     */
    private void setWindowLight(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = mLightCurrent / KMaxBrightness;
        window.setAttributes(lp);
    }

    public void initDisplayStyleListener() {
        mDisplayShowStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The tag was set by initDisplayStyleButtons. A button without an Integer tag
                // produces no report and no style change.
                View radioButton = mDisplayShowStyle.findViewById(checkedId);
                if (radioButton == null) {
                    return;
                }

                Object tag = radioButton.getTag();
                RefInfo picRef = RefManagerEx.getInstance().getUnBindViewRef(DensityUtil2.isPortrait() ? "" : "全屏视频播放器",
                        "播放设置按钮", "播放设置弹窗", "画面显示设置区");
                if (tag instanceof Integer) {
                    Integer tagNum = (Integer) tag;
                    switch (tagNum) {
                        case KDisplayScreenShowStyleAuto:
                            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/VideoMode", "默认", picRef);
                            break;
                        case KDisplayScreenShowStyleStretch:
                            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/VideoMode", "拉伸", picRef);
                            break;
                        case KDisplayScreenShowStyleFull:
                            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/VideoMode", "放大", picRef);
                            break;
                        // A tag outside the three codes is reported with the default label, but it
                        // is still saved as the style below.
                        default:
                            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/VideoMode", "默认", picRef);
                            break;
                    }

                    // setChecked calls from initDisplayStyleButtons can also reach this listener.
                    // This equality check stops them from saving the style again or resending the
                    // mode-change event.
                    if (tagNum != MediaPlayerConfig.getScreenDisplayStyle()) {
                        MediaPlayerConfig.setScreenDisplayStyle(tagNum);
                        ArkUtils.send(new IVideoEvent.VideoModeChangeEvent(tagNum));
                    }
                }
            }
        });
    }

    /**
     * Moves the radio selection to match the stored barrage mode and leaves it as is for any value
     * other than 0, 1 or 2. If the checked id changes, the barrage listener runs and writes the
     * same mode back, with its own report and event. Each call also sends a barrage-setting
     * report.
     */
    public final void updateBarrageView(boolean landScape) {
        int model = BarrageConfig.getBarrageMode();
        switch (model) {
            case 1:
                mBarrageModel.check(R.id.rb_setting_barrage_mode_open);
                break;
            case 2:
                mBarrageModel.check(R.id.rb_setting_barrage_mode_live_noble);
                break;
            case 0:
                mBarrageModel.check(R.id.rb_setting_barrage_mode_close);
                break;
            default:
                break;
        }
        // Passes !landScape to initFontSizeSeekBar. The transparency bar takes no orientation
        // flag.
        BarrageSettingHelper.initFontSizeSeekBar(mSbSize, mTvSize, !landScape);
        BarrageSettingHelper.initTransparencySeekBar(mSbAlpha, mTvAlpha);
        BarrageSettingHelper.reporter.reportEvent("click/videopage/horizontal/barragesetting", RefManagerEx.getInstance().getUnBindViewRef("弹幕设置"));
    }

    public void initBarrageModel() {
        mBarrageModel = (RadioGroup) findViewById(R.id.barrage_model_group);
        // Any id other than the open and reduced buttons, including -1 after a cleared check, is
        // treated as closed (mode 0). Each branch saves the mode, reports a label and broadcasts
        // the mode in an IntBox3 event.
        mBarrageModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_setting_barrage_mode_open) {
                    BarrageConfig.setBarrageMode(1);
                    sendBarrageSwitchEvent("open");
                    ArkUtils.send(new IntBox3(1));
                } else if (checkedId == R.id.rb_setting_barrage_mode_live_noble) {
                    BarrageConfig.setBarrageMode(2);
                    sendBarrageSwitchEvent("less");
                    ArkUtils.send(new IntBox3(2));
                } else {
                    BarrageConfig.setBarrageMode(0);
                    sendBarrageSwitchEvent("close");
                    ArkUtils.send(new IntBox3(0));
                }
            }
        });

        //弹幕大小,滑动条
        mSbSize = (SeekBar) findViewById(R.id.sb_setting_range_barrage_size);
        mTvSize = (TextView) findViewById(R.id.tv_setting_barrage_size);
        BarrageSettingHelper.bindFontSizeSeekBar(mSbSize, mTvSize, true, false);

        //弹幕透明度，滑动条
        mSbAlpha = (SeekBar) findViewById(R.id.sb_setting_range_barrage_alpha);
        mTvAlpha = (TextView) findViewById(R.id.tv_setting_barrage_alpha);
        BarrageSettingHelper.bindTransparencySeekBar(mSbAlpha, mTvAlpha, true, false);
    }

    /**
     * Registration lets onSlidBrightness receive brightness events. The timer view is reset only
     * when no countdown is running, and the null check covers the case where mTimedOut is not yet
     * assigned. mPlayStateStore must already be set because its video id is read here.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
        if (mTimedOut != null && !ServiceCenter2.getService(IHomepage.class).getIVideoModule().isCountDown()) {
            mTimedOut.timedOutCanceled();
        }
        VideoUserTypeHelper.INSTANCE.register();
        VideoUserTypeHelper.INSTANCE.onInitUserType(mPlayStateStore.getVideoId());
    }

    /**
     * Undoes each registration made in onCreate and init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
        VideoUserTypeHelper.INSTANCE.unRegister();
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().unregisterScheduleTimingTickCallback(timerCallBack);
    }

    /**
     * Refreshes the display-style buttons, the full-screen section and the speed view visibility
     * from the current player state.
     */
    @Override
    public void onInitData() {
        super.onInitData();

        initDisplayStyleButtons();
        showFullScreenContainerIfNeed();
        updateTrickPlayVisibility();
    }

    /**
     * Re-reads the window brightness on resume, since it may have changed while the view was in
     * the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        syncBrightness();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onSlidBrightness(BrightnessVolume.BrightnessChangeEvent event) {
        int nowBrightness = event.value;
        mBrightnessSeek.setProgress(nowBrightness);
    }

    /**
     * Reads brightness back from the window. A value of 0.5 gives mLightCurrent = 127.5 and
     * progress (int)(127.5 * 100 / 255) = 50. When there is no activity, the previous
     * mLightCurrent is kept.
     */
    public void syncBrightness() {
        Activity activity = AppUtils3.getActivity(getContext());
        if (activity != null) {
            float value = activity.getWindow().getAttributes().screenBrightness;
            mLightCurrent = value * KMaxBrightness;

            // a negative window brightness means no override; fall back to the system setting
            if (KMaxBrightness == -mLightCurrent) {
                try {
                    int initLightProgress = Settings.System.getInt(BaseApp.gContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                    mLightCurrent = initLightProgress;
                } catch (Exception e) {
                    mLightCurrent = 0;
                }
            }
        }

        int initLightProgress = (int) (mLightCurrent * 100 / KMaxBrightness); //置换为 0-100的区间
        // Set before setProgress so that onProgressChanged sees a zero drag and leaves
        // mLightCurrent unchanged.
        mLastLightProgress = initLightProgress;
        mBrightnessSeek.setProgress(initLightProgress);
    }

    /**
     * The tags set here are what the style listener reads, so this must run before the user can
     * pick a style. Any button missing from the layout is skipped.
     */
    public void initDisplayStyleButtons() {
        int style = MediaPlayerConfig.getScreenDisplayStyle();
        RadioButton styleAuto = (RadioButton) mDisplayShowStyle.findViewById(R.id.rb_display_style_auto);
        if (styleAuto != null) {
            styleAuto.setTag(KDisplayScreenShowStyleAuto);
            styleAuto.setChecked(style == KDisplayScreenShowStyleAuto);
        }

        RadioButton styleStretch = (RadioButton) mDisplayShowStyle.findViewById(R.id.rb_display_style_stretch);
        if (styleStretch != null) {
            styleStretch.setTag(KDisplayScreenShowStyleStretch);
            styleStretch.setChecked(KDisplayScreenShowStyleStretch == style);
        }

        RadioButton styleFull = (RadioButton) mDisplayShowStyle.findViewById(R.id.rb_display_style_full);
        if (styleFull != null) {
            styleFull.setTag(KDisplayScreenShowStyleFull);
            styleFull.setChecked(KDisplayScreenShowStyleFull == style);
        }
    }

    /**
     * Shows the speed view only while playing and leaves it unchanged when no player is attached.
     * It assumes the speed view exists whenever a player is attached.
     */
    public final void updateTrickPlayVisibility() {
        if (null != mPlayActionCreator && null != mPlayActionCreator.getPlayer()) {
            mTrickPlaySettingView.setVisibility(mPlayActionCreator.isPlaying() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Compares width divided by height with the threshold. A 1080×1920 video gives 0.5625 and
     * returns true, while 1920×1080 gives about 1.778 and returns false. An unknown (zero)
     * dimension or no player returns false.
     */
    public boolean isNeedShowFullScreenContainer() {
        if (null != mPlayActionCreator && null != mPlayActionCreator.getPlayer()) {
            int videoHeight = mPlayActionCreator.getPlayer().getVideoHeight();
            int videoWidth = mPlayActionCreator.getPlayer().getVideoWidth();
            KLog.info(TAG, "isNeedShowFullScreenContainer height =%d,width = %d", videoHeight, videoWidth);
            if (videoHeight != 0 && videoWidth != 0) {
                float videoHeightWidthRatio = (float) videoWidth / MathUtils2.max(videoHeight, 1);
                return videoHeightWidthRatio < DEFAULT_NORMAL_VIDEO;
            }
        }
        return false;
    }


    /**
     * Each new player and state store resets the chosen speed.
     */
    @Override
    public void setPlayCreateAndStore(PlayerController playActionCreator, PlayerStateStore playStateStore) {
        super.setPlayCreateAndStore(playActionCreator, playStateStore);
        if (null != mTrickPlaySettingView) {
            mTrickPlaySettingView.resetSpeed();
        }
    }

    public void setSettingClickListener(SettingOnClickListener listener) {
        mSettingOnClickListener = listener;
    }

    /**
     * Refreshes the full-screen section before the visibility changes, then restores the speed
     * from the state store. mFullScreenPlayContainer must already be assigned, and mPlayStateStore
     * too when the speed view exists.
     */
    @Override
    public void setVisibility(int visibility) {
        showFullScreenContainerIfNeed();
        super.setVisibility(visibility);
        if (null != mTrickPlaySettingView) {
            mTrickPlaySettingView.setSpeed(mPlayStateStore.getTrickPlaySpeed());
        }
    }

    /**
     * Finds each container lazily on first use and shows exactly one of them. The barrage branch
     * reloads its controls from the config every time it is shown.
     */
    public void showContentView(boolean isBarrage, boolean isLanScape) {
        if (isBarrage) {
            if (mBarrageContainer == null) {
                mBarrageContainer = findViewById(R.id.barrage_container);
            }
            updateBarrageView(isLanScape);
            mBarrageContainer.setVisibility(View.VISIBLE);
            if (mOtherContainer != null) {
                mOtherContainer.setVisibility(View.GONE);
            }
        } else {
            if (mBarrageContainer != null) {
                mBarrageContainer.setVisibility(View.GONE);
            }
            if (mOtherContainer == null) {
                mOtherContainer = findViewById(R.id.other_container);
            }
            mOtherContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows display styles in landscape, or in portrait for videos narrower than 16:9. Each time
     * it shows them, it refreshes the radio selection from the current config.
     */
    public void showFullScreenContainerIfNeed() {
        if (ScreenUtil3.isLandscape() || isNeedShowFullScreenContainer()) {
            mFullScreenPlayContainer.setVisibility(View.VISIBLE);
            initDisplayStyleButtons();
        } else {
            mFullScreenPlayContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Callback run by onReportClick once the network and login checks have passed.
     */
    public interface SettingOnClickListener {
        void onShowReport();
    }

    /**
     * The report event is sent before any check. Without a network it shows a toast and stops, and
     * a false result from loginAlert also stops it. getContext() is cast to Activity, so this view
     * must sit in an Activity context. On success the listener runs and then the panel hides.
     */
    public void onReportClick() {
        ServiceCenter2.getService(IReportModule.class).event(isVertical() ? "Click/Video-SP/Setting/Report" : "Click/Video-HP/Setting/Report");
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.network_error);
            return;
        }

        //check login
        if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert((Activity) getContext(), R.string.str_uncomfortable_message)) {
            return;
        }

        if (mSettingOnClickListener != null) {
            mSettingOnClickListener.onShowReport();
        }
        dismiss();
    }

    /**
     * Sends the barrage switch report with the given label under the key "label".
     */
    public final void sendBarrageSwitchEvent(String label) {
        JsonObject jo = new JsonObject();
        jo.addProperty("label", label);
        ServiceCenter2.getService(IReportModule.class).event("click/videopage/horizontal/barragesetting/barrageswitch", jo);
    }

    /**
     * Keeps the timer view in step with the scheduled timer and is registered in init. It reads
     * mTimedOut without a null check.
     */
    public final IScheduleTimingTickCallback timerCallBack = new IScheduleTimingTickCallback() {

        @Override
        public void onStart(int mScheduleItemId) {
            mTimedOut.timedOutStarted();
        }

        @Override
        public void onTick(long time, String text) {
            // The remaining-time text is updated on every tick, and the rest runs only once time
            // reaches zero or below.
            mTimedOut.setRemaining(text);
            if (0 < time) {
                return;
            }

            // When the app is in the background, the timer ends without bringing anything to the
            // front.
            if (!BaseApp.isForeGround()) {
                return;
            }

            Application gContext = BaseApp.gContext;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName("com.duowan.kiwi", "com.duowan.kiwi.homepage.Homepage"));
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TOP
            // removes any activities above an existing instance of the homepage.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            gContext.startActivity(intent);
        }

        @Override
        public void onCancel() {
            mTimedOut.timedOutCanceled();
        }
    };
}
